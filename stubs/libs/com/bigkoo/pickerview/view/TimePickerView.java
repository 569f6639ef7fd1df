/*
 * Stand-in for Android-PickerView 4.x (not served by any registry): show() opens an AlertDialog
 * with an Android DatePicker (plus a TimePicker when hours or minutes are in the type), starting at
 * the date given to setDate (now by default). OK reports the chosen Date to the listener; fields
 * not shown keep the values of that starting date.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        content.addView(datePicker);
        final TimePicker timePicker;
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = (Calendar) date.clone();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        listener.onTimeSelect(chosen.getTime(), datePicker);
                    }
                })
                .show();
    }
}
