/*
 * Builds AlertDialogs on one context: a two-button confirm dialog, a text input dialog, and a
 * province-then-city picker. Each one reports back through its own listener interface. getManager
 * returns a new manager on every call. AlertDialog needs a themed window context, so callers pass
 * an Activity.
 */
package com.belrovio.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.belrovio.entity.MeituanProvinceCityListEntity;
import com.belrovio.util.ToastUtils;

import java.util.List;

public class DHCC_DialogManager {

    private final Context context;

    private DHCC_DialogManager(Context context) {
        this.context = context;
    }

    public static DHCC_DialogManager getManager(Context context) {
        return new DHCC_DialogManager(context);
    }

    public interface OnClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface DialogEditTextClick {
        void onSend(String text);
    }

    public interface OnMeituanCityDialogListener {
        void onCitySelected(String province, String city, String cityId);
    }

    // an empty title or button text leaves that part out
    public void showSimpleDialog(String title, String content, String leftText, String rightText, OnClickListener listener) {
        // The dialog is not cancelable, so back and outside taps do nothing. The user has to press
        // a button, and the dialog closes after that button's listener runs.
        new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(false)
                .setNegativeButton(leftText, (dialog, which) -> listener.onCancelClick())
                .setPositiveButton(rightText, (dialog, which) -> listener.onConfirmClick())
                .show();
    }

    /**
     * AlertDialog buttons dismiss after their listener, so the dialog closes on send even when the
     * input was blank. In that case only a toast is shown.
     */
    public void showInputDialog(String hint, long a, long b, DialogEditTextClick listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        new AlertDialog.Builder(context).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    String text = editText.getText().toString();
                    // Trimming makes whitespace-only input count as empty. Non-blank text is
                    // passed on untrimmed.
                    if (text.trim().isEmpty()) {
                        ToastUtils.show(context, "请输入内容");
                    } else {
                        listener.onSend(text);
                    }
                })
                .show();
    }

    // two steps: the province, then one of its cities
    public void showMeituanCityDialog(String province, String city, MeituanProvinceCityListEntity entity, OnMeituanCityDialogListener listener) {
        // The province list and cityMap must both be non-null, and cityMap needs a list for each
        // province id.
        List<MeituanProvinceCityListEntity.CategoriesBean> provinces = entity.getList();
        new AlertDialog.Builder(context).setTitle("选择省份").setItems(names(provinces), (dialog, which) -> {
            MeituanProvinceCityListEntity.CategoriesBean selected = provinces.get(which);
            // Example: tapping index 1 of provinces [A, B] picks B, and its cities come from
            // cityMap under B's id.
            List<MeituanProvinceCityListEntity.CategoriesBean> cities = entity.getCityMap().get(selected.getId());
            // The city dialog opens after the province dialog closes on its item tap. The listener
            // gets the province name, the city name and the city id.
            new AlertDialog.Builder(context).setTitle("选择城市").setItems(names(cities), (d, i) ->
                    listener.onCitySelected(selected.getName(), cities.get(i).getName(), cities.get(i).getId())).show();
        }).show();
    }

    /**
     * Names are copied in list order, so the index a dialog reports maps straight back into the
     * same list.
     */
    private static String[] names(List<MeituanProvinceCityListEntity.CategoriesBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }
}
