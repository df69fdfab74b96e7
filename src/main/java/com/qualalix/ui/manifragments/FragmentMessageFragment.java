/*
 * Shows the message screen with three clickable rows, z_lay, ly_lay and xt_lay, and turns off
 * pull-to-refresh during setup. Each row click first requires a non-empty MainActivity.token. The
 * z_lay and ly_lay rows then pick their destination activity by MainActivity.type, 1 or 0, and
 * show a not-supported toast for any other type. The xt_lay row opens XiTongXiaoXiActivity for any
 * logged-in user.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qualalix.R;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.message.LiuYanActivity;
import com.qualalix.ui.message.PTLiuYanActivity;
import com.qualalix.ui.message.XiTongXiaoXiActivity;
import com.qualalix.ui.message.ZanListActivity;
import com.qualalix.ui.message.ZanptListActivity;
import com.scllxg.base.common.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMessageFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay)
    FrameLayout lay;
    @BindView(R.id.iamge1)
    ImageView iamge1;
    @BindView(R.id.image_zt1)
    ImageView imageZt1;
    @BindView(R.id.z_lay)
    RelativeLayout zLay;
    @BindView(R.id.iamge2)
    ImageView iamge2;
    @BindView(R.id.image_zt2)
    ImageView imageZt2;
    @BindView(R.id.iamge3)
    ImageView iamge3;
    @BindView(R.id.image_zt3)
    ImageView imageZt3;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_lay)
    RelativeLayout lyLay;
    @BindView(R.id.xt_lay)
    RelativeLayout xtLay;
    Unbinder unbinder;

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_message;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Turns off pull-down refresh, so dragging the list down does not start a refresh.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * These three ids match the listeners attached in FragmentMessageFragment_ViewBinding; all of
     * them reach this one method, which branches on the view id.
     */
    @OnClick({R.id.z_lay, R.id.ly_lay, R.id.xt_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_lay:
                // An empty token means logged out: the user gets a login prompt toast and no
                // activity is started.
                if (!MainActivity.token.equals("")) {
                    // type 1 opens ZanListActivity and type 0 opens ZanptListActivity; any other
                    // value, for example 2, only shows a toast.
                    if (MainActivity.type == 1) {
                        startActivity(new Intent(getActivity(), ZanListActivity.class));
                    } else if (MainActivity.type == 0) {
                        startActivity(new Intent(getActivity(), ZanptListActivity.class));
                    } else {
                        showToast("暂不支持此类用户使用手机端~");
                    }
                } else {
                    showToast("请先登录~");
                }
                break;
            case R.id.ly_lay:
                if (!MainActivity.token.equals("")) {
                    if (MainActivity.type == 1) {
                        startActivity(new Intent(getActivity(), LiuYanActivity.class));
                    } else if (MainActivity.type == 0) {
                        startActivity(new Intent(getActivity(), PTLiuYanActivity.class));
                    } else {
                        showToast("暂不支持此类用户使用手机端~");
                    }
                } else {
                    showToast("请先登录~");
                }
                break;
            case R.id.xt_lay:
                // Unlike the other two rows, this one does not check MainActivity.type.
                if (!MainActivity.token.equals("")) {
                    startActivity(new Intent(getActivity(), XiTongXiaoXiActivity.class));
                } else {
                    showToast("请先登录~");
                }
                break;
        }
    }
}
