/*
 * A fragment that shows the fragment_kc_tab1 layout and, during data setup, asks the server for
 * the cloud class detail of the id found in its host activity's intent.
 */
package com.qualalix.ui.yunke.fragment;

import android.os.Bundle;

import com.qualalix.R;
import com.qualalix.http.Http;
import com.scllxg.base.common.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YunKeDetailsFragment extends BaseFragment {

    @Override
    protected int getLayoutResources() {
        return R.layout.fragment_kc_tab1;
    }

    @Override
    protected void trySetupData(Bundle bundle) {
        // The id is read from the host activity's "id" intent extra. The Retrofit call is
        // enqueued, so its callbacks run later, and neither of them changes the view.
        Http.request().getCloudClassDetail(getActivity().getIntent().getStringExtra("id"),"").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


}
