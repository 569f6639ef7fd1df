/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): the
 * process-wide show type a player applies to its video view (on changeTextureViewShowType and at
 * each start). DEFAULT fits the video inside the view; FULL fills the view, cropping the video.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
