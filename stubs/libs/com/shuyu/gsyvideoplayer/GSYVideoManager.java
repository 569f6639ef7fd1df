/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): as in
 * GSY, one video plays at a time. Starting a player releases the one that played before;
 * releaseAllVideos releases the playing one.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sCurrent;

    /** Called by a player as it starts. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = sCurrent == null ? null : sCurrent.get();
        if (previous != null && previous != player) previous.release();
        sCurrent = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer current = sCurrent == null ? null : sCurrent.get();
        sCurrent = null;
        if (current != null) current.release();
    }
}
