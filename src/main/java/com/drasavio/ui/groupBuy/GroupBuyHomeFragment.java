/*
 * Drives a group-buy home screen: it locates the user, then loads a seckill (flash-sale) strip and
 * one pager tab per top-level category for that city. It also runs four filter popups
 * (sub-category, business district or radius, sort order, goods filter) whose choices go into the
 * object from MeituanFilterInfoBean.getIntance() and are pushed to the current tab through
 * applyFilter. Location results are written to static fields in AppConstants, and every request
 * reads the city id and coordinates from there. After a location change or a tab switch, the
 * cached category and district data and the filter state are cleared, so the next filter tap
 * fetches fresh data.
 */
package com.drasavio.ui.groupBuy;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.DHCC_BaseFragmentPagerAdapter;
import com.belrovio.base.DHCC_BasePageFragment;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_LocationManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.TimeCountDownButton;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.entity.meituan.BusinessListEntity;
import com.drasavio.entity.meituan.CityCategoryListEntity;
import com.drasavio.entity.meituan.MeituanFilterInfoBean;
import com.drasavio.entity.meituan.SeckillTabListEntity;
import com.drasavio.entity.meituan.SeckillTimeListEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.PopWindowManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.groupBuy.adapter.MeituanSeckillHorizontalAdapter;
import com.drasavio.ui.groupBuy.fragment.MeituanTabFragment;
import com.drasavio.util.SoftKeyBoardListener;
import com.drasavio.widget.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 美团团购首页 Fragment.
 */
public class GroupBuyHomeFragment extends DHCC_BasePageFragment {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Delay in milliseconds before a filter popup is shown. The app bar listener sets it to 0
     * while the bar is collapsed and to 300 otherwise. Because the field is static, every instance
     * of this fragment shares one value.
     */
    private static long pageLoadDelay = 300L;

    /**
     * Positions of the last chosen row in the two-level business popup, passed back in so the
     * popup reopens on the same selection; a tab switch resets both to 0.
     */
    int businessFirstIndex,businessSecondIndex;

    @BindView(R.id.statusbar_bg)
    View statusbarBg;

    @BindView(R.id.bar_back)
    View bar_back;
    @BindView(R.id.group_buy_tab_type)
    SlidingTabLayout tabLayout;
    @BindView(R.id.group_buy_viewPager)
    ShipViewPager myViewPager;

    @BindView(R.id.tv_meituan_location)
    TextView tv_meituan_location;

    @BindView(R.id.recycler_view_seckill_goods)
    RecyclerView recycler_view_seckill_goods;
    @BindView(R.id.seckill_goods_tips)
    TextView seckill_goods_tips;
    @BindView(R.id.commodity_time_bt)
    TimeCountDownButton commodity_time_bt;

    @BindView(R.id.meituan_search_et)
    EditTextWithIcon search_et;

    @BindView(R.id.tv_filter_1)
    TextView tv_filter_1;
    @BindView(R.id.tv_filter_2)
    TextView tv_filter_2;
    @BindView(R.id.tv_filter_3)
    TextView tv_filter_3;
    @BindView(R.id.tv_filter_4)
    TextView tv_filter_4;
    @BindView(R.id.icon_filter_1)
    ImageView icon_filter_1;
    @BindView(R.id.icon_filter_2)
    ImageView icon_filter_2;
    @BindView(R.id.icon_filter_3)
    ImageView icon_filter_3;
    @BindView(R.id.icon_filter_4)
    ImageView icon_filter_4;
    @BindView(R.id.view_filter_1)
    View view_filter_1;
    @BindView(R.id.view_filter_2)
    View view_filter_2;
    @BindView(R.id.view_filter_3)
    View view_filter_3;
    @BindView(R.id.view_filter_4)
    View view_filter_4;

    /**
     * Each reference holds the last popup of its kind. Whether one is showing decides toggling in
     * onFilterTabClicked, and all four are dismissed when the keyboard opens or the filters reset.
     */
    private PopupWindow categoryPopup;
    private PopupWindow businessPopup;
    private PopupWindow sortPopup;
    private PopupWindow goodsFilterPopup;
    /**
     * Read from the fragment arguments. Only INTENT_SELECT_PLATFORM_HOME shows the back button and
     * starts locating inside initView.
     */
    private int intentType;

    /**
     * 此打开方式下显示返回键并立即定位
     */
    private static final int INTENT_SELECT_PLATFORM_HOME = 1;

    //商品筛选数据
    private PopWindowManager.MeituanGoodsFilterConditionBean filterCondition =
            new PopWindowManager.MeituanGoodsFilterConditionBean("", "", 0);
    boolean loaded = false;

    /**
     * One tab fragment per top-level category, rebuilt on each loadCityCategories success; pager
     * positions index into this list.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    //记录当前 Tab Fragment
    private MeituanTabFragment currentTabFragment;

    /**
     * 当前 Tab 的分类 id
     */
    private String categoryId;

    /**
     * 当前 Tab 下的子分类
     */
    private List<CityCategoryListEntity.CategoriesBean> categories;

    /**
     * 商圈 listview 原始数据
     */
    List<BusinessListEntity.DistrictInfosBean> districtInfos;

    /**
     * 商圈 listview 组装数据
     */
    private Map<String, List<BusinessListEntity.DistrictInfosBean>> districtRegionMap;

    /**
     * Only the intent type travels in the arguments bundle, under the same key that onCreate reads
     * back.
     */
    public static GroupBuyHomeFragment newInstance(int intentType) {
        GroupBuyHomeFragment fragment = new GroupBuyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_TYPE", intentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, intentType stays 0, so the back button is hidden and locating waits
        // for lazyInitData.
        if (getArguments() != null) {
            intentType = getArguments().getInt("INTENT_TYPE");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_buy_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Sizes the status bar placeholder to the real status bar height so the header content
        // starts below it.
        statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);

        commodity_time_bt.setTextSize(11);
        commodity_time_bt.setDotColor(ColorUtils.parseColor("#333333"));
        seckill_goods_tips.setText("查看更多");
        search_et.setCursorVisible(false);

        // Registration here is paired with unregister in onDestroyView, so events reach this
        // fragment only while its views exist.
        DHCC_EventBusManager.getInstance().register(this);

        // pageLoadDelay follows the app bar. When collapsed, popups can open at once; otherwise
        // filter taps call setExpanded(false) and the popup is held back 300 ms while the bar
        // collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.COLLAPSED) {
                    pageLoadDelay = 0L;
                } else {
                    pageLoadDelay = 300L;
                }
            }
        });

        // The keyboard search action does the same as the search button: it stores the typed text
        // as keywords on the shared filter object and reapplies it to the current tab.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                    intance.setKey_words(search_et.getText().toString());
                    if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
                    KeyboardUtils.hideKeyboard(mContext);
                }

                // Returning true for every action means this listener consumes all editor actions,
                // not just search.
                return true;
            }
        });

        // Opening the keyboard closes any filter popup and collapses the app bar so the search
        // field stays visible. The cursor is shown only while the keyboard is up.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
                //软键盘弹起
                if (categoryPopup != null) categoryPopup.dismiss();
                if (businessPopup != null) businessPopup.dismiss();
                if (sortPopup != null) sortPopup.dismiss();
                if (goodsFilterPopup != null) goodsFilterPopup.dismiss();
                appBarLayout.setExpanded(false);
                search_et.setCursorVisible(true);
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                search_et.setCursorVisible(false);
            }
        });

        // Clears any filter state left on the shared filter object before this screen builds its
        // first tab.
        MeituanFilterInfoBean.reset();

        MeituanUtils.requestCityList(mContext);

        // In this mode, locating starts at once in initView; lazyInitData also starts locating, so
        // results may arrive twice.
        if (intentType == INTENT_SELECT_PLATFORM_HOME) {
            bar_back.setVisibility(View.VISIBLE);
            DHCC_LocationManager.getInstance().startLocation(mContext, new DHCC_LocationManager.LocationListener() {
                @Override
                public void onLocationResult(double locationLat, double locationLon, String province, String city, String district, String address) {
                    // Stores province, city, district and coordinates in the static location
                    // fields before any request, because the seckill and category requests read
                    // the city id from there.
                    saveLocation(locationLat, locationLon, province, city, district);
                    AppConstants.MeituanLocation.address = address;
                    //只有定位成功才会加载数据
                    if (!(locationLat == 0 && locationLon == 0)) {
                        // A result of exactly (0, 0) is taken as a failed fix, so nothing is
                        // loaded; the stored fields still get the zero values.
                        loadSeckillSession();
                        loadCityCategories();
                    }
                    // The location label keeps its previous text when no district comes back.
                    if (!TextUtils.isEmpty(district)) {
                        tv_meituan_location.setText(district);
                    }
                }

                @Override
                public void onLocationChanged(double lat, double lng, String province, String city, String district) {

                }
            });

        } else {
            bar_back.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyInitData() {
        // Runs when the page first becomes visible and does the same work as the location branch
        // in initView. It also null-checks the label because the callback may arrive after the
        // views are gone.
        DHCC_LocationManager.getInstance().startLocation(mContext, new DHCC_LocationManager.LocationListener() {

            @Override
            public void onLocationResult(double locationLat, double locationLon, String province, String city, String district, String address) {
                saveLocation(locationLat, locationLon, province, city, district);
                AppConstants.MeituanLocation.address = address;
                //只有定位成功才会加载数据
                if (!(locationLat == 0 && locationLon == 0)) {
                    loadSeckillSession();
                    loadCityCategories();
                }
                if (!TextUtils.isEmpty(district) && tv_meituan_location != null) {
                    tv_meituan_location.setText(district);
                }
            }

            @Override
            public void onLocationChanged(double lat, double lng, String province, String city, String district) {

            }
        });
    }

    @OnClick({R.id.bar_back, R.id.meituan_search_bt, R.id.seckill_goods_tips, R.id.tv_meituan_location
            , R.id.view_filter_1, R.id.view_filter_2, R.id.view_filter_3, R.id.view_filter_4})
    public void onViewClicked(View view) {
        // Each filter area forwards its own label and arrow icon, and onFilterTabClicked picks the
        // popup from the label's id.
        switch (view.getId()) {
            case R.id.tv_meituan_location:
                PageManager.startMeituanLocationPage(mContext);
                break;
            case R.id.seckill_goods_tips:
                PageManager.openMeituanSeckillPage(mContext);
                break;
            case R.id.meituan_search_bt:
                // Sends the current search text as keywords without closing the keyboard, unlike
                // the keyboard search action.
                MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                intance.setKey_words(search_et.getText().toString());
                if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
                break;
            case R.id.view_filter_1:
                onFilterTabClicked(tv_filter_1, icon_filter_1);
                break;
            case R.id.view_filter_2:
                onFilterTabClicked(tv_filter_2, icon_filter_2);
                break;
            case R.id.view_filter_3:
                onFilterTabClicked(tv_filter_3, icon_filter_3);
                break;
            case R.id.view_filter_4:
                onFilterTabClicked(tv_filter_4, icon_filter_4);
                break;
            case R.id.bar_back:
                // Finishes the hosting activity, which is why the back button only matters in the
                // platform-home intent type.
                getActivity().finish();
                break;

        }
    }


    //接收消息，刷新秒杀或位置相关数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        // Events that are not DHCC_EventBusBean are ignored. Of those, only the seckill-refresh
        // and location-change types do anything.
        if (event instanceof DHCC_EventBusBean) {
            String type = ((DHCC_EventBusBean) event).getType();
            switch (type) {
                case "meituan_seckill_refresh":
                    loadSeckillSession();
                    break;
                case "meituan_location_change":
                    // 切换了位置, 需要重新构造一些数据
                    categories = null;
                    // Clearing these caches makes the next category or district tap fetch data for
                    // the new city instead of reusing the old lists.
                    districtRegionMap = null;
                    districtInfos = null;

                    loadSeckillSession();
                    loadCityCategories();
                    // The district comes from the static location fields, which the location page
                    // is expected to have updated; null is shown as empty.
                    tv_meituan_location.setText(StringUtils.nullToEmpty(AppConstants.MeituanLocation.district));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DHCC_EventBusManager.getInstance().unregister(this);
    }

    //先获取秒杀场次
    private void loadSeckillSession() {
        // Only the first session in the returned list is used. Its show id drives
        // loadSeckillGoods, and its start and end times drive the countdown.
        RequestManager.meituanGetSecKillSession(2, AppConstants.MeituanLocation.cityId, new SimpleHttpCallback<SeckillTimeListEntity>(mContext) {
            @Override
            public void success(SeckillTimeListEntity dataBean) {
                super.success(dataBean);
                List<SeckillTimeListEntity.TimeBean> list = dataBean.getList();
                if(list==null){
                    list = new ArrayList<>();
                }
                // An empty or null list hides the countdown and clears the goods strip, so stale
                // items from a previous city don't remain.
                if(list.size()>0){
                    String show_id = list.get(0).getShow_id();
                    long startTimestamp = list.get(0).getStart_time_timestamp();
                    long endTimestamp = list.get(0).getEnd_time_timestamp();
                    // The server timestamps are compared in seconds, hence the division of the
                    // millisecond clock by 1000.
                    long currentTimestamp = System.currentTimeMillis()/1000;
                    // Example: start 1000, now 900 gives a session not yet begun, so the countdown
                    // is hidden. Goods for that session are still loaded below either way.
                    if(startTimestamp>currentTimestamp){
                        //活动未开始
                        commodity_time_bt.setVisibility(View.GONE);
                    }else{
                        //活动已开始
                        commodity_time_bt.setVisibility(View.VISIBLE);
                        // The countdown runs to the session end. When it finishes,
                        // loadSeckillSession runs again to pick up the next session, so the strip
                        // keeps refreshing by itself.
                        commodity_time_bt.startCountDown(endTimestamp+"");
                        commodity_time_bt.setOnPresellFinishListener(new TimeCountDownButton.OnTimeFinishListener() {
                            @Override
                            public void onTimeFinish() {
                                //当前活动已结束，获取下一个秒杀活动
                                loadSeckillSession();
                            }
                        });
                    }
                    //获取秒杀商品列表
                    loadSeckillGoods(show_id);
                }else{
                    commodity_time_bt.setVisibility(View.GONE);
                    recycler_view_seckill_goods.setAdapter(null);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    //保存地址信息
    private void saveLocation(double locationLat, double locationLon, String province, String city, String district) {
        // Writes static fields that every later request in this class reads, so this must run
        // before loadSeckillSession and loadCityCategories.
        AppConstants.MeituanLocation.province = province;
        AppConstants.MeituanLocation.city = city;
        // The city id is looked up from the province and city names, not from coordinates; all
        // requests here are keyed by it.
        AppConstants.MeituanLocation.cityId = MeituanUtils.findCityId(mContext, province, city);
        AppConstants.MeituanLocation.district = district;
        AppConstants.MeituanLocation.latitude = locationLat;
        AppConstants.MeituanLocation.longitude = locationLon;
    }

    //加载秒杀商品
    private void loadSeckillGoods(String show_id) {
        // Requests goods for the given session, using the stored city id and coordinates.
        RequestManager.meituanGetSecKillList(2, AppConstants.MeituanLocation.cityId, show_id, 2, AppConstants.MeituanLocation.longitude, AppConstants.MeituanLocation.latitude, 1, new SimpleHttpCallback<SeckillTabListEntity>(mContext) {
            @Override
            public void success(SeckillTabListEntity dataBean) {
                super.success(dataBean);
                List<SeckillTabListEntity.ListBean> list = dataBean.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() == 0) {// 没有秒杀商品则不显示列表
                    recycler_view_seckill_goods.setAdapter(null);
                    return;
                }
                // A new horizontal layout manager and adapter are built on each success. The empty
                // case above sets the adapter to null to hide old goods.
                LinearLayoutManager layoutManager = new LinearLayoutManager(GroupBuyHomeFragment.this.mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recycler_view_seckill_goods.setLayoutManager(layoutManager);
                MeituanSeckillHorizontalAdapter adapter = new MeituanSeckillHorizontalAdapter(GroupBuyHomeFragment.this.mContext,list);
                recycler_view_seckill_goods.setAdapter(adapter);

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    // 获取美团一级分类, 每个分类对应一个 tab
    private void loadCityCategories() {
        showProgressDialog();
        // Parent id "0" asks for top-level categories, and each one becomes a pager tab. The
        // sub-category popup later reuses this request with the current tab's id.
        RequestManager.meituanGetCityCategoryList(2, AppConstants.MeituanLocation.cityId, "0", new SimpleHttpCallback<CityCategoryListEntity>(mContext) {
            @Override
            public void success(CityCategoryListEntity dataBean) {
                super.success(dataBean);
                List<CityCategoryListEntity.CategoriesBean> list = dataBean.getList();

                // With no categories the pager keeps whatever it had before; only the progress
                // dialog is closed.
                if (list == null || list.isEmpty()) {// 如果没获取到分类, 则不加载美团数据
                    dismissProgressDialog();
                    return;
                }
                List<String> listNames = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    listNames.add(list.get(i).getName());
                }
                // 通过list category id 的不同, 获取不同的tab fragment
                String[] titles = listNames.toArray(new String[listNames.size()]);
                // Titles and fragments are built in the same order as list, so pager position i,
                // titles[i], tabFragments[i] and list.get(i) all refer to one category.
                tabFragments = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    tabFragments.add(new MeituanTabFragment(list.get(i).getId()));
                }
                // On a reload, the tab strip is moved back to the first tab before the new adapter
                // replaces the old pages.
                if (myViewPager.getAdapter() != null && tabFragments.size() > 0) {
                    tabLayout.setCurrentTab(0);
                }

                // Clears the old pages and page listeners. Without clearOnPageChangeListeners, a
                // listener from an earlier load would keep indexing the old list and fragments.
                myViewPager.removeAllViewsInLayout();
                myViewPager.clearOnPageChangeListeners();
                DHCC_BaseFragmentPagerAdapter adapter = new DHCC_BaseFragmentPagerAdapter(getChildFragmentManager(), tabFragments, titles);
                myViewPager.setAdapter(adapter);
                tabLayout.setViewPager(myViewPager, titles);
                // The first tab is current after every reload, matching categoryId set just below.
                currentTabFragment = (MeituanTabFragment) tabFragments.get(0);// 记录当前的 Tab Fragment
                // Keeps one neighbouring tab alive on each side of the visible one.
                myViewPager.setOffscreenPageLimit(1);

                dismissProgressDialog();

                // 记录第一个 tab 的分类 id, 切换 tab 时更新
                categoryId = list.get(0).getId();
                // Every tab switch resets all filter state, so a filter from one category never
                // carries over to another.
                myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The listener captures this load's list. That stays correct because a
                        // reload clears this listener before adding a new one.
                        categoryId = list.get(position).getId();
                        // Resets the labels and popups, the shared filter object, the search text,
                        // the business indices and the goods condition. It also drops the
                        // sub-category cache, whose content depends on categoryId.
                        resetFilters();
                        MeituanFilterInfoBean.reset();
                        search_et.setText("");
                        businessFirstIndex = 0;
                        businessSecondIndex = 0;
                        filterCondition = new PopWindowManager.MeituanGoodsFilterConditionBean("", "", 0);
                        categories = null; //切换 category 则分类数据需要重新获取

                        // 更新当前的 Tab Fragment
                        currentTabFragment = (MeituanTabFragment) tabFragments.get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    // 点击分类 tab
    private void showCategoryFilter() {
        // Cached sub-categories are shown after pageLoadDelay, giving the app bar collapse started
        // in onFilterTabClicked time to run.
        if (categories != null) {
            Handler categoryHandler = new Handler();
            categoryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCategoryPopup();
                }
            }, pageLoadDelay);

            return;
        }

        // The request start time lets the success path keep the same minimum delay as the cached
        // path.
        final long beginTime = System.currentTimeMillis();
        RequestManager.meituanGetCityCategoryList(2, AppConstants.MeituanLocation.cityId, categoryId, new SimpleHttpCallback<CityCategoryListEntity>(mContext) {
            @Override
            public void success(CityCategoryListEntity dataBean) {
                super.success(dataBean);

                // Sub-categories of the current tab's categoryId. They stay cached until a tab
                // switch or location change sets categories to null.
                categories = dataBean.getList();
                if (categories == null) {
                    categories = new ArrayList<>();
                }
                // An entry with an empty id is put first, so choosing it sets an empty cat1_id,
                // i.e. no sub-category filter.
                categories.add(0, new CityCategoryListEntity.CategoriesBean("", "全部分类"));

                // With the bar collapsed there is no wait. Otherwise the popup opens at least 300
                // ms after the request began.
                if (pageLoadDelay == 0) {
                    showCategoryPopup();
                } else {
                    // Example: the request took 120 ms, so diffTime is 120 and the popup is posted
                    // 180 ms later, at 300 ms in total; a 450 ms request shows it at once.
                    long diffTime = System.currentTimeMillis() - beginTime;
                    if (diffTime > 300) {
                        showCategoryPopup();
                    } else {
                        Handler categoryHandler = new Handler();
                        categoryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCategoryPopup();
                            }
                        }, 300 - diffTime);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void showCategoryPopup() {
        // The current label is passed in so the popup can mark the chosen row. The returned window
        // is kept for toggling and for dismissal.
        categoryPopup = PopWindowManager.getInstance(mContext).showMeituanClassifyPopup(view_filter_1, tv_filter_1.getText().toString().trim(), categories, new PopWindowManager.MeituanClassifySelectListener() {
            @Override
            public void onSelect(CityCategoryListEntity.CategoriesBean entity) {
                tv_filter_1.setText(entity.getName());
                MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                intance.setCat1_id(entity.getId());
                if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
            }

            @Override
            public void onDismiss() {
                // On close, the arrow turns back down, and the label stays highlighted only if
                // something other than the all-categories entry is chosen.
                updateFilterStyle(tv_filter_1, icon_filter_1, !tv_filter_1.getText().equals("全部分类"), false);
            }
        });
    }

    // 点击排序 tab
    private void showSortPopup() {
        // The sort options are fixed in code; their ids become sort_type on the shared filter
        // object.
        List<CityCategoryListEntity.CategoriesBean> sorts = new ArrayList<>();
        sorts.add(new CityCategoryListEntity.CategoriesBean("1", "离我最近"));
        sorts.add(new CityCategoryListEntity.CategoriesBean("11", "优惠最大"));

        sortPopup = PopWindowManager.getInstance(mContext).showMeituanClassifyPopup(view_filter_3, tv_filter_3.getText().toString().trim(), sorts, new PopWindowManager.MeituanClassifySelectListener() {
            @Override
            public void onSelect(CityCategoryListEntity.CategoriesBean entity) {
                tv_filter_3.setText(entity.getName());
                MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                // Only the sort type changes; other filter fields set earlier remain on the shared
                // object.
                intance.setSort_type(entity.getId());
                if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
            }

            @Override
            public void onDismiss() {
                updateFilterStyle(tv_filter_3, icon_filter_3, !tv_filter_3.getText().equals("离我最近"), false);
            }
        });
    }

    // 点击筛选 tab
    private void showGoodsFilterPopup() {
        // The last confirmed condition is passed in so the popup opens with the previous choices.
        goodsFilterPopup = PopWindowManager.getInstance(mContext).showMeituanGoodsFilterPopup(view_filter_4, filterCondition, new PopWindowManager.MeituanGoodsFilterPopOnClickListener() {
            @Override
            public void onConfirm(PopWindowManager.MeituanGoodsFilterConditionBean conditionBean) {
                // Kept for the next opening and for onDismiss, which decides the highlight from
                // it.
                filterCondition = conditionBean;
                MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                // A deal type of 0 means no deal filter and is sent as an empty string; any other
                // value is sent as its decimal text.
                if (conditionBean.getDealType() == 0) {
                    intance.setDeal_type("");
                } else {
                    intance.setDeal_type(conditionBean.getDealType() + "");
                }
                intance.setLower(conditionBean.getLower());
                intance.setUpper(conditionBean.getUpper());
                if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
                // Highlighted if any of deal type, lower or upper bound is set; for example, a
                // lower bound of "50" alone is enough.
                updateFilterStyle(tv_filter_4, icon_filter_4, !TextUtils.isEmpty(intance.getDeal_type()) || !TextUtils.isEmpty(intance.getLower()) || !TextUtils.isEmpty(intance.getUpper()), false);
            }

            @Override
            public void onDismiss() {
                // On close, the highlight is recomputed from filterCondition, so cancelling leaves
                // the last confirmed state shown.
                updateFilterStyle(tv_filter_4, icon_filter_4, filterCondition.getDealType() != 0 || !TextUtils.isEmpty(filterCondition.getLower())
                        || !TextUtils.isEmpty(filterCondition.getUpper()), false);
            }
        });
    }


    private void loadBusinessDistricts() {
        // Both lists must be cached to skip the request; either being null, as after a location
        // change, forces a refetch.
        if (districtRegionMap != null && districtInfos != null) {
            Handler businessHandler = new Handler();
            businessHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBusinessPopup();
                }
            }, pageLoadDelay);

            return;
        }

        final long beginTime = System.currentTimeMillis();
        // Fetches the districts for the stored city id, with their region lists keyed by district
        // id.
        RequestManager.meituanGetMtBusinessDistrictList(AppConstants.MeituanLocation.cityId, 1, new SimpleHttpCallback<BusinessListEntity>(mContext) {
            @Override
            public void success(BusinessListEntity dataBean) {
                super.success(dataBean);

                districtInfos = dataBean.getDistrict_infos();
                if (districtInfos == null) {
                    districtInfos = new ArrayList<>();
                }
                // A district with an empty id is put first, and the empty-string key added to the
                // map below gives its second-level rows.
                districtInfos.add(0, new BusinessListEntity.DistrictInfosBean("", "附近"));
                // The server map is used as-is and then gets the extra empty-string entry.
                districtRegionMap = dataBean.getDistrict_to_region_maps();

                // districtRegionMap: 片区 id -> 该片区对应的商圈; "" 对应 "附近" 的距离选项
                if (districtRegionMap == null) {
                    districtRegionMap = new HashMap<>();
                }

                // The second-level rows under the first entry are radius choices. Their ids end in
                // "m", which showBusinessPopup uses to tell a radius from a region.
                List<BusinessListEntity.DistrictInfosBean> nearForDestinationList = new ArrayList<>();
                nearForDestinationList.add(new BusinessListEntity.DistrictInfosBean("", "附近"));
                nearForDestinationList.add(new BusinessListEntity.DistrictInfosBean("500m", "500米"));
                nearForDestinationList.add(new BusinessListEntity.DistrictInfosBean("1000m", "1000米"));
                nearForDestinationList.add(new BusinessListEntity.DistrictInfosBean("2000m", "2000米"));
                nearForDestinationList.add(new BusinessListEntity.DistrictInfosBean("5000m", "5000米"));

                // Adding under the empty key links these rows to the district entry with an empty
                // id inserted above.
                districtRegionMap.put("", nearForDestinationList);

                // Same timing rule as the category popup: at once when collapsed, else no sooner
                // than 300 ms after the request began.
                if (pageLoadDelay == 0) {
                    showBusinessPopup();
                } else {
                    long diffTime = System.currentTimeMillis() - beginTime;
                    if (diffTime > 300) {
                        showBusinessPopup();
                    } else {
                        Handler businessHandler = new Handler();
                        businessHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showBusinessPopup();
                            }
                        }, 300 - diffTime );
                    }
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    // 显示附近的商圈
    private void showBusinessPopup() {
        // The saved indices restore the last selection in both columns; the lists are the cached
        // ones built in loadBusinessDistricts.
        businessPopup = PopWindowManager.getInstance(mContext).showMeituanBusinessPopup(view_filter_2, "",businessFirstIndex,businessSecondIndex, districtInfos, districtRegionMap, new PopWindowManager.MeituanBusinessSelectListener() {
            @Override
            public void onSelect(BusinessListEntity.DistrictInfosBean bean,int firstIndex,int secondIndex) {
                businessFirstIndex = firstIndex;
                businessSecondIndex = secondIndex;
                tv_filter_2.setText(StringUtils.nullToEmpty(bean.getName()));
                String id = bean.getId();
                MeituanFilterInfoBean intance = MeituanFilterInfoBean.getIntance();
                // An id containing "m" is a radius. For example, "1000m" sets radii to "1000" and
                // clears region_id; any other id sets region_id and clears radii, so only one of
                // the two is ever applied.
                if (id.contains("m")) {
                    intance.setRadii(bean.getId().replace("m", ""));
                    intance.setRegion_id("");
                } else {
                    intance.setRegion_id(bean.getId());
                    intance.setRadii("");
                }
                if (currentTabFragment != null) currentTabFragment.applyFilter(intance);
            }

            @Override
            public void onDismiss() {
                updateFilterStyle(tv_filter_2, icon_filter_2, !tv_filter_2.getText().equals("附近"), false);
            }
        });
    }

    /**
     * 点击了筛选 Tab
     */
    private void onFilterTabClicked(TextView textView, ImageView imageView) {
        //记录之前正在显示的 popup
        int popupIndex = 0;
        // popupIndex records which popup was open, 1 to 4 in tab order; if more than one was
        // showing, the later check wins. Tapping the tab of the open popup then only closes it, a
        // toggle.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            popupIndex = 1;
        }
        if (businessPopup != null && businessPopup.isShowing()) {
            businessPopup.dismiss();
            popupIndex = 2;
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            popupIndex = 3;
        }
        if (goodsFilterPopup != null && goodsFilterPopup.isShowing()) {
            goodsFilterPopup.dismiss();
            popupIndex = 4;
        }
        // Hiding the keyboard and collapsing the app bar before the popup opens; collapse pairs
        // with the pageLoadDelay wait.
        KeyboardUtils.hideSoftInput(search_et);
        appBarLayout.setExpanded(false);

        // Example: the sort popup is open and the category tab is tapped, so popupIndex is 3 and
        // the category popup opens. Tapping the sort tab instead leaves it closed.
        switch (textView.getId()) {
            case R.id.tv_filter_1:
                if (popupIndex != 1) {
                    showCategoryFilter();
                    updateFilterStyle(textView, imageView, true, true);
                }
                break;
            case R.id.tv_filter_2:
                if (popupIndex != 2) {
                    loadBusinessDistricts();
                    updateFilterStyle(textView, imageView, true, true);
                }
                break;
            case R.id.tv_filter_3:
                if (popupIndex != 3) {
                    // Sort and goods filter need no data, so they only wait pageLoadDelay before
                    // showing.
                    Handler sortHandler = new Handler();
                    sortHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSortPopup();
                        }
                    }, pageLoadDelay);
                    updateFilterStyle(textView, imageView, true, true);
                }
                break;
            case R.id.tv_filter_4:
                if (popupIndex != 4) {
                    Handler goodsFilterHandler = new Handler();
                    goodsFilterHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGoodsFilterPopup();
                        }
                    }, pageLoadDelay);
                    updateFilterStyle(textView, imageView, true, true);
                }
                break;
        }
    }

    /**
     * Orange text marks an active or open filter and grey an idle one; the arrow points up only
     * while its popup is open.
     */
    private void updateFilterStyle(TextView tv, ImageView iv, boolean isSelected, boolean expanded) {
        tv.setTextColor(ColorUtils.parseColor(isSelected ? "#FF8000" : "#999999"));
        iv.setImageResource(expanded ? R.mipmap.icon_meituan_arrows_top : R.mipmap.icon_meituan_arrows_bottom);
    }

    /**
     * Closes every popup and puts all four labels, colours and arrows back to defaults. The filter
     * data itself is reset separately by the caller.
     */
    private void resetFilters() {
        if (categoryPopup != null) {
            categoryPopup.dismiss();
        }
        if (businessPopup != null) {
            businessPopup.dismiss();
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
        if (goodsFilterPopup != null) {
            goodsFilterPopup.dismiss();
        }

        tv_filter_1.setText("全部分类");
        tv_filter_2.setText("附近");
        tv_filter_3.setText("离我最近");
        tv_filter_4.setText("筛选");
        tv_filter_1.setTextColor(ColorUtils.parseColor("#999999"));
        tv_filter_2.setTextColor(ColorUtils.parseColor("#999999"));
        tv_filter_3.setTextColor(ColorUtils.parseColor("#999999"));
        tv_filter_4.setTextColor(ColorUtils.parseColor("#999999"));
        icon_filter_1.setImageResource(R.mipmap.icon_meituan_arrows_bottom);
        icon_filter_2.setImageResource(R.mipmap.icon_meituan_arrows_bottom);
        icon_filter_3.setImageResource(R.mipmap.icon_meituan_arrows_bottom);
        icon_filter_4.setImageResource(R.mipmap.icon_meituan_arrows_bottom);
    }
}
