/*
 * Builds a two-tab pager of CustomShopPreSaleFragment pages, one for each activity state, and
 * forwards searches to the visible tab. Subclasses override actType to reuse the page. Its value
 * chooses the title and is passed to each fragment.
 */
package com.drasavio.ui.customShop.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.belrovio.base.DHCC_BaseFragmentPagerAdapter;
import com.drasavio.R;
import com.drasavio.ui.customShop.fragment.CustomShopPreSaleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * <p>预售页面：每个活动状态一个Tab，可搜索</p>
 */
@Route(path = "/android/CustomShopPreSalePage")
public class CustomShopPreSaleActivity extends BaseActivity {

    /** 0 预售, 1 限时购 */
    protected int actType() {
        // Read several times in initView, so an override must return a constant.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_cs_tabs;
    }

    @Override
    protected void initView() {
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(actType() == 0 ? "预售" : "限时抢购");
        // Titles line up with the fragments: the first tab gets state 1 and the second tab gets
        // state 2.
        String[] titles = {"抢购中", "即将开始"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CustomShopPreSaleFragment.newInstance(actType(), 1));
        fragments.add(CustomShopPreSaleFragment.newInstance(actType(), 2));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The fragment list and titles have the same length and order, as the pager adapter pairs
        // them by index.
        viewPager.setAdapter(new DHCC_BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager, titles);
        EditText etSearch = findViewById(R.id.et_search);
        // Only the tab visible at tap time is searched; for example, text entered on the second
        // tab filters only the state 2 list. The cast holds because each fragment added above is a
        // CustomShopPreSaleFragment.
        findViewById(R.id.tv_search).setOnClickListener(v -> ((CustomShopPreSaleFragment) fragments
                .get(viewPager.getCurrentItem())).search(etSearch.getText().toString()));
    }
}
