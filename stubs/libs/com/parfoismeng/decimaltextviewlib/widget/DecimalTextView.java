/*
 * Stand-in for DecimalTextView (com.parfoismeng:decimaltextviewlib, not served by any registry): a
 * TextView showing a number with 2 decimals. decimalValue reads the number back from the shown
 * text, so text set directly is read too (0.0 when the text holds no number).
 */
package com.parfoismeng.decimaltextviewlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalTextView extends AppCompatTextView {

    public DecimalTextView(Context context) {
        super(context);
    }

    public DecimalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getDecimalValue() {
        try {
            return Double.parseDouble(getText().toString().replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public void setDecimalValue(double value) {
        setText(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }
}
