/*
 * Stand-in for GSYVideoPlayer 7.x/8.x (com.shuyu.gsyvideoplayer, not served by any registry): a
 * StandardGSYVideoPlayer over a list of videos. setUp(list, cache, position) readies the entry at
 * position; when a video ends, playNext readies and plays the next one, and only the end of the
 * last one reaches onAutoComplete. setUp with a single URL drops the list.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {

    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    protected int mPlayPosition;
    private boolean mCacheWithPlay;

    public ListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        mUriList = url;
        mPlayPosition = position;
        mCacheWithPlay = cacheWithPlay;
        GSYVideoModel model = url.get(position);
        return super.setUp(model.getUrl(), cacheWithPlay, model.getTitle());
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUriList = new ArrayList<>();
        mPlayPosition = 0;
        return super.setUp(url, cacheWithPlay, title);
    }

    /** Plays the next entry; false at the end of the list. */
    public boolean playNext() {
        if (mPlayPosition + 1 >= mUriList.size()) return false;
        mPlayPosition++;
        GSYVideoModel model = mUriList.get(mPlayPosition);
        super.setUp(model.getUrl(), mCacheWithPlay, model.getTitle());
        startPlayLogic();
        return true;
    }

    @Override
    protected void onAutoCompletion() {
        if (!playNext()) super.onAutoCompletion();
    }
}
