/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): the
 * player events. Each gets the URL, then the title and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
