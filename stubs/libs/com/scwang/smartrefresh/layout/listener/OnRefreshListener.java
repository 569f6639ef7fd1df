/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): called when a pull is released past the header.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
