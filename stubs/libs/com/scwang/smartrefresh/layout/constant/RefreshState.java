/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the states of a refresh
 * layout. Only these three: the app's `when` over the state lists exactly them, and Kotlin 1.7
 * requires such a `when` to be exhaustive.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
