/*
 * Shows one seckill tab as a vertical, paged list loaded from
 * RequestManager.meituanGetSecKillList, using the tab id from the constructor and the shared
 * location in AppConstants.MeituanLocation. initView wires pull-to-refresh, load-more, retry and a
 * back-to-top button, then requests page 1. Every request goes through loadSeckillList, whose
 * callback either replaces or appends the adapter data and advances pageIndex. pageIndex holds the
 * next page to fetch, and the inherited needShowLoading flag decides whether a page-1 request
 * shows a skeleton placeholder over the list.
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
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.entity.meituan.SeckillTabListEntity;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.groupBuy.adapter.MeituanSeckillAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>秒杀Tab页面</p>
 */
@SuppressLint("ValidFragment")
public class MeituanSeckillTabFragment extends DHCC_BasePageFragment {


    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    /**
     * Kept so hideSkeleton can remove the placeholder built by the latest buildSkeleton call; it
     * stays null until the first skeleton is shown, and hideSkeleton checks for that.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    MeituanSeckillAdapter adapter;
    String tabId;
    /**
     * The same list instance is handed to the adapter at creation; later changes go through
     * adapter.setDataList and adapter.addData.
     */
    List<SeckillTabListEntity.ListBean> seckillList = new ArrayList<>();
    /**
     * Starts at 1; loadSeckillList sets it to the requested page, and a non-empty response sets it
     * to that page plus one.
     */
    private int pageIndex = 1;

    public MeituanSeckillTabFragment(String tabId) {
        this.tabId = tabId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meituan_seckill_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex already points past the last loaded page, so after page 1 returns
                // items this requests page 2.
                loadSeckillList(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Refresh does not set needShowLoading, so no skeleton appears and the current
                // items stay visible until page 1 replaces them.
                loadSeckillList(1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_commodity.setLayoutManager(layoutManager);

        adapter = new MeituanSeckillAdapter(mContext, seckillList);
        recycler_commodity.setAdapter(adapter);
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The button appears only once the first visible item is at position 2 or later;
                // with position 0 or 1 at the top it stays hidden.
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
                // Setting the flag makes loadSeckillList show the skeleton again for this retry.
                needShowLoading = true;
                loadSeckillList(1);
            }
        });
        // The first load shows the skeleton, and loadSeckillList clears the flag so a later page-1
        // load shows it only if the flag is set again.
        needShowLoading = true;
        loadSeckillList(1);
    }

    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                recycler_commodity.scrollToPosition(0);
                // Hidden at once rather than waiting for the next scroll callback to do it.
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    private void loadSeckillList(int page) {
        // Stored first so that hideLoading, which the callbacks call before pageIndex advances,
        // can tell whether this was a first-page load.
        pageIndex = page;
        if (pageIndex == 1 && needShowLoading) {
            showSkeleton();
            needShowLoading = false;
        }
        
        // Sends the tab id, the city id and coordinates from AppConstants.MeituanLocation, and the
        // page number; the result arrives in success or error below.
        RequestManager.meituanGetSecKillList(
                2,
                AppConstants.MeituanLocation.cityId,
                tabId,
                2,
                AppConstants.MeituanLocation.longitude,
                AppConstants.MeituanLocation.latitude,
                pageIndex, new SimpleHttpCallback<SeckillTabListEntity>(mContext) {
                    @Override
                    public void success(SeckillTabListEntity listBean) {
                        super.success(listBean);
                        hideLoading();
                        List<SeckillTabListEntity.ListBean> listData = listBean.getList();
                        // A null list is treated like an empty one, so the branches below never
                        // see null.
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        if (listData.size() > 0) {
                            // Page 1 replaces the adapter data, so a refresh drops the old items;
                            // any later page is appended.
                            if (page == 1) {
                                adapter.setDataList(listData);
                            } else {
                                adapter.addData(listData);
                            }
                            // Only a non-empty page advances the counter; an empty page leaves
                            // pageIndex at the requested page.
                            pageIndex = page + 1;
                            // These fields are set to null when the view bindings are cleared, so
                            // a response that arrives afterwards skips them.
                            if (refreshLayout != null) {
                                refreshLayout.closeHeaderOrFooter();
                            }
                        } else {
                            if (page == 1) {
                                if (pageLoading != null) {
                                    // An empty first page puts the empty view into its error state
                                    // with code 5007 and an empty message instead of leaving a
                                    // blank list.
                                    pageLoading.setErrorCode(5007, "");
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.closeHeaderOrFooter();
                                }
                            } else {
                                if (refreshLayout != null) {
                                    // An empty later page tells the refresh layout that there is
                                    // no more data to load.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // Any failure ends the loading state and shows the code and message in the
                        // empty view, whose reload listener retries page 1.
                        hideLoading();
                        if (refreshLayout != null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        if (pageLoading != null) {
                            pageLoading.setErrorCode(code, msg);
                        }
                    }
                });
    }

    private void showSkeleton() {
        // Hides the empty view so that only the skeleton covers the list while the first page
        // loads.
        pageLoading.setVisibility(View.GONE);
        buildSkeleton();
    }

    private void hideLoading() {
        if (pageLoading != null) {
            pageLoading.setVisibility(View.GONE);
        }
        // Later pages load in the refresh footer, so only a first-page load has a skeleton to
        // remove.
        if (pageIndex == 1) {
            hideSkeleton();
        }
    }

    private void buildSkeleton() {
        // Places the skeleton item layout over recycler_commodity and gives it the real adapter to
        // wrap; the returned screen is kept for hideSkeleton.
        skeletonScreen = Skeleton.bind(recycler_commodity)
                .adapter(adapter)
                .color(R.color.skeleton_shimmer_color)
                .load(R.layout.skeleton_item_flash_sale_type_commodity)
                .show();
    }

    private void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

}
