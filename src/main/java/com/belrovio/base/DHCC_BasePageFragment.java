/*
 * Base class for pager pages. onCreateView inflates the subclass layout, binds ButterKnife views,
 * sets mContext, then calls initView and initData in that order. lazyInitData runs on the first
 * onResume after each view creation, because onDestroyView clears the flag. One progress dialog is
 * created on first use and then reused.
 */
package com.belrovio.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class DHCC_BasePageFragment extends Fragment {

    protected Context mContext;
    protected boolean needShowLoading;
    private boolean lazyLoaded;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    protected abstract void lazyInitData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // mContext is set before initView and initData run, so both can use it.
        mContext = getActivity();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyInitData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next view created for this fragment runs lazyInitData again on its
        // first resume.
        lazyLoaded = false;
    }

    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
