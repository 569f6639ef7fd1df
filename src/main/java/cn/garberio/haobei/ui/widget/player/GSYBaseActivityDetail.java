package cn.garberio.haobei.ui.widget.player;

import android.view.View;

import cn.garberio.appcore.ui.base.BaseActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A screen with a detail video player: full screen by the player's button (turning the screen to
 * landscape), back to portrait by the player's back button or the back key, and the video paused,
 * resumed and released with the screen. Subclasses call initVideo() from initViews.
 */
public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends BaseActivity
        implements VideoAllCallBack {

    protected boolean isPlay;

    protected boolean isPause;

    protected OrientationUtils orientationUtils;

    /**
     * 选择普通模式
     */
    public void initVideo() {
        // 需要切换横竖屏的几个配置, 不跟随系统旋转 until the video is prepared
        orientationUtils = new OrientationUtils(this, getGsyVideoPlayer());
        orientationUtils.setEnable(false);
        if (getGsyVideoPlayer().getFullscreenButton() != null) {
            getGsyVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFull();
                    clickForFullScreen();
                }
            });
        }
        getGsyVideoPlayer().setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFull();
            }
        });
        // The player reports to this screen; a subclass that gives a builder also has its options
        // applied to the player.
        GSYVideoOptionBuilder builder = getGsyVideoOptionBuilder();
        if (builder != null) {
            builder.setVideoAllCallBack(this).build(getGsyVideoPlayer());
        } else {
            getGsyVideoPlayer().setVideoAllCallBack(this);
        }
    }

    //全屏
    public void showFull() {
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGsyVideoPlayer().startWindowFullscreen(this, true, true);
    }

    // 退出全屏
    private void backFull() {
        getGsyVideoPlayer().onBackFullscreen();
        if (orientationUtils.getIsLand() == 1) {
            orientationUtils.resolveByClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null && orientationUtils.getIsLand() == 1) {
            backFull();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGsyVideoPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGsyVideoPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            getGsyVideoPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Follows the system rotation from now on only if the subclass asks for it.
        if (orientationUtils != null) {
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        isPlay = true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null && orientationUtils.getIsLand() == 1) {
            orientationUtils.resolveByClick();
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    public abstract T getGsyVideoPlayer();

    public abstract GSYVideoOptionBuilder getGsyVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /**
     * 是否启动旋转横屏，true表示启动
     */
    public abstract boolean getDetailOrientationRotateAuto();
}
