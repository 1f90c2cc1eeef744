/*
 * Subclasses supply the adapter and a loadData that fetches page getPage(), and they must answer
 * with onLoadSuccess or onLoadFailed. The helper wires pull-to-refresh and load-more to reset or
 * advance the page, and it shows an EmptyView while loading and on failure. The constructor does
 * all the setup and fires the first loadData. Because of that, the subclass overrides it calls run
 * before the subclass's own field initializers.
 */
package com.belrovio.manager.recyclerview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.ToastUtils;
import com.belrovio.widget.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

// Paged list: the first RecyclerView inside the refresh layout, a BRVAH adapter, pages of PAGE_SIZE starting at 1.
public abstract class DHCC_RecyclerViewHelper<T> {

    /**
     * A page shorter than this ends load-more. For example, 10 items leaves more to load, while 9
     * marks no more data.
     */
    private static final int PAGE_SIZE = 10;

    protected SmartRefreshLayout refreshLayout;
    protected List<T> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private EmptyView emptyView;
    private int page = 1;

    public DHCC_RecyclerViewHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Takes the first direct RecyclerView child, and the loop stops once one is found. The
        // layout must have one, or the next line throws a NullPointerException.
        for (int i = 0; recyclerView == null && i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
            }
        }
        // A layout manager set in XML is kept, and only a missing one is replaced by a vertical
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(refreshLayout.getContext()));
        }
        initRefreshLayout();
        adapter = createAdapter();
        View headView = getHeadView();
        if (headView != null) {
            // The header is added before the adapter is attached, so it is in the list from the
            // first layout.
            adapter.addHeaderView(headView);
        }
        adapter.setOnItemClickListener(this::handleItemClick);
        emptyView = new EmptyView(refreshLayout.getContext());
        // A reload from the empty view always restarts at page 1.
        emptyView.setOnReloadListener(() -> {
            page = 1;
            loadData();
        });
        // The loading state shows until the first result or failure replaces it.
        emptyView.startLoading();
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        afterInit();
        loadData();
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData();

    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh restarts at page 1, so onLoadSuccess replaces the list instead of
                // appending to it.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before loadData so the subclass reads the next page, and
                // onLoadFailed steps it back.
                page++;
                loadData();
            }
        });
    }

    protected View getHeadView() {
        return null;
    }

    protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void afterInit() {
    }

    /**
     * Inflated with the RecyclerView as parent but not attached, so the item's layout params are
     * resolved against it.
     */
    protected View inflateView(int layoutRes) {
        return LayoutInflater.from(refreshLayout.getContext()).inflate(layoutRes, recyclerView, false);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void onLoadSuccess(List<T> list) {
        // A null result counts as an empty page. On page 1 it clears the list, and on any page it
        // ends load-more.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            // Puts the empty view into the 5007 state, which the adapter shows if this first page
            // has no items.
            emptyView.setErrorCode(5007, "");
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // For example, page 2 returns 7 items, and since 7 < 10 load-more ends with no more data.
        if (list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onLoadFailed(int code, String msg) {
        ToastUtils.show(refreshLayout.getContext(), msg);
        // A failed first page empties the list so the empty view shows the error. A failed later
        // page undoes the increment, so the next load-more asks for the same page again.
        if (page == 1) {
            emptyView.setErrorCode(code, msg);
            adapter.setNewData(null);
        } else {
            page--;
        }
        // Both are finished because the failed request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
