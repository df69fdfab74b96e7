/*
 * Sets up the in-progress download list with a MenHuYunKeAdapter on a vertical RecyclerView. The
 * adapter is sized from the screen width, given a click listener and a no-more footer, then
 * attached. getdatas is called last to load the data.
 */
package com.qualalix.ui.personal.xiazai;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualalix.R;
import com.qualalix.ui.menhu.adapter.MenHuYunKeAdapter;
import com.qualalix.ui.menhu.modle.MenHuYunKeModle;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseActivity;

import java.util.ArrayList;

/**
 * 下载中心的 正在下载
 */
public class XiazaizhonxingActivity extends BaseActivity {

    MenHuYunKeAdapter adapter;
    MenHuYunKeModle menHuYunKeModle;
    /**
     * Starts as an empty list in initViewAdapter.
     */
    ArrayList<MenHuYunKeModle.DataBeanX.DataBean> datas;


    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    LayoutInflater inflater;


    @Override
    protected void trySetupData(Bundle paramBundle) {

        // The inflater is created from this activity before the adapter is built.
        inflater = LayoutInflater.from(this);
        initViewAdapter();
    }

    private void initViewAdapter() {
        datas = new ArrayList<>();
        // Item sizes come from widthPixels: half the width minus 10, and 30 percent of the width
        // cast to int; for example, 1080 gives 530 and 324.
        adapter = new MenHuYunKeAdapter(XiazaizhonxingActivity.this, widthPixels / 2 - 10, (int) (widthPixels * 0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
               // The listener gets only the item index, which is shown in a toast.
               showToast(""+i);
            }
        });
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        recyc.setHasFixedSize(true);
        recyc.setLayoutManager(new LinearLayoutManager(XiazaizhonxingActivity.this));
        // Adds the layout view_no_more as the adapter's footer.
        adapter.setNoMore(R.layout.view_no_more);
        recyc.setAdapter(adapter);
        getdatas();
    }




    /**
     * One handler for all bound click ids; the switch picks the back view, which closes the
     * screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
        }
    }


    private void getdatas() {
    }

    @Override
    protected int getLayoutResources() {
        // Uses the same layout as XiazailistNewActivity.
        return R.layout.activity_xiazai_list;
    }

}
