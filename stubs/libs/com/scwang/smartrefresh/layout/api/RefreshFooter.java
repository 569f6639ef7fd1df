/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the view shown below the content while loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows the result; returns how long (ms) it stays on screen before the footer closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
