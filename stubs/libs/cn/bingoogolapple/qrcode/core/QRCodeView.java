/*
 * Stand-in for BGAQRCode 1.1.x (cn.bingoogolapple.qrcode, not served by any registry): a scan view
 * without a camera. startCamera reports onScanQRCodeOpenCameraError through the Delegate unless a
 * picture to scan was given with setDecodeSource (stand-in only: the picture the camera would
 * see). Then startSpot / startSpotDelay(ms) decode that picture (now / after ms) and report the
 * text, or null when it holds no code, through onScanQRCodeSuccess; each spot reports once, as a
 * real scan stops after a result. showScanRect shows the square scan frame; stopCamera closes the
 * camera.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final View mScanBox;
    private Delegate mDelegate;
    private Bitmap mSource;
    private boolean mCameraOpen;
    private final Runnable mSpot = new Runnable() {
        @Override
        public void run() {
            if (mCameraOpen && mDelegate != null) mDelegate.onScanQRCodeSuccess(processBitmapData(mSource));
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBox = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GREEN);
        mScanBox.setBackground(frame);
        mScanBox.setVisibility(GONE);
        changeToScanQRCodeStyle();
        addView(mScanBox);
    }

    /** Decodes the picture; null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Stand-in only: the picture startCamera "sees". */
    public void setDecodeSource(Bitmap source) {
        mSource = source;
    }

    public void changeToScanQRCodeStyle() {
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        mScanBox.setLayoutParams(new LayoutParams(side, side, Gravity.CENTER));
    }

    public void startCamera() {
        mCameraOpen = mSource != null;
        if (!mCameraOpen && mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void startSpot() {
        startSpotDelay(0);
    }

    public void startSpotDelay(int delay) {
        removeCallbacks(mSpot);
        postDelayed(mSpot, delay);
    }

    public void stopSpot() {
        removeCallbacks(mSpot);
    }

    public void stopCamera() {
        stopSpot();
        mCameraOpen = false;
    }

    public void showScanRect() {
        mScanBox.setVisibility(VISIBLE);
    }

    public void onDestroy() {
        stopSpot();
        mCameraOpen = false;
        mDelegate = null;
    }
}
