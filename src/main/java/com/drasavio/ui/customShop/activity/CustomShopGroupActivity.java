/*
 * Shows group-sale goods in a two-column grid with refresh and paging, and opens a goods detail
 * page on tap. initView sets up the recycler view, then an anonymous DHCC_RecyclerViewHelper ties
 * the adapter, the page requests and the item clicks together. loadData asks RequestManager for
 * the helper's current page, and the callback hands the list back through onLoadSuccess or
 * onLoadFailed. The helper works off the refresh layout it is given.
 */
package com.drasavio.ui.customShop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.belrovio.manager.recyclerview.DHCC_RecyclerViewHelper;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavio.R;
import com.drasavio.entity.customShop.CSGroupSaleEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.customShop.CSGroupItemDecoration;
import com.drasavio.ui.customShop.adapter.CustomShopGroupListAdapter;

/**
 * <p>拼团商品：两列网格</p>
 */
@Route(path = "/android/CustomShopGroupSalePage")
public class CustomShopGroupActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_cs_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("拼团");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new CSGroupItemDecoration(mContext));
        // The helper is not kept in a field; it is tied to the refresh layout it receives.
        new DHCC_RecyclerViewHelper<CSGroupSaleEntity.ListBean>(findViewById(R.id.refreshLayout)) {

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter is built over the helper's dataList, the list that the loaded pages
                // fill.
                return new CustomShopGroupListAdapter(dataList);
            }

            @Override
            protected void loadData() {
                // Page size is fixed at 10, and getPage supplies the page the helper is loading.
                RequestManager.groupSaleList(getPage(), 10, new SimpleHttpCallback<CSGroupSaleEntity>(mContext) {
                    @Override
                    public void success(CSGroupSaleEntity entity) {
                        super.success(entity);
                        // Only the list part of the response is passed on to the helper.
                        onLoadSuccess(entity.getList());
                    }

                    @Override
                    public void error(int code, String msg) {
                        // Failures go to the helper with the server code and message.
                        onLoadFailed(code, msg);
                    }
                });
            }

            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.handleItemClick(adapter, view, position);
                // The cast matches the helper's element type, ListBean.
                CSGroupSaleEntity.ListBean item = (CSGroupSaleEntity.ListBean) adapter.getItem(position);
                // The item id reaches the detail route as goods_id.
                PageManager.openGoodsDetail(mContext, item.getId(), "", 0);
            }
        };
    }
}
