/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the view shown above the content while pulling.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** While the content is pulled down: percent is the pull over the header's height. */
    void onMoving(float percent);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows the result; returns how long (ms) it stays on screen before the header closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
