/*
 * Lets the user pick the location used by the Meituan screens, either from a device fix or from a
 * Baidu POI keyword search within a chosen city. The current province, city, city id and address
 * are read from `AppConstants.MeituanLocation` at start. A choice is written back to those global
 * fields, a "meituan_location_change" event is posted, and the activity finishes. The city can be
 * switched through a dialog fed by the `MeituanUtils` cache, and each edit of the search box runs
 * a new POI search whose results arrive in `onGetPoiResult`.
 */
package com.drasavio.ui.groupBuy.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrovio.BaseActivity;
import com.belrovio.entity.MeituanProvinceCityListEntity;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_LocationManager;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.TitleBar;
import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.entity.meituan.PoiAddressInfoBean;
import com.drasavio.ui.groupBuy.MeituanUtils;
import com.drasavio.ui.groupBuy.adapter.PoiAddressListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the POI search listener, so the search results come back
 * through the callback methods at the bottom of this class.
 */
public class MeituanCheckLocationActivity extends BaseActivity implements OnGetPoiSearchResultListener {


    @BindView(R.id.mytitlebar)
    TitleBar titleBar;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.et_search_address)
    EditTextWithIcon et_search_address;

    /**
     * 百度地图相关
     */
    @BindView(R.id.poi_address_recyclerView)
    RecyclerView poi_address_recyclerView;
    PoiSearch poiSearch;//百度地理位置搜索
    /**
     * The adapter is built on this list, but fresh search results are handed to it through
     * `setDataList`.
     */
    List<PoiAddressInfoBean> addressList = new ArrayList<>();
    PoiAddressListAdapter addressAdapter;
    /**
     * These hold the last device location fix. The coordinates stay at 0 until a fix arrives, and
     * the "tv_location" click relies on that zero value.
     */
    String locationProvince, locationCity, locationDistrict, locationAddress;
    double latitude, longitude;
    /**
     * These hold the city used for searching and for saving picked results. They start from the
     * global location and can be changed through the city dialog.
     */
    private String provinceName,cityName,cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meituan_check_location;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("选择定位地址");
        titleBar.setFinishActivity(this);
        cityName=AppConstants.MeituanLocation.city;
        provinceName=AppConstants.MeituanLocation.province;
        cityId=AppConstants.MeituanLocation.cityId;
        tv_city.setText(cityName);
        tv_location.setText(AppConstants.MeituanLocation.address);

        //百度地理位置搜索
        poiSearch = PoiSearch.newInstance();
        // `PoiSearch.newInstance()` creates the search object here, and `onDestroy` releases it.
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    protected void initData() {
        //搜索地址
        et_search_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key only hides the keyboard, because the text watcher has already
                // started the search. Returning true consumes every editor action, not just the
                // search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(mContext);
                }
                return true;
            }
        });

        et_search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, sends a new search for the trimmed
                // text in the selected city, asking for the first page of up to 20 results.
                String key = s.toString().trim();
                PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                        .city(cityName)
                        .keyword(key)
                        .scope(2)
                        .pageNum(0)
                        .pageCapacity(20);
                poiSearch.searchInCity(poiCitySearchOption);
            }
        });

        //地址列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        poi_address_recyclerView.setLayoutManager(layoutManager);
        addressAdapter = new PoiAddressListAdapter(mContext, addressList);
        poi_address_recyclerView.setAdapter(addressAdapter);

        // A picked POI stores the dialog-selected province, city and city id together with the
        // POI's own coordinates. The POI name is written to both the address and the district.
        addressAdapter.setItemClickListener((infoBean) -> {
            AppConstants.MeituanLocation.province=provinceName;
            AppConstants.MeituanLocation.city=cityName;
            AppConstants.MeituanLocation.address=infoBean.getName();
            AppConstants.MeituanLocation.district=infoBean.getName();
            AppConstants.MeituanLocation.cityId=cityId;
            AppConstants.MeituanLocation.latitude=infoBean.getLat();
            AppConstants.MeituanLocation.longitude=infoBean.getLon();

            DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));

            finish();


        });
    }


    @OnClick({R.id.tv_location, R.id.view_choose_city,R.id.goto_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Coordinates of exactly 0 mean no fix has arrived yet, and then the globals are
                // left unchanged. The event is still posted and the screen still closes.
                if (latitude != 0 && longitude != 0) {
                    applyLocation(latitude, longitude, locationProvince, locationCity, locationAddress);
                }

                DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));

                finish();
                break;

            case R.id.goto_location:
                tv_location.setText("定位中...");
                // The start time lets the result handler measure how long the fix took.
                long startTime = System.currentTimeMillis();
                DHCC_LocationManager.getInstance().startLocation(mContext, new DHCC_LocationManager.LocationListener() {
                    @Override
                    public void onLocationResult(double latitude, double longitude, String province, String city, String district, String address) {
                        if (!TextUtils.isEmpty(address)) {
                            // A fix that arrives within one second is shown after a further 600 ms
                            // delay, so the "定位中..." text stays on screen briefly. Slower fixes
                            // are shown at once.
                            if (System.currentTimeMillis() - startTime > 1000) {
                                tv_location.setText(address);
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_location.setText(address);
                                    }
                                }, 600);
                            }
                        }
                        // The fix is stored even when the address is empty, so a later
                        // "tv_location" click can still apply the coordinates.
                        MeituanCheckLocationActivity.this.latitude = latitude;
                        MeituanCheckLocationActivity.this.longitude = longitude;
                        locationProvince = province;
                        locationCity = city;
                        locationDistrict = district;
                        locationAddress = address;
                    }

                    @Override
                    public void onLocationChanged(double latitude, double longitude, String province, String city, String district) {

                    }
                });
                break;

            case R.id.view_choose_city:
                //切换城市
                MeituanProvinceCityListEntity cityEntity = MeituanUtils.getCachedCityEntity(mContext);
                // The dialog opens only after `MeituanUtils.requestCityList` has filled the cache.
                // Until then, the click does nothing.
                if (cityEntity==null)return;

                DHCC_DialogManager.getManager(mContext).showMeituanCityDialog(provinceName, cityName, cityEntity, new DHCC_DialogManager.OnMeituanCityDialogListener() {
                    @Override
                    public void onCitySelected(String province, String city, String cityid) {

                        // Picking a city changes only the local search city, and the global
                        // location is written only when a result is chosen.
                        provinceName = province;
                        cityName=city;
                        cityId=cityid;
                        tv_city.setText(StringUtils.nullToEmpty(city));
                    }
                });

                break;
        }
    }

    /**
     * The city id is looked up by matching names against the cached city list, so it is null if
     * there is no cache or no name matches. The district comes from the stored fix, not from a
     * parameter.
     */
    private void applyLocation(double latitude, double longitude, String province, String city, String address) {
        AppConstants.MeituanLocation.province = province;
        AppConstants.MeituanLocation.city = city;
        AppConstants.MeituanLocation.cityId = MeituanUtils.findCityId(mContext,province,city);
        AppConstants.MeituanLocation.address = address;
        AppConstants.MeituanLocation.district = locationDistrict;
        AppConstants.MeituanLocation.longitude = longitude;
        AppConstants.MeituanLocation.latitude = latitude;
    }


    /**
     * ******************************************百度搜索地址**********************************************************************************
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed or empty search hides the list but leaves the adapter's old data as it was.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未找到相关结果
            poi_address_recyclerView.setVisibility(View.GONE);
            return;
        }

        List<PoiInfo> poiList = poiResult.getAllPoi();
        if (poiList == null) {
            poiList = new ArrayList<>();
        }
        List<PoiAddressInfoBean> list = new ArrayList<>();
        // The current query text is copied into each result bean.
        String pattern = et_search_address.getText().toString().trim();
        for (int j = 0; j < poiList.size(); j++) {
            PoiInfo info = poiList.get(j);
            String address = info.address;
            String title = info.name;
            double lat = info.location.latitude;
            double lng = info.location.longitude;
            PoiAddressInfoBean infoBean = new PoiAddressInfoBean(pattern, title, address, lat, lng);
            list.add(infoBean);
        }
        // When the query is non-empty, a blank entry with empty strings and zero coordinates is
        // added after the results, so the list has at least one row and stays visible.
        if (!TextUtils.isEmpty(pattern)) {
            list.add(new PoiAddressInfoBean("", "", "", 0, 0));
        }
        addressAdapter.setDataList(list);
        poi_address_recyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        //获取POI检索结果
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        //获取Place详情页检索结果
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        //获取室内图检索结果
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the Baidu search object created in `initView`.
        poiSearch.destroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (et_search_address != null)        //失去焦点隐藏虚拟键盘
            KeyboardUtils.hideSoftInput(et_search_address);
    }


}
