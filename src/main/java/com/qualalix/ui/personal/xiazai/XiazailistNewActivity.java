/*
 * Lists the download records for the current uuid in a RecyclerView through XiazaiAdapter. The
 * records are loaded from dbController, handed to the adapter and shown in a vertical list.
 * Clicking an item shows its position in a toast, and the back view closes the screen.
 */
package com.qualalix.ui.personal.xiazai;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.GateApplication;
import com.qualalix.R;
import com.qualalix.dabe.XiaZaiData;
import com.qualalix.ui.MainActivity;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

/**
 * 下载记录
 */
public class XiazailistNewActivity extends BaseActivity {

    XiazaiAdapter adapter;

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
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;


    /**
     * Records read once in trySetupData and passed to the adapter.
     */
    ArrayList<XiaZaiData> datas;

    @Override
    protected void trySetupData(Bundle paramBundle) {


        // Same query as the other record screen; a uuid that is not a decimal integer throws
        // NumberFormatException.
        datas = (ArrayList<XiaZaiData>) GateApplication.dbController.getAllTasksbid(Integer.parseInt(MainActivity.uuid));

        for (int i = 0; i < datas.size(); i++) {
        }



        // The adapter gets its data before it is attached, so the first layout pass already has
        // the records.
        adapter = new XiazaiAdapter(XiazailistNewActivity.this);
        adapter.setDatas(datas);
        // A LinearLayoutManager with no orientation argument lays the items out in one vertical
        // column.
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        // The listener receives the item position and its record; only the position is used here.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<XiaZaiData>() {
            @Override
            public void onItemClick(int position, XiaZaiData data) {

                showToast(""+position);
            }
        });


    }


    @Override
    protected int getLayoutResources() {
        // Layout with the recyc list, the nodatalay view and the back view.
        return R.layout.activity_xiazai_list;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }
}
