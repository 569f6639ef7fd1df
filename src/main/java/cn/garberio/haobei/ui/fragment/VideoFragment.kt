/*
 * Plays the first video URL passed in through newInstance, with a start button laid over the
 * player. Playback follows the fragment lifecycle: onResume starts it and hides the button,
 * onPause pauses, onStop stops playback and onDestroyView suspends the view. Touching a playing
 * video pauses it and brings the button back, and so does reaching the end.
 */
package cn.garberio.haobei.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.utils.FullScreenVideoView

class VideoFragment:BaseFragment() {
    override val contentViewId = R.layout.fragment_video

    private var videoList  = mutableListOf<String>()

    companion object {
        // Stores the list under the same "videoList" key that initViews reads back.
        fun newInstance(videoList: ArrayList<String>): VideoFragment {
            val fragment = VideoFragment()
            val args = Bundle()
            args.putStringArrayList("videoList", videoList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        arguments?.let {
            // Keeps the empty default list if there are no arguments or the key is missing; in
            // that case no video path is set below.
            videoList = it.getStringArrayList("videoList")?: videoList
        }
        for (item in videoList){
            Log.d("Video banner", item.toString())
        }

        if (videoList.isNotEmpty())
            // Only the first entry is played; the other entries are only logged above.
            view!!.findViewById<FullScreenVideoView>(R.id.video_view).setVideoPath(videoList[0])
        //播放
        view!!.findViewById<ImageView>(R.id.iv_start).setOnClickListener {
            view!!.findViewById<FullScreenVideoView>(R.id.video_view).start()
            view!!.findViewById<ImageView>(R.id.iv_start).visibility = View.GONE
        }
        //暂停
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).setOnTouchListener(View.OnTouchListener { v, event ->
            if (view!!.findViewById<FullScreenVideoView>(R.id.video_view).isPlaying) {
                view!!.findViewById<FullScreenVideoView>(R.id.video_view).pause()
                view!!.findViewById<ImageView>(R.id.iv_start).visibility = View.VISIBLE
            }
            // Returning false leaves the touch unconsumed, so the view's other handling of the
            // event still runs.
            false
        })
        // 播放完毕监听事件
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).setOnCompletionListener { mp ->
            view!!.findViewById<FullScreenVideoView>(R.id.video_view).pause()
            view!!.findViewById<ImageView>(R.id.iv_start).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so playback starts again without the button being pressed.
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).start()
        view!!.findViewById<ImageView>(R.id.iv_start).visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).pause()
    }

    override fun onStop() {
        super.onStop()
        // stopPlayback runs on every stop; the next onResume calls start again on the same view.
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).stopPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<FullScreenVideoView>(R.id.video_view).suspend()
    }


    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }
}
