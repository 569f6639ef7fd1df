/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry):
 * turns the activity between portrait and landscape. resolveByClick toggles; while enabled (the
 * default) the activity also follows the device's rotation. getIsLand is 1 in landscape, else 0.
 * releaseListener stops following the rotation for good.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) return;
                if (rotation <= 30 || rotation >= 330) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                } else if (rotation >= 240 && rotation <= 300) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
                } else if (rotation >= 60 && rotation <= 120) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, 1);
                }
            }
        };
        mListener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) mListener.enable();
        else mListener.disable();
    }

    public void releaseListener() {
        mListener.disable();
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void resolveByClick() {
        if (mIsLand == 0) setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        else setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
    }

    private void setOrientation(int orientation, int isLand) {
        mIsLand = isLand;
        if (mActivity.getRequestedOrientation() != orientation) mActivity.setRequestedOrientation(orientation);
    }
}
