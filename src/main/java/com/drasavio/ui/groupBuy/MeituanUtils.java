/*
 * Builds and reads a local cache of Meituan provinces and their cities, and formats discount
 * labels. `requestCityList` fetches the province list, then fires one city request per province.
 * Each reply is stored in a static map keyed by province id, and only when the map holds as many
 * entries as there are provinces is the whole entity saved through `DataCacheUtils` and the fetch
 * time recorded. `getCachedCityEntity` and `findCityId` read that saved entity back, so they
 * return null until one full fetch has finished.
 */
package com.drasavio.ui.groupBuy;

import android.content.Context;

import com.belrovio.entity.MeituanProvinceCityListEntity;
import com.belrovio.manager.DHCC_SPManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.belrovio.util.DataCacheUtils;
import com.drasavio.manager.RequestManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeituanUtils {
    //用于获取城市列表,先请求省份列表,再根据省份取城市
    //等全部存到本地后再做二级联动
    private static Map<String, List<MeituanProvinceCityListEntity.CategoriesBean>> cityMap = new HashMap<>();
    /**
     * The province response is kept so that the last city callback can attach the city map to it
     * and save it.
     */
    private static MeituanProvinceCityListEntity provinceCityEntity;
    /**
     * The number of provinces is the completion target that each city callback compares against.
     */
    private static List<MeituanProvinceCityListEntity.CategoriesBean> provinceList;

    /**
     * The stored time is written only after every province has its cities, so a run that stops
     * partway keeps the old time and is tried again on the next call.
     */
    public static void requestCityList(Context context) {
        long lastTime = DHCC_SPManager.getInstance().getLong("key_meituan_citys_time", 0L);
        if (System.currentTimeMillis() - lastTime < 60 * 60 * 1000) {//1小时内不请求
            return;
        }
        RequestManager.meituanGetProvinceList(2, new SimpleHttpCallback<MeituanProvinceCityListEntity>(context) {
            @Override
            public void success(MeituanProvinceCityListEntity entity) {
                super.success(entity);

                provinceCityEntity = entity;
                provinceList = entity.getList();
                // All city requests start at once, and their replies can arrive in any order, each
                // on its own callback.
                for (int i = 0; i < provinceList.size(); i++) {
                    requestCitiesOfProvince(context, provinceList.get(i).getId());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Because the map is keyed by province id, a repeated reply for the same province replaces the
     * earlier list and does not raise the count.
     */
    private static void requestCitiesOfProvince(Context context, String provinceId) {
        RequestManager.meituanGetCityList(2, provinceId, new SimpleHttpCallback<MeituanProvinceCityListEntity>(context) {
            @Override
            public void success(MeituanProvinceCityListEntity entity) {
                super.success(entity);

                List<MeituanProvinceCityListEntity.CategoriesBean> cityList = entity.getList();
                cityMap.put(provinceId, cityList);
                // If a province's request fails, the map never reaches the full count, so nothing
                // is saved this time.
                if (cityMap.size() == provinceList.size()) {
                    //全部城市获取到了存到本地
                    provinceCityEntity.setCityMap(cityMap);
                    List<MeituanProvinceCityListEntity> newlist = new ArrayList<>();
                    newlist.add(provinceCityEntity);
                    // The cache holds a one-element list, and `getCachedCityEntity` takes its
                    // first item.
                    DataCacheUtils.save(context,newlist);

                    DHCC_SPManager.getInstance().putLong("key_meituan_citys_time",System.currentTimeMillis());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Returns null when nothing has been saved yet or the saved list is empty.
     */
    public static MeituanProvinceCityListEntity getCachedCityEntity(Context context){
        List<MeituanProvinceCityListEntity> newlist=DataCacheUtils.read(context,MeituanProvinceCityListEntity.class);
        if (newlist!=null&&newlist.size()!=0){
            return newlist.get(0);
        }
        return null;
    }

    /**
     * 查找cityId
     */
    public static String findCityId(Context context, String provinceName,String cityName){
        // Province and city names match loosely: a stored name matches when the given name
        // contains it and is at most two characters longer. For example, "广东省" contains "广东" and
        // is one character longer, so it matches. The first matching city inside the first
        // matching province wins. The method returns null when there is no cache or no match.
        MeituanProvinceCityListEntity cityEntity = getCachedCityEntity(context);
        if (cityEntity!=null){
            List<MeituanProvinceCityListEntity.CategoriesBean> allProvinceList = cityEntity.getList();
            Map<String, List<MeituanProvinceCityListEntity.CategoriesBean>> allCityMap = cityEntity.getCityMap();
            for (int i = 0; i < allProvinceList.size(); i++) {
                String provinceName2 = allProvinceList.get(i).getName();
                if (provinceName.contains(provinceName2)&&provinceName.length()-provinceName2.length()<=2){
                    List<MeituanProvinceCityListEntity.CategoriesBean> cityList = allCityMap.get(allProvinceList.get(i).getId());
                    // A province with no stored city list is treated as having no cities, so the
                    // loop moves on to the next province.
                    if (cityList==null)cityList=new ArrayList<>();

                    for (int j = 0; j < cityList.size(); j++) {
                        String cityName2 = cityList.get(j).getName();
                        if (cityName.contains(cityName2)&&cityName.length()-cityName2.length()<=2){
                            return cityList.get(j).getId();
                        }
                    }
                }
            }
        }
        return null;
    }

    //折扣: 优惠价是市场价的几折, 缺价或市场价为0时为空
    public static String getDiscount(String realPrice, String oriPrice) {
        // Both arguments must be non-null, and any non-numeric text throws `NumberFormatException`
        // from `BigDecimal`.
        if (realPrice.isEmpty() || oriPrice.isEmpty()) {
            return "";
        }
        BigDecimal marketPrice = new BigDecimal(oriPrice);//市场价
        if (marketPrice.signum() == 0) {
            return "";
        }
        BigDecimal dcValue = new BigDecimal(realPrice);//优惠价
        // Worked example: real price 45 and market price 60 give 45 × 10 / 60 = 7.5, which is
        // rounded half-up to one decimal and returned as "7.5折".
        dcValue = dcValue.multiply(new BigDecimal("10")).divide(marketPrice, 1, RoundingMode.HALF_UP);
        // The value already has scale 1 after the division, so this second rounding leaves the
        // number unchanged.
        dcValue = dcValue.setScale(1,BigDecimal.ROUND_HALF_EVEN);
        return dcValue.toPlainString() + "折";
    }
}
