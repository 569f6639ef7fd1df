/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): a
 * video player view over Android's VideoView (MediaPlayer).
 * - Views: getLayoutId() 0 (this class) builds a title bar with a back button and a fullscreen
 *   button in code. A subclass returning its own layout gets it inflated; the video goes into the
 *   view with id surface_container (else into the player itself), and views with ids title, back
 *   and fullscreen, if present, are the title/back/fullscreen views.
 * - setUp/setUpLazy keep the URL (headers, title); startPlayLogic plays it (one player at a time,
 *   see GSYVideoManager); release stops it; onVideoPause/onVideoResume pause and go on. The cache
 *   options are accepted, but the video streams straight from its URL.
 * - Gestures (unless setIsTouchWiget(false)): a sideways drag seeks (mChangePosition), an upright
 *   drag on the left half sets the window brightness (mBrightness); touchSurfaceMoveFullLogic
 *   decides which once the drag passes the threshold. A double tap calls touchDoubleUp, which
 *   pauses or plays.
 * - startWindowFullscreen moves this same view into the activity's content view (match_parent),
 *   hiding the status bar / action bar when asked; onBackFullscreen (or the back button in
 *   fullscreen, or setBackFromFullScreenListener's listener) puts it back. The fullFlag constructor
 *   is kept for subclasses; no fullscreen copy is made, so the flag is not needed.
 * - setReleaseWhenLossAudio: on Android 8+ the player holds audio focus and, losing it, releases
 *   (true) or pauses (false). setAutoFullWithSize is kept; fullscreen here never rotates.
 * - mTextureView is the VideoView; changeTextureViewShowType applies GSYVideoType's show type.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected boolean mChangePosition;
    protected boolean mBrightness;
    protected VideoView mTextureView;

    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private GestureDetector mGestureDetector;
    private int mThreshold;

    private String mUrl;
    private String mTitle;
    private Map<String, String> mMapHeadData;
    private boolean mLooping;
    private boolean mIsTouchWiget = true;
    private boolean mReleaseWhenLossAudio;
    private boolean mAutoFullWithSize;
    private VideoAllCallBack mVideoAllCallBack;
    private View.OnClickListener mBackFromFullScreenListener;

    private int mShowType;
    private int mSourceWidth;
    private int mSourceHeight;
    private boolean mPaused;
    private int mPausedPosition;

    private float mDownX;
    private float mDownY;
    private int mSeekStartPosition;
    private int mSeekTimePosition;
    private float mBrightnessStart;

    private ViewGroup mFullParent;
    private int mFullIndex;
    private ViewGroup.LayoutParams mFullLayoutParams;
    private boolean mHidStatusBar;
    private ActionBar mHidActionBar;

    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Only a permanent loss is handled here; the library also pauses on a
                    // transient loss of focus.
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS) return;
                    if (mReleaseWhenLossAudio) release();
                    else onVideoPause();
                }
            };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The library's player returns its standard layout resource here, not 0.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mThreshold = (int) (30 * density);
        ViewGroup surface = this;
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
            View container = findByName("surface_container");
            if (container instanceof ViewGroup) surface = (ViewGroup) container;
            mTitleTextView = (TextView) findByName("title");
            mBackButton = (ImageView) findByName("back");
            mFullscreenButton = (ImageView) findByName("fullscreen");
        } else {
            setBackgroundColor(Color.BLACK);
            int size = (int) (40 * density);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            bar.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine();
            bar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mFullParent == null) return;
                if (mBackFromFullScreenListener != null) mBackFromFullScreenListener.onClick(v);
                else onBackFullscreen();
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(v -> {
                if (mFullParent != null) onBackFullscreen();
                else startWindowFullscreen(getContext(), true, true);
            });
        }

        mTextureView = new RenderView(context);
        surface.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureView.setOnPreparedListener(mp -> {
            mp.setLooping(mLooping);
            mSourceWidth = mp.getVideoWidth();
            mSourceHeight = mp.getVideoHeight();
            mTextureView.requestLayout();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
        mTextureView.setOnCompletionListener(mp -> onAutoCompletion());
        mTextureView.setOnErrorListener((mp, what, extra) -> {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            return true;
        });
        if (Build.VERSION.SDK_INT >= 26) mTextureView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        changeTextureViewShowType();
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Takes GSYVideoType's current show type for the video view and lays it out again. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null) return;
        mShowType = GSYVideoType.getShowType();
        mTextureView.requestLayout();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUpLazy(url, cacheWithPlay, null, null, title);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mPaused = false;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            return;
        }
        GSYVideoManager.setCurrentPlayer(this);
        changeTextureViewShowType();
        if (Build.VERSION.SDK_INT >= 26) {
            ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
                    .requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mPaused = false;
        mTextureView.setVideoURI(Uri.parse(mUrl), mMapHeadData);
        mTextureView.start();
    }

    public void release() {
        mPaused = false;
        mTextureView.stopPlayback();
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(mAudioFocusListener);
    }

    public void onVideoPause() {
        if (!mTextureView.isPlaying()) return;
        mPausedPosition = mTextureView.getCurrentPosition();
        mTextureView.pause();
        mPaused = true;
    }

    public void onVideoResume() {
        if (!mPaused) return;
        mPaused = false;
        mTextureView.seekTo(mPausedPosition);
        mTextureView.start();
    }

    /** Called when the video has played to its end (not when looping). */
    protected void onAutoCompletion() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /**
     * The library returns the fullscreen copy while one is shown; fullscreen here moves this same
     * view, so this is always returned.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null || mFullParent != null || !(getParent() instanceof ViewGroup)) return this;
        mFullParent = (ViewGroup) getParent();
        mFullIndex = mFullParent.indexOfChild(this);
        mFullLayoutParams = getLayoutParams();
        moveTo((ViewGroup) activity.findViewById(android.R.id.content), -1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mHidActionBar = bar;
            }
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    public void onBackFullscreen() {
        if (mFullParent == null) return;
        moveTo(mFullParent, mFullIndex, mFullLayoutParams);
        mFullParent = null;
        Activity activity = activityOf(getContext());
        if (mHidStatusBar && activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mHidStatusBar = false;
        if (mHidActionBar != null) mHidActionBar.show();
        mHidActionBar = null;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Moves this view; the video surface is re-made there, so playback goes on from where it was. */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = mTextureView.getCurrentPosition();
        boolean playing = mTextureView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        mTextureView.seekTo(position);
        if (playing) mTextureView.start();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // One flag gates gestures both inline and in fullscreen; in fullscreen the library
                // checks a separate flag for fullscreen touch, which is on by default.
                if (mIsTouchWiget && !mChangePosition && !mBrightness
                        && (absDeltaX > mThreshold || absDeltaY > mThreshold)) {
                    touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                }
                // No seek or brightness dialog is shown during the drag, unlike the library, which
                // shows one while dragging.
                if (mChangePosition) {
                    int duration = mTextureView.getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration,
                            mSeekStartPosition + (int) (deltaX * duration / Math.max(1, getWidth()))));
                } else if (mBrightness) {
                    Activity activity = activityOf(getContext());
                    if (activity != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.screenBrightness = Math.max(0.01f, Math.min(1f, mBrightnessStart - deltaY / Math.max(1, getHeight())));
                        activity.getWindow().setAttributes(lp);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) mTextureView.seekTo(mSeekTimePosition);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mChangePosition = false;
                mBrightness = false;
                break;
        }
        return true;
    }

    /**
     * Once a drag passes the threshold: a mostly sideways drag starts seeking, otherwise a drag on
     * the left half starts setting the brightness.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= mThreshold && absDeltaX >= absDeltaY) {
            mChangePosition = true;
            mSeekStartPosition = mTextureView.getCurrentPosition();
        } else if (mDownX < getWidth() * 0.5f) {
            Activity activity = activityOf(getContext());
            if (activity == null) return;
            mBrightness = true;
            float current = activity.getWindow().getAttributes().screenBrightness;
            mBrightnessStart = current < 0 ? 0.5f : current;
        }
    }

    /** Double tap: pauses a playing video, else goes on (or starts). */
    protected void touchDoubleUp() {
        if (mTextureView.isPlaying()) onVideoPause();
        else if (mPaused) onVideoResume();
        else startPlayLogic();
    }

    /** The VideoView; with the FULL show type it covers the player, cropping the video. */
    private class RenderView extends VideoView {
        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mShowType != GSYVideoType.SCREEN_TYPE_FULL || mSourceWidth == 0 || mSourceHeight == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int width = getDefaultSize(mSourceWidth, widthMeasureSpec);
            int height = getDefaultSize(mSourceHeight, heightMeasureSpec);
            float scale = Math.max((float) width / mSourceWidth, (float) height / mSourceHeight);
            setMeasuredDimension(Math.round(mSourceWidth * scale), Math.round(mSourceHeight * scale));
        }
    }
}
