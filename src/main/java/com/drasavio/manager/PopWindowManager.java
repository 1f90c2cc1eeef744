/*
 * Builds and shows three drop-down popups below an anchor view for the Meituan listing: a single
 * list for category or sort, a deal-type and price-range filter, and a two-list district and area
 * picker. Each show method inflates a layout and wraps it with createPopup at full width and
 * wrapped height. It fills its lists through setList and wires clicks that report the choice to a
 * listener and then dismiss. Every dismissal is routed to the listener's onDismiss, and the shown
 * PopupWindow is returned so the caller can close it too.
 */
package com.drasavio.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drasavio.R;
import com.drasavio.entity.meituan.BusinessListEntity;
import com.drasavio.entity.meituan.CityCategoryListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopWindowManager {

    /**
     * Used both to inflate each layout and to build each ArrayAdapter.
     */
    private final Context mContext;

    private PopWindowManager(Context context) {
        mContext = context;
    }

    /**
     * Returns a new instance on every call, so no state carries over from one popup to the next.
     */
    public static PopWindowManager getInstance(Context context) {
        return new PopWindowManager(context);
    }

    //美团分类 / 排序
    public PopupWindow showMeituanClassifyPopup(View anchor, String selectedName, final List<CityCategoryListEntity.CategoriesBean> items, final MeituanClassifySelectListener listener) {
        // Inflated with a null parent, so size comes from the PopupWindow parameters in
        // createPopup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_meituan_list, null);
        // Created non-focusable; the filter popup, which holds EditTexts, is the one made
        // focusable.
        final PopupWindow popupWindow = createPopup(view, false);
        // Names keep the order of items, so a clicked list position maps straight back to
        // items.get(position).
        List<String> names = new ArrayList<>();
        for (CityCategoryListEntity.CategoriesBean item : items) {
            names.add(item.getName());
        }
        ListView listView = view.findViewById(R.id.pop_list);
        // If selectedName is missing, indexOf gives -1 and setList checks no row; with duplicate
        // names only the first match is checked.
        setList(listView, names, names.indexOf(selectedName));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The choice is reported before dismissing, so onSelect runs ahead of the
                // onDismiss callback.
                listener.onSelect(items.get(position));
                popupWindow.dismiss();
            }
        });
        // Any dismissal, including the one after a selection, reaches listener.onDismiss.
        popupWindow.setOnDismissListener(listener::onDismiss);
        // Shown directly below anchor; the returned window lets the caller dismiss it early.
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    //美团商品筛选: 团购类型 + 价格区间
    public PopupWindow showMeituanGoodsFilterPopup(View anchor, MeituanGoodsFilterConditionBean current, final MeituanGoodsFilterPopOnClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_meituan_filter, null);
        // Focusable so that the two price fields can take keyboard input.
        final PopupWindow popupWindow = createPopup(view, true);
        // The array index of each option is the dealType value stored in the condition bean, so
        // the order of these three views must match the meaning of 0, 1 and 2.
        final TextView[] dealTypes = {view.findViewById(R.id.pop_deal_type_0), view.findViewById(R.id.pop_deal_type_1), view.findViewById(R.id.pop_deal_type_2)};
        final EditText lowerEt = view.findViewById(R.id.pop_lower);
        final EditText upperEt = view.findViewById(R.id.pop_upper);
        // Both price fields are prefilled from current before any listener is attached.
        lowerEt.setText(current.getLower());
        upperEt.setText(current.getUpper());
        // One shared handler activates only the tapped option and clears the others, giving
        // radio-button behaviour.
        View.OnClickListener typeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TextView dealType : dealTypes) {
                    dealType.setActivated(dealType == v);
                }
            }
        };
        for (int i = 0; i < dealTypes.length; i++) {
            // A current dealType outside 0 to 2 leaves all three options inactive.
            dealTypes[i].setActivated(i == current.getDealType());
            dealTypes[i].setOnClickListener(typeClick);
        }
        view.findViewById(R.id.pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 when no option is activated; for example, opened with dealType 5 and
                // confirmed untouched, the new bean gets 0.
                int dealType = 0;
                for (int i = 0; i < dealTypes.length; i++) {
                    if (dealTypes[i].isActivated()) {
                        dealType = i;
                    }
                }
                // Bounds are passed on as trimmed text, possibly empty, and are not parsed here.
                listener.onConfirm(new MeituanGoodsFilterConditionBean(lowerEt.getText().toString().trim(), upperEt.getText().toString().trim(), dealType));
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(listener::onDismiss);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    //美团附近商圈: 左边片区, 右边商圈或距离
    public PopupWindow showMeituanBusinessPopup(View anchor, String selected, final int firstIndex, final int secondIndex, final List<BusinessListEntity.DistrictInfosBean> districts,
                                                final Map<String, List<BusinessListEntity.DistrictInfosBean>> regionMap, final MeituanBusinessSelectListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_meituan_business, null);
        // Shares the non-focusable setup of the category popup.
        final PopupWindow popupWindow = createPopup(view, false);
        final ListView districtList = view.findViewById(R.id.pop_list);
        final ListView regionList = view.findViewById(R.id.pop_list2);
        List<String> names = new ArrayList<>();
        for (BusinessListEntity.DistrictInfosBean district : districts) {
            names.add(district.getName());
        }
        // The district list opens with row firstIndex checked.
        setList(districtList, names, firstIndex);
        // Precondition: firstIndex must be a valid index into districts, and regionMap must hold a
        // list for that district's id; otherwise this throws before the popup is shown.
        showRegions(regionList, regionMap.get(districts.get(firstIndex).getId()), secondIndex);
        // A district tap only refills the area list; only an area tap selects and closes.
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The old secondIndex is checked again only when the original district is tapped;
                // any other district shows no checked area. Example: with firstIndex 2 and
                // secondIndex 3, tapping district 2 checks area 3, while tapping district 0 passes
                // -1.
                showRegions(regionList, regionMap.get(districts.get(position).getId()), position == firstIndex ? secondIndex : -1);
            }
        });
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The district comes from the checked row of the district list rather than from
                // firstIndex, so the area is looked up under the district whose areas are
                // currently shown.
                int first = districtList.getCheckedItemPosition();
                // Both positions line up with the firstIndex and secondIndex parameters, so
                // passing them back on the next call restores this choice.
                listener.onSelect(regionMap.get(districts.get(first).getId()).get(position), first, position);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(listener::onDismiss);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * Keeps the order of regions, so a list position equals the index in regions; a null list
     * throws in the loop.
     */
    private void showRegions(ListView regionList, List<BusinessListEntity.DistrictInfosBean> regions, int checked) {
        List<String> names = new ArrayList<>();
        for (BusinessListEntity.DistrictInfosBean region : regions) {
            names.add(region.getName());
        }
        setList(regionList, names, checked);
    }

    /**
     * Replaces the adapter on every call; a negative checked value, such as -1, leaves no row
     * checked.
     */
    private void setList(ListView listView, List<String> names, int checked) {
        listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.pop_meituan_item, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
    }

    /**
     * Full width with wrapped height; focusable decides whether the popup takes input focus.
     */
    private PopupWindow createPopup(View view, boolean focusable) {
        return new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
    }

    /**
     * Filter state passed into and out of the filter popup: lower and upper price as text and a
     * deal-type index in option order.
     */
    public static class MeituanGoodsFilterConditionBean {
        private String lower;
        private String upper;
        private int dealType;

        public MeituanGoodsFilterConditionBean(String lower, String upper, int dealType) {
            this.lower = lower;
            this.upper = upper;
            this.dealType = dealType;
        }

        public String getLower() {
            return lower;
        }

        public String getUpper() {
            return upper;
        }

        public int getDealType() {
            return dealType;
        }
    }

    /**
     * Callbacks from the category popup; after a row click, onSelect comes first and onDismiss
     * follows.
     */
    public interface MeituanClassifySelectListener {
        void onSelect(CityCategoryListEntity.CategoriesBean entity);

        void onDismiss();
    }

    /**
     * onConfirm receives a new bean built from the inputs; onDismiss also fires when the popup
     * closes without a confirm.
     */
    public interface MeituanGoodsFilterPopOnClickListener {
        void onConfirm(MeituanGoodsFilterConditionBean conditionBean);

        void onDismiss();
    }

    /**
     * onSelect receives the area bean together with the district and area positions.
     */
    public interface MeituanBusinessSelectListener {
        void onSelect(BusinessListEntity.DistrictInfosBean bean, int firstIndex, int secondIndex);

        void onDismiss();
    }
}
