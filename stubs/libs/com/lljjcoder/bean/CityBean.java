/*
 * Stand-in for CityPicker (liji.library.dev:citypickerview, not served by any registry): a
 * city as reported by CityPickerView.
 */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
