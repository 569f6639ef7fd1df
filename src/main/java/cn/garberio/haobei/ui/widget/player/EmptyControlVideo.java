/*
 * A StandardGSYVideoPlayer view that, each time init runs, selects Exo2PlayerManager in
 * PlayerFactory, applies show type 4 to its texture view and uses its own layout. It also drops
 * the base class's drag-to-seek and drag-to-brightness flags and ignores double taps.
 */
package cn.garberio.haobei.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.garberio.haobei.R;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    private void initView() {
        // The manager and show type are set before changeTextureViewShowType so that the texture
        // view is updated with the new type. requestLayout is skipped while no texture view
        // exists.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        GSYVideoType.setShowType(4);
        changeTextureViewShowType();
        if (mTextureView != null) mTextureView.requestLayout();
    }

    //屏蔽手势
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Super runs first and may set these flags. Clearing them afterwards overrides what it
        // chose for position and brightness, while its other decisions stay in place.
        mChangePosition = false;
        mBrightness = false;
    }


    // 屏蔽双击
    @Override
    protected void touchDoubleUp() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
