/*
 * Shows the signed-in user's profile and opens the personal screens. Each onResume calls getdata,
 * which requests personal info with MainActivity.token and, on error "0", fills the avatar, name
 * and counts, stores tel in a static field, shows either the join rows or the finance row by user
 * type, and sets the join-state label. Error "10000" shows a toast, opens LoginActivity and clears
 * the token. onViewClicked starts one activity per row, except the join row, which uses the last
 * loaded personModle to choose between a toast and the application screen.
 */
package com.qualalix.ui.manifragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.LoginActivity;
import com.qualalix.ui.MainActivity;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.personal.BangwojiesuoActivity;
import com.qualalix.ui.personal.PersonModle;
import com.qualalix.ui.personal.caiwuguanli.CaiWuGuanLiActivity;
import com.qualalix.ui.personal.shouchang.ShouChangActivity;
import com.qualalix.ui.personal.wodecangku.WoDeCangKuActivity;
import com.qualalix.ui.personal.wodefensi.WoDeFenSiActivity;
import com.qualalix.ui.personal.wodeguanzhu.WoDeGuanZhuActivity;
import com.qualalix.ui.personal.xiazai.XiazailistNew2Activity;
import com.qualalix.ui.personal.yijianfankui.YiJianFanKuiActivity;
import com.qualalix.ui.personal.zhanhaoshezhi.ZhanghaoshezhiActivity;
import com.qualalix.ui.ruzhu.RuZhuShenQingActivity;
import com.qualalix.ui.vip.VipLIstActivity;
import com.scllxg.base.common.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPersonFragment extends BaseFragment {

    @BindView(R.id.person_head)
    MyCircleImageView personHead;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.zp)
    TextView zp;
    @BindView(R.id.gz)
    TextView gz;
    @BindView(R.id.fs)
    TextView fs;
    @BindView(R.id.lay_zp)
    LinearLayout layZp;
    @BindView(R.id.lay_gz)
    LinearLayout layGz;
    @BindView(R.id.lay_fs)
    LinearLayout layFs;
    @BindView(R.id.person_wdgz)
    LinearLayout personWdgz;
    @BindView(R.id.person_wdsc)
    LinearLayout personWdsc;
    @BindView(R.id.person_wdzs)
    LinearLayout personWdzs;
    @BindView(R.id.person_zhsz)
    LinearLayout personZhsz;
    @BindView(R.id.person_bwjs)
    LinearLayout personBwjs;
    @BindView(R.id.lay_ruzhu)
    LinearLayout layRuzhu;
    @BindView(R.id.person_cwgl)
    LinearLayout personCwgl;
    @BindView(R.id.person_yjfk)
    LinearLayout personYjfk;
    @BindView(R.id.person_ljrz)
    LinearLayout person_ljrz;
    @BindView(R.id.shenhezhuangtai)
    TextView shenhezhuangtai;
    @BindView(R.id.rizhu_view)
    View rizhu_view;
    @BindView(R.id.vipcenter)
    LinearLayout vipcenter;
    /**
     * The last parsed profile; it stays null until a response has been parsed, and the join-row
     * click depends on it.
     */
    PersonModle personModle;
    /**
     * A static field shared across instances: it is empty until the first successful load and is
     * replaced on each later success.
     */
    public static String tel = "";

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_person;
    }

    @Override
    protected void trySetupData(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again on every resume, so values changed on other screens show
        // up when the user comes back.
        getdata();
    }

    private void getdata() {
        Http.request().getPersonalInfo(MainActivity.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    personModle = JSON.parseObject(response.body().string(), PersonModle.class);
                    if (personModle != null) {
                        // Error "0" means success; "10000" is handled below, and any other error
                        // code leaves the views unchanged.
                        if (personModle.getData().getError().equals("0")) {
                            Glide.with(getActivity()).load(personModle.getData().getData().getAvatar()).into(personHead);
                            personName.setText(personModle.getData().getData().getName());
                            zp.setText(personModle.getData().getData().getWorks() + "");
                            gz.setText(personModle.getData().getData().getFocus() + "");
                            fs.setText(personModle.getData().getData().getFans() + "");
                            tel = personModle.getData().getData().getTel();
                            // User type 0 shows the join row and its divider and hides the finance
                            // row; any other type does the opposite.
                            if (personModle.getData().getData().getType() == 0) {
                                person_ljrz.setVisibility(View.VISIBLE);
                                rizhu_view.setVisibility(View.VISIBLE);
                                personCwgl.setVisibility(View.GONE);
                            } else {
                                person_ljrz.setVisibility(View.GONE);
                                rizhu_view.setVisibility(View.GONE);
                                personCwgl.setVisibility(View.VISIBLE);
                            }
                            // Join state 0 shows a label in text2_black, 2 shows one in red, and
                            // -1 clears it; any other value also clears it, and the click handler
                            // treats that value as already joined.
                            if (personModle.getData().getData().getJoinState() == 0) {
                                shenhezhuangtai.setText("申请中");
                                shenhezhuangtai.setTextColor(getResources().getColor(R.color.text2_black));
                                canshenqing = false;
                            } else if (personModle.getData().getData().getJoinState() == 2) {
                                shenhezhuangtai.setText("申请失败");
                                shenhezhuangtai.setTextColor(getResources().getColor(R.color.red));
                                canshenqing = true;
                            } else if (personModle.getData().getData().getJoinState() == -1) {
                                shenhezhuangtai.setText("");
                                canshenqing = true;
                            } else {
                                shenhezhuangtai.setText("");
                            }

                        } else if (personModle.getData().getError().equals("10000")) {
                            showToast("登录失效，请重新登录！");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            MainActivity.token = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A network failure is ignored, so the views keep whatever the previous load showed.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    boolean canshenqing = false;


    /**
     * A single handler serves every listed row: lay_gz and person_wdgz open the same screen, and
     * person_xzzx is bound only for clicks and has no field.
     */
    @OnClick({R.id.vipcenter, R.id.lay_zp, R.id.lay_gz, R.id.lay_fs, R.id.person_wdgz, R.id.person_wdsc, R.id.person_wdzs, R.id.person_xzzx, R.id.person_zhsz, R.id.person_cwgl, R.id.person_yjfk, R.id.person_bwjs, R.id.person_ljrz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vipcenter:
                startActivity(new Intent(getActivity(), VipLIstActivity.class));
                break;
            case R.id.lay_zp:
                Intent intent = new Intent();
                // MenHuDetailsnewActivity is given the user id as a String and type "0".
                intent.putExtra("id", MainActivity.uid + "");
                intent.putExtra("type", "0");
                intent.setClass(getActivity(), MenHuDetailsnewActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_gz:
                startActivity(new Intent(getActivity(), WoDeGuanZhuActivity.class));
                break;
            case R.id.lay_fs:
                startActivity(new Intent(getActivity(), WoDeFenSiActivity.class));
                break;
            case R.id.person_wdgz:
                startActivity(new Intent(getActivity(), WoDeGuanZhuActivity.class));
                break;
            case R.id.person_wdsc:
                startActivity(new Intent(getActivity(), ShouChangActivity.class));
                break;
            case R.id.person_wdzs:
                startActivity(new Intent(getActivity(), WoDeCangKuActivity.class));
                break;
            case R.id.person_xzzx:
                startActivity(new Intent(getActivity(), XiazailistNew2Activity.class));
                break;
            case R.id.person_zhsz:
                startActivity(new Intent(getActivity(), ZhanghaoshezhiActivity.class));
                break;
            case R.id.person_cwgl:
                startActivity(new Intent(getActivity(), CaiWuGuanLiActivity.class));
                break;
            case R.id.person_yjfk:
                startActivity(new Intent(getActivity(), YiJianFanKuiActivity.class));
                break;
            case R.id.person_bwjs:
                startActivity(new Intent(getActivity(), BangwojiesuoActivity.class));
                break;
            case R.id.person_ljrz:
                // The join row does nothing before the profile has loaded.
                if (personModle == null || personModle.getData() == null || personModle.getData().getData() == null) {
                    break;
                }
                // The join state is checked again from the last load: 0 resets the label and shows
                // a pending toast, 2 and -1 reset the label and open RuZhuShenQingActivity, and
                // any other value clears the label and shows the already-joined toast.
                if (personModle.getData().getData().getJoinState() == 0) {
                    shenhezhuangtai.setText("申请中");
                    canshenqing = false;
                    showToast("申请中，请耐心等待");
                } else if (personModle.getData().getData().getJoinState() == 2) {
                    shenhezhuangtai.setText("申请失败");
                    canshenqing = true;
                    startActivity(new Intent(getActivity(), RuZhuShenQingActivity.class));
                } else if (personModle.getData().getData().getJoinState() == -1) {
                    shenhezhuangtai.setText("");
                    canshenqing = true;
                    startActivity(new Intent(getActivity(), RuZhuShenQingActivity.class));
                } else {
                    shenhezhuangtai.setText("");
                    showToast("您已经是入驻用户");
                }
                break;
        }
    }
}
