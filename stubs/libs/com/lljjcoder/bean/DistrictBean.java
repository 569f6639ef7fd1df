/*
 * Stand-in for CityPicker (liji.library.dev:citypickerview, not served by any registry): a
 * district as reported by CityPickerView.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
