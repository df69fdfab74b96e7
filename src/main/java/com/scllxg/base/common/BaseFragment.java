/*
 * Ties view binding to the view's life: onCreateView inflates the layout and binds it,
 * onViewCreated calls trySetupData, and onDestroyView dismisses the dialog and unbinds. The
 * Context from onAttach is kept in content and serves the toasts and the dialog; the screen width
 * is read there too. Paging fields start at page 1 with 10 rows and are left to subclasses.
 */
package com.scllxg.base.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutResources, binds the views, then calls
 * trySetupData. Holds the paging state and the fragment's Context as content.
 */
public abstract class BaseFragment extends Fragment {
    public int pageNo = 1;
    public int pageSize = 10;
    public int totalPage;
    public int widthPixels;
    /**
     * Set in onAttach; nothing here resets it.
     */
    public Context content;

    private ProgressDialog loading;
    private Unbinder unbinder;

    protected abstract int getLayoutResources();

    protected abstract void trySetupData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        content = context;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResources(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so bound views are ready; savedInstanceState is null on a first
        // creation.
        trySetupData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (unbinder != null) {
            // unbinder is null only when onCreateView never ran, for a fragment without a view.
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void showToast(String text) {
        if (content != null) {
            Toast.makeText(content, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        // getActivity() is non-null whenever isAdded() holds, which this order of checks relies
        // on.
        if (content == null || !isAdded() || getActivity().isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(content);
            loading.setMessage("加载中...");
        }
        // The dialog built on content is reused by later calls in this fragment.
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
