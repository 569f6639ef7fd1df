/*
 * Feeds a list of image and video entries into a youth banner. Each entry's video flag picks the
 * view type, onCreateHolder inflates the matching layout, and onBindView loads the URL with Glide
 * or starts a GSY player. The last bound player and its OrientationUtils are kept in fields, and
 * the public playback methods act only on that player. Until a video entry has been bound those
 * methods do nothing, because myvideo is still null.
 */
package cn.garberio.haobei.ui.widget.detailbanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garberio.haobei.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * banner的轮播图
 */
public class MyBannerAdapter extends BannerAdapter<MyBannerAdapter.BannerListBean, RecyclerView.ViewHolder> {
    public static final int VEDIO = 1;//视频类型
    public static final int IMAGE = 2;//图片类型
    /**
     * Replaced by the constructor's list reference. getItemViewType and getItemCount index this
     * list directly.
     */
    protected List<BannerListBean> mDataList = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OrientationUtils orientationUtils;
    /**
     * Holds the player from the most recent video bind. Every setVideo call overwrites it, so with
     * several video entries the control methods reach only the last one bound.
     */
    private StandardGSYVideoPlayer myvideo = null;

    public MyBannerAdapter(Context context, List<BannerListBean> data) {
        super(data);
        this.mContext = context;
        mDataList = data;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemViewType(int position) {
        // Positions index mDataList straight away with no wrap-around. For example, position 2 in
        // a three-item list reads the third bean.
        if (mDataList.get(position).isVedio()) {
            return VEDIO;
        } else {
            return IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        if (viewType == VEDIO) {
            view = inflater.inflate(R.layout.banner_video, parent, false);
            holder = new VideoHolder(view);
        } else {
            view = inflater.inflate(R.layout.banner_image, parent, false);
            holder = new ImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerListBean data, int position, int size) {
        // The holder's class decides the branch, and it matches the view type chosen in
        // onCreateHolder, so each cast in setImage and setVideo succeeds.
        if (holder instanceof VideoHolder) {
            setVideo(holder, data, position, size);
        } else {
            setImage(holder, data, position, size);
        }

    }

    //加载图片
    private void setImage(RecyclerView.ViewHolder holder, BannerListBean data, int postion, int size) {
        ImageHolder mholder = (ImageHolder) holder;
        final ImageView image = mholder.image;
        // Glide applies the transforms in order: CenterCrop first, then 8-pixel rounding on all
        // four corners, so the corners are cut on the cropped bitmap.
        Glide.with(mContext).asBitmap()
                .load(data.getUrl())
                .transform(new CenterCrop(), new GranularRoundedCorners(8, 8, 8, 8))
                .into(new BitmapImageViewTarget(image) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The target's onResourceReady is overridden, so the bitmap is set
                        // directly and no transition is played.
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        image.setImageBitmap(resource);

                    }
                });
    }

    //加载视频
    private void setVideo(RecyclerView.ViewHolder holder, BannerListBean data, int postion, int size) {
        VideoHolder mholder = (VideoHolder) holder;
        myvideo = mholder.video;
        //设置视频的地址
        myvideo.setUpLazy(data.getUrl(), true, mContext.getCacheDir(), null, "");
        //隐藏标题、返回和全屏按钮
        myvideo.getTitleTextView().setVisibility(View.GONE);
        myvideo.getBackButton().setVisibility(View.GONE);
        myvideo.getFullscreenButton().setVisibility(View.GONE);
        // 在失去音频焦点和前后台切换的时候释放视频
        myvideo.setReleaseWhenLossAudio(true);
        // 全屏的时候自适应比例，否则按照正常比例，因为没使用，默认false
        myvideo.setAutoFullWithSize(false);
        // 是否可以滑动调整，默认开启
        myvideo.setIsTouchWiget(false);

        // 需要切换横竖屏的几个配置
        orientationUtils = new OrientationUtils((Activity) mContext, myvideo);
        // 不跟随系统旋转
        orientationUtils.setEnable(false);
        // 点击全屏和退出全屏
        myvideo.getFullscreenButton().setOnClickListener((v) -> {
            showFull();
        });
        myvideo.setBackFromFullScreenListener((v) -> {
            backFull();
        });
        // Playback starts as soon as a video item is bound, without waiting for startPlayLogic to
        // be called from outside.
        myvideo.startPlayLogic();
    }

    // 退出全屏
    private void backFull() {
        // 退出全屏
        myvideo.onBackFullscreen();
        // 切换为竖屏
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
    }

    //全屏
    private void showFull() {
        // 切换为横屏
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        // 进入全屏
        myvideo.startWindowFullscreen(mContext, true, true);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        private StandardGSYVideoPlayer video;

        public VideoHolder(View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.banner_vp);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_iv);
        }
    }

    /**
     * Restarts the most recently bound player. It does nothing while no video has been bound.
     */
    public void startPlayLogic() {
        if (myvideo != null) {
            myvideo.startPlayLogic();
        }
    }

    public void setVideoStop() {
        if (myvideo != null) {
            // release() frees the player, but myvideo keeps its reference, so later calls still
            // reach the released player.
            myvideo.release();
        }
    }

    public void setVideoPause() {
        if (myvideo != null) {
            myvideo.onVideoPause();
        }
    }

    public void setVideoResume() {
        if (myvideo != null) {
            myvideo.onVideoResume();
        }
    }

    public StandardGSYVideoPlayer getMyvideo() {
        return myvideo;
    }

    /**
     * Vedio defaults to false, so an entry shows as an image unless setVedio(true) is called. The
     * url is passed unchanged to Glide or to the player.
     */
    public static class BannerListBean {
        private boolean Vedio = false;
        private String url;

        public boolean isVedio() {
            return Vedio;
        }

        public void setVedio(boolean vedio) {
            Vedio = vedio;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
