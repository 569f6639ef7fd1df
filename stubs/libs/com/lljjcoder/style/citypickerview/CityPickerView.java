/*
 * Stand-in for CityPicker (liji.library.dev:citypickerview, not served by any registry):
 * showCityPicker opens an AlertDialog with three NumberPicker wheels (province, city, district)
 * over a small built-in list, styled by the CityConfig; OK reports the choice to the
 * OnCityItemClickListener, Cancel calls onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    /** "province:city=district,district;city=district,..." */
    private static final String[] DATA = {
            "北京市:北京市=东城区,西城区,朝阳区,海淀区",
            "上海市:上海市=黄浦区,徐汇区,浦东新区",
            "广东省:广州市=天河区,越秀区,海珠区;深圳市=福田区,南山区,宝安区",
            "浙江省:杭州市=上城区,西湖区,滨江区;宁波市=海曙区,鄞州区",
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        String[] provinces = new String[DATA.length];
        for (int i = 0; i < DATA.length; i++) provinces[i] = DATA[i].split(":")[0];
        final NumberPicker province = wheel();
        final NumberPicker city = wheel();
        final NumberPicker district = wheel();
        fill(province, provinces, config.isProvinceCyclic());
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, cities(newVal), config.isCityCyclic());
                fill(district, districts(newVal, 0), config.isDistrictCyclic());
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, districts(province.getValue(), newVal), config.isDistrictCyclic());
            }
        });
        fill(city, cities(0), config.isCityCyclic());
        fill(district, districts(0, 0), config.isDistrictCyclic());

        LinearLayout content = new LinearLayout(context);
        content.addView(province, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(city, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(district, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) return;
                        int p = province.getValue();
                        int c = city.getValue();
                        // The beans handed to onSelected hold only a name, whereas the library's
                        // beans also carry ids.
                        listener.onSelected(new ProvinceBean(DATA[p].split(":")[0]),
                                new CityBean(cities(p)[c]),
                                new DistrictBean(districts(p, c)[district.getValue()]));
                    }
                });
        if (!TextUtils.isEmpty(config.getTitle())) builder.setTitle(config.getTitle());
        AlertDialog dialog = builder.show();
        if (!config.isShowBackground()) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (config.getConfirmTextColor() != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.getConfirmTextColor()));
        }
        if (config.getCancelTextColor() != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(config.getCancelTextColor()));
        }
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, String[] values, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String[] cities(int province) {
        String[] entries = DATA[province].split(":")[1].split(";");
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) names[i] = entries[i].split("=")[0];
        return names;
    }

    private static String[] districts(int province, int city) {
        return DATA[province].split(":")[1].split(";")[city].split("=")[1].split(",");
    }
}
