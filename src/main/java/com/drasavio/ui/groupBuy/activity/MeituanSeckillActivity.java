/*
 * Fetches seckill sessions for the stored Meituan city and builds one pager tab per session,
 * titled with its start time. Each tab holds a MeituanSeckillTabFragment for that session's
 * show_id. initView only wires the back button. The pager and tabs are set up in initData, and
 * only after the request succeeds.
 */
package com.drasavio.ui.groupBuy.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.belrovio.base.DHCC_BaseFragmentPagerAdapter;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.entity.meituan.SeckillTimeListEntity;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.groupBuy.fragment.MeituanSeckillTabFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>美团秒杀页面：每个场次一个Tab</p>
 */
@Route(path = "/android/MeituanSeckillPage")
public class MeituanSeckillActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_meituan_seckill;
    }

    @Override
    protected void initView() {
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Sends platform code 2 and the city id held in AppConstants.MeituanLocation.
        RequestManager.meituanGetSecKillSession(2, AppConstants.MeituanLocation.cityId, new SimpleHttpCallback<SeckillTimeListEntity>(mContext) {
            @Override
            public void success(SeckillTimeListEntity entity) {
                super.success(entity);
                List<SeckillTimeListEntity.TimeBean> list = entity.getList();
                if (list.isEmpty()) {// SlidingTabLayout 不接受空标题
                    // With no sessions the pager is left with no adapter.
                    return;
                }
                ArrayList<Fragment> fragments = new ArrayList<>();
                String[] titles = new String[list.size()];
                // Formats in 24-hour time using the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                for (int i = 0; i < list.size(); i++) {
                    // Timestamps are in seconds, so multiplying by 1000 gives the milliseconds
                    // Date needs; for example 1700000000 becomes 1700000000000.
                    titles[i] = format.format(new Date(list.get(i).getStart_time_timestamp() * 1000));
                    // Fragment i and title i share an index, so the tab order follows the server's
                    // list order.
                    fragments.add(new MeituanSeckillTabFragment(list.get(i).getShow_id()));
                }
                ViewPager viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(new DHCC_BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
                ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager, titles);
            }
        });
    }
}
