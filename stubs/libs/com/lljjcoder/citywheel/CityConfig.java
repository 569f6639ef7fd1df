/*
 * Stand-in for CityPicker (liji.library.dev:citypickerview, not served by any registry): how
 * CityPickerView's dialog looks. visibleItemsCount is kept but the Android NumberPicker wheels
 * always show three rows.
 */
package com.lljjcoder.citywheel;

/**
 * Holds the look of the city picker dialog, filled through the nested Builder's chained setters
 * and read back through getters; build hands out the builder's own instance, so later builder
 * calls still change it.
 */
public class CityConfig {
    String title = "";
    String confirmTextColor;
    String cancelTextColor;
    boolean showBackground = true;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    int visibleItemsCount = 5;

    public String getTitle() {
        return title;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
