/*
 * Hosts the group-buy home screen in a full-screen activity: it loads the layout, sets the status
 * bar mode, places one `GroupBuyHomeFragment` (created with argument 1) into the content container
 * and calls `WQPluginUtil.run()`. `onResume` and `onPause` report the screen by name to the
 * statistics manager.
 */
package com.drasavio.ui.groupBuy;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.belrovio.manager.DHCC_StatisticsManager;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;

@Route(path = "/android/MeituanGroupBuyPage")
public class GroupBuyHomeActivity extends BaseActivity {

    int topOffset = 288;

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_home_group_buy;
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initView() {

        initStatusBar();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Add the fragment only when the container is empty, so a recreated activity whose
        // fragment the manager has already restored does not get a second copy stacked on top.
        if (fm.findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, GroupBuyHomeFragment.newInstance(1)).commit();
        }

        WQPluginUtil.run();
    }

    private void initStatusBar() {
        setStatusBarMode(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same tag string goes to both `onResume` and `onPause` so the statistics manager can
        // pair the two calls.
        DHCC_StatisticsManager.onResume(mContext, "GroupBuyHomeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        DHCC_StatisticsManager.onPause(mContext, "GroupBuyHomeActivity");
    }
}
