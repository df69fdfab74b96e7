/*
 * Builds the download-record screen by hand: each record loaded from the database becomes one
 * inflated row view appended to viewlay. The rows are kept in items, parallel to datas, and each
 * row's tag is its index in both lists. For each record the current downloader status is read. A
 * running task is restarted with a listener that writes progress back to the database and to that
 * row's views; any other status only sets the row's status text. The delete button on a row clears
 * the task, its file and its database entry, then renumbers the remaining rows.
 */
package com.qualalix.ui.personal.xiazai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qualalix.GateApplication;
import com.qualalix.R;
import com.qualalix.dabe.XiaZaiData;
import com.qualalix.greendao.DataBaseTool;
import com.qualalix.ui.MainActivity;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.nostra13.universalimageloader.utils.L;
import com.scllxg.base.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 下载记录
 */
public class XiazailistNew2Activity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.viewlay)
    LinearLayout viewlay;

    /**
     * Download records in display order; index i matches the row in items and the tag on that row.
     */
    ArrayList<XiaZaiData> datas;
    /**
     * Row views in the same order as datas, so one index removes the matching entry from both
     * lists on delete.
     */
    ArrayList<View> items;

    @Override
    protected void trySetupData(Bundle paramBundle) {

        // Loads all records from dbController for MainActivity.uuid parsed as an int; a uuid that
        // is not a decimal integer throws NumberFormatException here.
        datas = (ArrayList<XiaZaiData>) GateApplication.dbController.getAllTasksbid(Integer.parseInt(MainActivity.uuid));

        items = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {

            // Each row is inflated with no parent and added to viewlay later, after its tag is
            // set.
            final View v = View.inflate(this, R.layout.item_xiazaizhonxing, null);


            final YuanJiaoImage8 image = (YuanJiaoImage8) v.findViewById(R.id.tupian);
            TextView titletxt = (TextView) v.findViewById(R.id.title);
            TextView jiesao = (TextView) v.findViewById(R.id.jiesao);

            // sudu, jindu and jindu_loading are final so the download listener created below can
            // update this row's views.
            final TextView sudu = (TextView) v.findViewById(R.id.sudu);
            final TextView jindu = (TextView) v.findViewById(R.id.jindu);
            TextView shanchu = (TextView) v.findViewById(R.id.shanchu);

            final ProgressBar jindu_loading = (ProgressBar) v.findViewById(R.id.jindu_loading);


            Glide.with(this).load(datas.get(i).getBeiyon1()).into(image);

            jiesao.setText(datas.get(i).getJiesao() + "");

            titletxt.setText(datas.get(i).getName() + "");

            // Sets max before progress, both from the stored byte counts, so the bar shows the
            // saved position before any new callback arrives.
            jindu_loading.setMax(datas.get(i).getTotal());

            jindu_loading.setProgress(datas.get(i).getSoray());

            // Shows the stored bytes so far and the total as sizes formatted by
            // Utils.getPrintSize, joined by "/".
            jindu.setText(Utils.getPrintSize(datas.get(i).getSoray()) + "/" + Utils.getPrintSize(datas.get(i).getTotal()));

            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the row's current tag rather than the loop index, because earlier
                    // deletions may have moved this row to a lower position.
                    int tag = (int) v.getTag();
                    // Clears the downloader's record for the task id and path before the file and
                    // database entry are removed.
                    FileDownloader.getImpl().clear(datas.get(tag).getId(), datas.get(tag).getPath());
                    new File(datas.get(tag).getPath()).delete();
                    DataBaseTool.deletedata(datas.get(tag).getSzId());
                    // Removes the row at the same index from items, viewlay and datas so the three
                    // stay aligned.
                    items.remove(tag);
                    viewlay.removeView(v);
                    datas.remove(tag);
                    // Renumbers the tags of the remaining rows: with rows tagged 0, 1, 2, deleting
                    // row 1 leaves two rows retagged 0 and 1, which match their new indices in
                    // datas.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setTag(i);
                    }
                }
            });

            // The tag is set before the row is added, so a delete click always finds a valid
            // index.
            v.setTag(i);

            viewlay.addView(v);
            items.add(v);
            final int finalI = i;

            // Asks the downloader for the live status of this record's task, looked up by stored
            // id and path.
            int status = FileDownloader.getImpl().getStatus(datas.get(i).getId(), datas.get(finalI).getPath());


            showToast(status+"/"+datas.get(finalI).getId());

            // A running task is paused and restarted so its progress is reported to this row
            if (status == FileDownloadStatus.pending | status == FileDownloadStatus.progress
                    | status == FileDownloadStatus.connected
                    | status == FileDownloadStatus.started) {

                FileDownloader.getImpl().pause(datas.get(i).getId());

                // The new task reuses the stored url and path so the download continues into the
                // same file.
                FileDownloader
                        .getImpl().create(datas.get(i).getUrl())
                        .setPath(datas.get(i).getPath())
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {


                                // Takes the first database record that matches the task id; an
                                // empty result makes get(0) throw IndexOutOfBoundsException.
                                XiaZaiData locdata = DataBaseTool.Searchdatafordownid(task.getId()).get(0);

                                locdata.setSoray(soFarBytes);
                                locdata.setTotal(totalBytes);
                                // Writes marker 3 together with the new byte counts on every
                                // progress callback, saving each update to the database.
                                locdata.setBiaoji(3);
                                DataBaseTool.insertdata(locdata);

                                L.e(locdata.getSoray() + "/" + totalBytes);
                                if (sudu != null) {

                                    // Shows the speed reported by the task as its raw number with
                                    // no unit added.
                                    sudu.setText(task.getSpeed() + "");

                                }
                                if (jindu != null) {
                                    jindu.setText(Utils.getPrintSize(soFarBytes) + "/" + Utils.getPrintSize(totalBytes));
                                }


                                if (jindu_loading != null) {
                                    jindu_loading.setProgress(soFarBytes);

                                }

                                if (jindu_loading != null) {
                                    jindu_loading.setMax(totalBytes);
                                }

                            }

                            @Override
                            protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {

                                // On completion the stored bytes so far are set equal to the
                                // stored total and the marker becomes 1.
                                XiaZaiData locdata = DataBaseTool.Searchdatafordownid(task.getId()).get(0);

                                locdata.setSoray(locdata.getTotal());
                                locdata.setBiaoji(1);
                                DataBaseTool.insertdata(locdata);
                                if (sudu != null) {
                                    sudu.setText("已完成");
                                }
                            }

                            @Override
                            protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                // Both paused and error write marker 2 and leave the stored byte
                                // counts unchanged.
                                XiaZaiData locdata = DataBaseTool.Searchdatafordownid(task.getId()).get(0);

                                locdata.setBiaoji(2);
                                DataBaseTool.insertdata(locdata);
                            }

                            @Override
                            protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {

                                XiaZaiData locdata = DataBaseTool.Searchdatafordownid(task.getId()).get(0);

                                locdata.setBiaoji(2);
                                DataBaseTool.insertdata(locdata);
                            }

                            @Override
                            protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                            }

                            @Override
                            protected void retry(final com.liulishuo.filedownloader.BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {
                            }

                        })
                        .start();
            } else {
                // Tasks that are not running only get a status text; no task is started for them.
                if (status == FileDownloadStatus.error) {

                    sudu.setText("错误");


                } else if (status == FileDownloadStatus.paused) {

                    sudu.setText("已暂停");

                } else if (status == FileDownloadStatus.completed) {

                    // Progress 1 with max 1 fills the bar whatever the stored byte counts are.
                    jindu_loading.setProgress(1);

                    jindu_loading.setMax(1);


                    sudu.setText("已完成");

                } else {

                    // Any other status, such as one the downloader does not know, is shown with
                    // the same text as paused.
                    sudu.setText("已暂停");

                }
            }
        }
    }


    @Override
    protected int getLayoutResources() {
        // Layout inflated for this screen; viewlay inside it receives the rows.
        return R.layout.activity_xiazai_list2;
    }


    /**
     * Bound to the back view through the generated binding class; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }
}
