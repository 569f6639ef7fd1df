package cn.garberio.haobei.ui.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

/**
 * A list player that tells a listener each time it moves on to the next video of its list.
 */
public class ListGSYVideoAlterPlayer extends ListGSYVideoPlayer {

    public interface OnPlayNextListener {
        void onPlayNext();
    }

    private OnPlayNextListener onPlayNextListener;

    public ListGSYVideoAlterPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoAlterPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayNextListener(OnPlayNextListener onPlayNextListener) {
        this.onPlayNextListener = onPlayNextListener;
    }

    @Override
    public boolean playNext() {
        boolean next = super.playNext();
        // Only a real move to a following video is reported; at the end of the list nothing is.
        if (next && onPlayNextListener != null) {
            onPlayNextListener.onPlayNext();
        }
        return next;
    }
}
