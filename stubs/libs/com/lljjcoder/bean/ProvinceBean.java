/*
 * Stand-in for CityPicker (liji.library.dev:citypickerview, not served by any registry): a
 * province as reported by CityPickerView.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
