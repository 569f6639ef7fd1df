/*
 * Stand-in for Android-PickerView 4.x (not served by any registry): the chosen date, with the
 * picker's view.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
