/*
 * Shows a paged, pull-to-refresh list of seckill goods under a header banner, filtered by a string
 * parameter supplied when the fragment is created. The list helper built in initData asks for each
 * page through requestData, which calls the seckill request and passes its result or error back to
 * the helper. The header is inflated by the helper and sized and filled by bindHead, and tapping
 * an item opens its goods detail page.
 */
package com.drasavio.ui.customShop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.DHCC_BasePageFragment;
import com.belrovio.entity.CSActSettingEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.recyclerview.DHCC_RecyclerViewHelper;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.refresh.ShipRefreshHeader;
import com.drasavio.R;
import com.drasavio.entity.customShop.SecKillEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.customShop.adapter.SeckillListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CSSecKillFragment extends DHCC_BasePageFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DHCC_RecyclerViewHelper<SecKillEntity.ListBean> listHelper;

    /**
     * The parameter is stored under "PARAM_KEY" and read back in onCreate.
     */
    public static CSSecKillFragment newInstance(String param) {
        CSSecKillFragment fragment = new CSSecKillFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_KEY", param);
        fragment.setArguments(args);
        return fragment;
    }

    private String param;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments param stays null; requestData sends it as an empty string then.
            param = getArguments().getString("PARAM_KEY");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_c_s_sec_kill;
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The helper is built here, after initView, because it needs the refresh layout already
        // found in the root view.
        listHelper = new DHCC_RecyclerViewHelper<SecKillEntity.ListBean>(refreshLayout) {

            @Override
            protected void initRefreshLayout() {
                super.initRefreshLayout();
                refreshLayout.setRefreshHeader(new ShipRefreshHeader(CSSecKillFragment.this.mContext, Color.WHITE));
            }

            @Override
            protected View getHeadView() {
                View headView = inflateView(R.layout.head_cs_sec_kill);
                CSSecKillFragment.this.bindHead(headView);
                return headView;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new SeckillListAdapter(dataList);
            }

            @Override
            protected void loadData() {
                // The helper supplies the page number, and the reply comes back to it through
                // onLoadSuccess or onLoadFailed in requestData.
                CSSecKillFragment.this.requestData(getPage());
            }

            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.handleItemClick(adapter, view, position);
                // A null item from the adapter is ignored, so no detail page opens.
                SecKillEntity.ListBean item = (SecKillEntity.ListBean) adapter.getItem(position);
                if(item != null) {
                    PageManager.openGoodsDetail(CSSecKillFragment.this.mContext,item.getId(),"",0);
                }
            }
        };

    }

    private void bindHead(View headView) {
        ImageView iv_head_bg = headView.findViewById(R.id.iv_head_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_head_bg.getLayoutParams();
        // The banner keeps a 71:26 width-to-height ratio across the screen width minus 10dp on
        // each side; with a 1080px screen and 10dp as 30px, (1080 − 60) × 26 / 71 ≈ 373.5, cast
        // down to 373px.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth(mContext) - CommonUtils.dpToPx(mContext, 10.0f) * 2) * 26 / 71f);

        CSActSettingEntity actSettingEntity = AppConfigManager.getInstance().getActSetting("com.xinzgou.app");
        // Without an activity setting the banner URL is empty; it is loaded with corner radius 8
        // and the default picture drawable as the fallback.
        ImageLoader.loadRoundImage(mContext, iv_head_bg, actSettingEntity == null ? "" : StringUtils.nullToEmpty(actSettingEntity.getShop_seckill_top_bg()), 8, R.drawable.ic_pic_default);
    }

    @Override
    protected void lazyInitData() {

    }


    private void requestData(int page) {
        // Pages are requested ten items at a time.
        RequestManager.seckill(StringUtils.nullToEmpty(param), page, 10, new SimpleHttpCallback<SecKillEntity>(mContext) {
            @Override
            public void success(SecKillEntity entity) {
                super.success(entity);
                // The base success handler runs before the list is handed to the helper.
                listHelper.onLoadSuccess(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                // Failures skip the base handler and go straight to the helper with their code and
                // message.
                listHelper.onLoadFailed(code, msg);
            }
        });

    }
}
