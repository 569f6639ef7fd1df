// Stand-in for WaveSideBar (com.gjiazhe:wavesidebar, not served by any registry): the letter index
// bar beside the city and area-code lists. Draws A-Z in a column; a touch reports the letter under it.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index is fixed to A to Z and no wave bulges under the finger, unlike WaveSideBar, which
 * draws that wave around the touched letter.
 */
public class WaveSideBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1D6FFF"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / INDEX.length;
        paint.setTextSize(Math.min(h * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], getWidth() / 2f, h * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getY() / getHeight() * INDEX.length);
        if (listener != null && i >= 0 && i < INDEX.length
                && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            listener.onSelectIndexItem(INDEX[i]);
        }
        return true;
    }
}
