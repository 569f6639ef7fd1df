/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): one
 * entry of a ListGSYVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {
    private final String mUrl;
    private final String mTitle;

    public GSYVideoModel(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
