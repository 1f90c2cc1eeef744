/*
 * Shows one Meituan tab as a vertical, paged list of search results from
 * RequestManager.meituanSearch, built from the tab id, the shared location in
 * AppConstants.MeituanLocation and the current filter. initView registers with EventBus, wires
 * refresh, load-more, retry and a back-to-top button, then starts the loading view and requests
 * page 1. applyFilter and the login and logout events also restart from page 1. Every request goes
 * through loadGoods, whose callback replaces or appends the adapter data and advances pageIndex.
 * onDestroyView unregisters from EventBus, pairing with the registration in initView.
 */
package com.drasavio.ui.groupBuy.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.DHCC_BasePageFragment;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.entity.meituan.MeituanFilterInfoBean;
import com.drasavio.entity.meituan.MeituanGoodsListEntity;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.groupBuy.adapter.MeituanGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>美团Tab页面</p>
 */
@SuppressLint("ValidFragment")
public class MeituanTabFragment extends DHCC_BasePageFragment {

    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    private MeituanGoodsListAdapter adapter;
    private List<MeituanGoodsListEntity.ListBean> goodsList = new ArrayList<>();
    /**
     * Stays empty when the no-argument constructor is used; it is sent as the search request's tab
     * argument and is also given to the adapter as its search keyword.
     */
    private String tabId = "";
    /**
     * A default filter until applyFilter supplies one; its getters fill the filter parameters of
     * every request, including refresh and load-more.
     */
    private MeituanFilterInfoBean filterInfo = new MeituanFilterInfoBean();
    /**
     * Starts at 1; loadGoods sets it to the requested page, and a non-empty response sets it to
     * that page plus one.
     */
    private int pageIndex = 1;

    public MeituanTabFragment() {
    }

    public MeituanTabFragment(String tabId) {
        this.tabId = tabId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meituan_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        // Pairs with the unregister call in onDestroyView; onEventChange receives events only
        // between the two.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 1 returns items pageIndex is 2, so this fetches page 2.
                loadGoods(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does not set needShowLoading, so the refresh header is the only loading
                // indicator.
                loadGoods(1);
            }
        });

        adapter = new MeituanGoodsListAdapter(mContext, goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_commodity.setLayoutManager(layoutManager);
        adapter.setSearchKeyword(tabId);
        recycler_commodity.setAdapter(adapter);
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The button appears only once the first visible item is at position 2 or later.
                if (firstVisiblePosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                // Unlike applyFilter, the retry does not set needShowLoading, so no progress
                // dialog is forced.
                loadGoods(1);
            }
        });
        // The empty view's loading state covers the first request; success hides the view and
        // error switches it to the error state.
        showLoading();
        loadGoods(1);
    }

    /**
     * 筛选数据，重新获取网络数据
     */
    public void applyFilter(MeituanFilterInfoBean filterInfo) {
        // The new bean replaces the old one entirely, so all later loads, including load-more and
        // refresh, use its values.
        this.filterInfo = filterInfo;
        // A filter change restarts at page 1 with a progress dialog, and in the callback page 1
        // replaces the current list.
        needShowLoading = true;
        loadGoods(1);
    }

    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                recycler_commodity.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    private void loadGoods(int page) {
        pageIndex = page;
        // The dialog appears only for a first-page load with the flag set, and clearing the flag
        // means later loads show it only if the flag is set again.
        if (pageIndex == 1 && needShowLoading) {
            showProgressDialog();
            needShowLoading = false;
        }

        // Requests the given page with a page size of 10, combining the tab id, the location and
        // city from AppConstants.MeituanLocation, and the filter values.
        RequestManager.meituanSearch(
                2,
                tabId,
                AppConstants.MeituanLocation.longitude,
                AppConstants.MeituanLocation.latitude,
                filterInfo.getSort_type(),
                filterInfo.getKey_words(),
                filterInfo.getUpper(),
                filterInfo.getLower(),
                AppConstants.MeituanLocation.cityId,
                filterInfo.getCat1_id(),
                filterInfo.getRegion_id(),
                filterInfo.getRadii(),
                filterInfo.getDeal_type(),
                page,
                10,
                new SimpleHttpCallback<MeituanGoodsListEntity>(mContext) {
                    @Override
                    public void success(MeituanGoodsListEntity goodsListBean) {
                        super.success(goodsListBean);
                        // Every loading indicator is closed before the data is inspected: the
                        // dialog, the empty view and the refresh header or footer.
                        dismissProgressDialog();
                        // These fields are set to null when the view bindings are cleared, so a
                        // late response skips them.
                        if (pageLoading != null) {
                            pageLoading.setVisibility(View.GONE);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        List<MeituanGoodsListEntity.ListBean> listData = goodsListBean.getList();
                        // A null list is treated as empty, so the checks below never see null.
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        if (listData.size() > 0) {
                            // Page 1 replaces the adapter data and any later page is appended;
                            // only a non-empty page advances pageIndex.
                            if (page == 1) {
                                adapter.setDataList(listData);
                            } else {
                                adapter.addData(listData);
                            }
                            pageIndex = page + 1;
                        } else {
                            if (page == 1) {
                                if (pageLoading != null) {
                                    // An empty first page shows the empty view's error state with
                                    // code 5007 and an empty message; an empty later page leaves
                                    // the list and pageIndex unchanged.
                                    pageLoading.setErrorCode(5007, "");
                                }

                            }
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        if (refreshLayout != null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        if (pageLoading != null) {
                            // Any failure shows the code and message in the empty view, whose
                            // reload listener then retries page 1.
                            pageLoading.setErrorCode(code, msg);
                        }
                    }
                }
        );
    }

    private void showLoading() {
        pageLoading.startLoading();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        // Only DHCC_EventBusBean events whose type is "login" or "login_out" reload page 1; every
        // other event is ignored.
        if (event instanceof DHCC_EventBusBean) {
            DHCC_EventBusBean messageEvent = (DHCC_EventBusBean) event;
            switch (messageEvent.getType()) {
                case "login":
                case "login_out":
                    loadGoods(1);
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the fragment once its view has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
