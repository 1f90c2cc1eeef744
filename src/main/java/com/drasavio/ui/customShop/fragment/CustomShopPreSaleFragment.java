/*
 * Shows a paged, refreshable list of pre-sale or limited-time-sale goods, chosen by the two ints
 * passed to newInstance. newInstance stores them in the arguments and onCreate reads them back.
 * initView then builds a DHCC_RecyclerViewHelper; both its loadData and the public search go
 * through requestData. requestData picks the endpoint by actType, asks for 10 items per page,
 * closes any progress dialog and feeds the result or error back to the helper. When the view is
 * destroyed, the adapter's timers are cancelled.
 */
package com.drasavio.ui.customShop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.DHCC_BasePageFragment;
import com.belrovio.manager.recyclerview.DHCC_RecyclerViewHelper;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSPreSaleEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.customShop.adapter.CustomShopPreSaleListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomShopPreSaleFragment extends DHCC_BasePageFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String keyword;
    private int actType;
    private int actState;

    private DHCC_RecyclerViewHelper<CSPreSaleEntity.ListBean> listHelper;

    /**
     * ACT_TYPE selects the request (0 for pre-sale, any other value for limited-time sale), and
     * ACT_STATE is passed to the request unchanged.
     */
    public static CustomShopPreSaleFragment newInstance(int actType, int actState) {
        CustomShopPreSaleFragment fragment = new CustomShopPreSaleFragment();
        Bundle args = new Bundle();
        args.putInt("ACT_TYPE", actType);
        args.putInt("ACT_STATE", actState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay 0, which selects the pre-sale request.
        if (getArguments() != null) {
            actType = getArguments().getInt("ACT_TYPE");
            actState = getArguments().getInt("ACT_STATE");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_custom_shop_pre_sale;
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        listHelper = new DHCC_RecyclerViewHelper<CSPreSaleEntity.ListBean>(refreshLayout) {

            @Override
            protected View getHeadView() {
                return inflateView(R.layout.empty_head_view);
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter receives the helper's dataList and the sale type read in onCreate.
                return new CustomShopPreSaleListAdapter(dataList, CustomShopPreSaleFragment.this.actType);
            }

            @Override
            protected void loadData() {
                // A page-1 load through the helper clears the keyword, so a refresh drops any
                // earlier search; search() calls requestData directly and keeps its keyword.
                if (getPage() == 1) {
                    CustomShopPreSaleFragment.this.keyword = "";
                }
                CustomShopPreSaleFragment.this.requestData(getPage());
            }

            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.handleItemClick(adapter, view, position);
                CSPreSaleEntity.ListBean item = (CSPreSaleEntity.ListBean) adapter.getItem(position);
                if (item != null) {
                    // Opens goods detail by the item's id, with an empty second argument and 0; a
                    // null item does nothing.
                    PageManager.openGoodsDetail(CustomShopPreSaleFragment.this.mContext, item.getId(), "", 0);
                }
            }

            @Override
            protected void afterInit() {
                super.afterInit();
                BaseQuickAdapter adapter = getAdapter();
                if (adapter instanceof CustomShopPreSaleListAdapter) {
                    ((CustomShopPreSaleListAdapter) adapter).setOnTimeFinishListener(new CustomShopPreSaleListAdapter.OnTimeFinishListener() {
                    });
                }
            }
        };

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }


    public void search(String keyword) {
        this.keyword = keyword;
        // Resetting the helper to page 1 before requesting keeps its page counter consistent with
        // the first-page request sent here.
        listHelper.setPage(1);
        showProgressDialog();
        requestData(1);
    }

    private void requestData(int page) {
        SimpleHttpCallback callback = new SimpleHttpCallback<CSPreSaleEntity>(mContext) {
            @Override
            public void success(CSPreSaleEntity entity) {
                super.success(entity);
                // The dialog is dismissed on both success and error because search() shows it
                // before requesting.
                CustomShopPreSaleFragment.this.dismissProgressDialog();
                listHelper.onLoadSuccess(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                CustomShopPreSaleFragment.this.dismissProgressDialog();
                listHelper.onLoadFailed(code, msg);
            }
        };
        // Both calls use a fixed page size of 10 and turn a null keyword into an empty string.
        if (actType == 0) {
            RequestManager.presale(actState, page, 10, StringUtils.nullToEmpty(keyword), callback);
        } else {
            RequestManager.limitTimeSale(actState, page, 10, StringUtils.nullToEmpty(keyword), callback);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the adapter's timers when the view is torn down; the instanceof check also skips
        // a null adapter.
        BaseQuickAdapter adapter = listHelper.getAdapter();
        if (adapter instanceof CustomShopPreSaleListAdapter) {
            ((CustomShopPreSaleListAdapter) adapter).cancelTimers();
        }
    }

}
