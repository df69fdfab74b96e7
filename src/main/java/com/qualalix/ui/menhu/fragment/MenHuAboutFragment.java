/*
 * Shows a company's about page in three sections, each filled by its own asynchronous request:
 * recommended job postings, company news and the company profile. trySetupData reads the cid
 * argument, sizes and attaches the news adapter, then enqueues the three requests. Each callback
 * parses the JSON body with fastjson into a model field and writes it into the bound views. The
 * parsed models stay in fields so that click handlers can read them later, and the news items are
 * mirrored in datas so that a clicked adapter position can be resolved. Header clicks open a
 * profile detail screen or the job and news list screens.
 */
package com.qualalix.ui.menhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualalix.R;
import com.qualalix.http.Http;
import com.qualalix.ui.menhu.MHdongtaiDetailsActivity;
import com.qualalix.ui.menhu.MHdongtaiListActivity;
import com.qualalix.ui.menhu.MHguanyiqiyeDetailsActivity;
import com.qualalix.ui.menhu.MHzhaopingDetailsActivity;
import com.qualalix.ui.menhu.MHzhaopingListActivity;
import com.qualalix.ui.menhu.MenHuDetailsnewActivity;
import com.qualalix.ui.menhu.adapter.MenHudongtaiAdapter;
import com.qualalix.ui.menhu.modle.MHdongtaiModle;
import com.qualalix.ui.menhu.modle.MHguanyuqiyeModle;
import com.qualalix.ui.menhu.modle.MHzhaopingtuijian;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scllxg.base.common.BaseFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenHuAboutFragment extends BaseFragment {

    @BindView(R.id.qiye_xiangqing)
    LinearLayout qiyeXiangqing;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.lingyu)
    TextView lingyu;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.zhaopingxingxi)
    LinearLayout zhaopingxingxi;
    @BindView(R.id.zhaoping_zhiwei1)
    TextView zhaopingZhiwei1;
    @BindView(R.id.zhaoping_gongzi1)
    TextView zhaopingGongzi1;
    @BindView(R.id.zhaoping_jieshao1)
    TextView zhaopingJieshao1;
    @BindView(R.id.zhaoping_lay1)
    RelativeLayout zhaopingLay1;
    @BindView(R.id.zhaoping_zhiwei2)
    TextView zhaopingZhiwei2;
    @BindView(R.id.zhaoping_gongzi2)
    TextView zhaopingGongzi2;
    @BindView(R.id.zhaoping_jieshao2)
    TextView zhaopingJieshao2;
    @BindView(R.id.zhaoping_lay2)
    RelativeLayout zhaopingLay2;
    @BindView(R.id.zhaoping_zhiwei3)
    TextView zhaopingZhiwei3;
    @BindView(R.id.zhaoping_gongzi3)
    TextView zhaopingGongzi3;
    @BindView(R.id.zhaoping_jieshao3)
    TextView zhaopingJieshao3;
    @BindView(R.id.zhaoping_lay3)
    RelativeLayout zhaopingLay3;
    @BindView(R.id.zhaoping_lay)
    LinearLayout zhaopingLay;
    @BindView(R.id.qiyedongtai)
    LinearLayout qiyedongtai;
    @BindView(R.id.recycler_tj)
    RecyclerView recyclerTj;
    @BindView(R.id.qiyedongtai_lay)
    LinearLayout qiyedongtaiLay;
    /**
     * Copied from the "cid" argument in trySetupData, and stays empty until then.
     */
    String cid = "";
    private MenHudongtaiAdapter adapter;
    /**
     * Each holds the last parsed response of its request and stays null until that request parses,
     * which is what onViewClicked checks before opening the profile.
     */
    MHdongtaiModle mHdongtaiModle;
    MHzhaopingtuijian mHzhaopingtuijian;
    MHguanyuqiyeModle mHguanyuqiyeModle;

    /**
     * Stores cid in the arguments Bundle so it survives fragment re-creation, and trySetupData
     * reads it back under the same "cid" key.
     */
    public static MenHuAboutFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        MenHuAboutFragment fragment = new MenHuAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_menhu_about;
    }

    /**
     * The adapter must exist and be attached to recyclerTj before the requests are enqueued,
     * because the news callback adds items to it. The three requests themselves may complete in
     * any order, and each of them reads MenHuDetailsnewActivity.id, so that value must already be
     * set.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        cid = getArguments().getString("cid");
        // Item sizes derive from the screen width. With widthPixels 1080, the adapter gets 1080 /
        // 2 - 6 = 534 and (int)(1080 * 0.3) = 324.
        adapter = new MenHudongtaiAdapter(getActivity(),widthPixels / 2 - 6,(int)(widthPixels*0.3));
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            // Looks up the clicked row in datas, not in the adapter, so datas must hold the same
            // items in the same order. The body goes out under the "context" extra and the title
            // under "name".
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("context",datas.get(position).getContent());
                intent.putExtra("name",datas.get(position).getTitle());
                intent.setClass(getActivity(), MHdongtaiDetailsActivity.class);
                startActivity(intent);
            }
        });
        recyclerTj.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTj.setAdapter(adapter);

        getzhaopingdata();
        getqiyedongtaidata();
        getguanyuqiyedata();
    }
    /**
     * Mirror of the adapter's news items, appended together with them in getqiyedongtaidata so
     * that positions from the item click listener index the same entry.
     */
    ArrayList<MHdongtaiModle.DataBean> datas = new ArrayList<>();
    /**
     * Fills up to three fixed job slots from the recommendations response. Slot n is shown and
     * made clickable only when the list has more than n - 1 entries, so with 2 entries slots 1 and
     * 2 appear and slot 3 is left untouched. Any exception, such as a null body, a parse error or
     * a null data list, is caught and printed. onFailure does nothing, so a failed request leaves
     * the views as the layout set them.
     */
    private void getzhaopingdata() {
        Http.request().getrecommends(MenHuDetailsnewActivity.id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mHzhaopingtuijian = JSON.parseObject(response.body().string(), MHzhaopingtuijian.class);
                    if (mHzhaopingtuijian != null) {
                        if(mHzhaopingtuijian.getData().size()>0) {
                            if(mHzhaopingtuijian.getData().size()>0) {
                                zhaopingLay1.setVisibility(View.VISIBLE);
                                zhaopingZhiwei1.setText(mHzhaopingtuijian.getData().get(0).getPosition());
                                zhaopingGongzi1.setText(mHzhaopingtuijian.getData().get(0).getSalary());
                                // Joins city, experience, education and position type with " / ",
                                // so four values A, B, C and D read "A / B / C / D".
                                zhaopingJieshao1.setText(mHzhaopingtuijian.getData().get(0).getCity() + " / " + mHzhaopingtuijian.getData().get(0).getExperienceName() + " / " + mHzhaopingtuijian.getData().get(0).getEducationName() + " / " + mHzhaopingtuijian.getData().get(0).getPosType());
                                zhaopingLay1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        // The listener reads the model field at click time, not at
                                        // bind time. The id is concatenated with an empty string
                                        // so that the extra is sent as a String.
                                        intent.putExtra("id", mHzhaopingtuijian.getData().get(0).getId()+"");
                                        intent.setClass(getActivity(),MHzhaopingDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                            // The second slot needs at least two entries.
                            if(mHzhaopingtuijian.getData().size()>1) {
                                zhaopingLay2.setVisibility(View.VISIBLE);
                                zhaopingZhiwei2.setText(mHzhaopingtuijian.getData().get(1).getPosition());
                                zhaopingGongzi2.setText(mHzhaopingtuijian.getData().get(1).getSalary());
                                zhaopingJieshao2.setText(mHzhaopingtuijian.getData().get(1).getCity() + " / " + mHzhaopingtuijian.getData().get(1).getExperienceName() + " / " + mHzhaopingtuijian.getData().get(1).getEducationName() + " / " + mHzhaopingtuijian.getData().get(1).getPosType());
                                zhaopingLay2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", mHzhaopingtuijian.getData().get(1).getId()+"");
                                        intent.setClass(getActivity(),MHzhaopingDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }

                            // The third slot needs at least three entries. Entries beyond the
                            // third are never shown here.
                            if(mHzhaopingtuijian.getData().size()>2) {
                                zhaopingLay3.setVisibility(View.VISIBLE);
                                zhaopingZhiwei3.setText(mHzhaopingtuijian.getData().get(2).getPosition());
                                zhaopingGongzi3.setText(mHzhaopingtuijian.getData().get(2).getSalary());
                                zhaopingJieshao3.setText(mHzhaopingtuijian.getData().get(2).getCity() + " / " + mHzhaopingtuijian.getData().get(2).getExperienceName() + " / " + mHzhaopingtuijian.getData().get(2).getEducationName() + " / " + mHzhaopingtuijian.getData().get(2).getPosType());
                                zhaopingLay3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", mHzhaopingtuijian.getData().get(2).getId()+"");
                                        intent.setClass(getActivity(),MHzhaopingDetailsActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }else {
                            // Only an empty list hides the whole section. A null model skips both
                            // branches and leaves it as laid out.
                            zhaopingLay.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Appends the news list to both datas and the adapter, and an empty list hides qiyedongtaiLay
     * instead. Parse or body errors are caught and printed, and onFailure leaves the section
     * unchanged.
     */
    private void getqiyedongtaidata() {
        Http.request().getrecommend(MenHuDetailsnewActivity.id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mHdongtaiModle = JSON.parseObject(response.body().string(), MHdongtaiModle.class);
                    if (mHdongtaiModle != null) {
                        if(mHdongtaiModle.getData().size()>0) {
                            // datas is filled first, then the adapter. A row can only be clicked
                            // once the adapter has it, and by then datas already holds the
                            // matching entry.
                            datas.addAll(mHdongtaiModle.getData());
                            adapter.addAll(mHdongtaiModle.getData());
                        }else {
                            qiyedongtaiLay.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the profile's industry, summary and address into the three text views. The parsed
     * model stays in mHguanyuqiyeModle so that the profile header click can forward the same data
     * plus name and content. Errors are caught and printed, leaving the texts unchanged.
     */
    private void getguanyuqiyedata() {
        Http.request().getabouts(MenHuDetailsnewActivity.id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mHguanyuqiyeModle = JSON.parseObject(response.body().string(), MHguanyuqiyeModle.class);
                    if (mHguanyuqiyeModle != null) {
                        lingyu.setText(mHguanyuqiyeModle.getData().getIndustryName());
                        jianjie.setText(mHguanyuqiyeModle.getData().getSummary());
                        dizhi.setText(mHguanyuqiyeModle.getData().getAddress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Clicks on the three header views reach this method through the generated binding, and the
     * view id picks the target screen.
     */
    @OnClick({R.id.qiye_xiangqing, R.id.zhaopingxingxi, R.id.qiyedongtai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiye_xiangqing:
                // company info not loaded yet (or the request failed)
                if (mHguanyuqiyeModle == null) {
                    break;
                }
                // Forwards the profile as extras: name, content under "context", industry under
                // "lingyu", summary under "jianjie" and address under "dizhi".
                Intent intent = new Intent();
                intent.putExtra("name", mHguanyuqiyeModle.getData().getName());
                intent.putExtra("context", mHguanyuqiyeModle.getData().getContent());

                intent.putExtra("lingyu", mHguanyuqiyeModle.getData().getIndustryName());
                intent.putExtra("jianjie", mHguanyuqiyeModle.getData().getSummary());
                intent.putExtra("dizhi", mHguanyuqiyeModle.getData().getAddress());

                intent.setClass(getActivity(), MHguanyiqiyeDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.zhaopingxingxi:
                // Both list screens are opened without extras.
                startActivity(new Intent(getActivity(), MHzhaopingListActivity.class));

                break;
            case R.id.qiyedongtai:
                startActivity(new Intent(getActivity(), MHdongtaiListActivity.class));
                break;
        }
    }
}
