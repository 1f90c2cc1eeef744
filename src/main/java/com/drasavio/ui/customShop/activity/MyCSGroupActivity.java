/*
 * Lists the current user's group buys in pages of 10 through DHCC_RecyclerViewHelper. A row tap
 * opens a goods detail, and a tap on the order-info child view opens the order list. The helper
 * calls createAdapter, loadData and handleItemClick, and afterInit attaches the child-click
 * listener to the adapter it gets from getAdapter.
 */
package com.drasavio.ui.customShop.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovio.BaseActivity;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.recyclerview.DHCC_RecyclerViewHelper;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavio.R;
import com.drasavio.entity.customShop.MyGroupEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.customShop.adapter.MyCSGroupListAdapter;

/**
 * <p>我的拼团</p>
 */
@Route(path = "/android/MyCSGroupPage")
public class MyCSGroupActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_cs_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的拼团");
        new DHCC_RecyclerViewHelper<MyGroupEntity.ListBean>(findViewById(R.id.refreshLayout)) {

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The avatar is read once, when the adapter is built, and the same value is given
                // to every row; getUserInfo must return a user at this point.
                return new MyCSGroupListAdapter(dataList, UserManager.getInstance().getUserInfo().getAvatar());
            }

            @Override
            protected void loadData() {
                // Page size is fixed at 10; getPage supplies the page being loaded.
                RequestManager.myGroupList(getPage(), 10, new SimpleHttpCallback<MyGroupEntity>(mContext) {
                    @Override
                    public void success(MyGroupEntity entity) {
                        super.success(entity);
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
                MyGroupEntity.ListBean item = (MyGroupEntity.ListBean) adapter.getItem(position);
                // Each group needs at least one goods entry, because the first entry's goods_id is
                // what opens.
                PageManager.openGoodsDetail(mContext, item.getGoods_list().get(0).getGoods_id(), "", 0);
            }

            @Override
            protected void afterInit() {
                // The base setup runs first, so getAdapter below returns the adapter.
                super.afterInit();
                getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
                    // Only the order-info view is handled; other child clicks do nothing.
                    if (view.getId() == R.id.tv_order_info) {
                        ARouter.getInstance().build("/android/CustomShopOrderListPage").navigation(mContext);
                    }
                });
            }
        };
    }
}
