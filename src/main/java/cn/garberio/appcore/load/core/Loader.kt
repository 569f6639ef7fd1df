package cn.garberio.appcore.load.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.garberio.appcore.load.callback.Callback

class Loader private constructor() {

    /**
     * Puts a frame in the target's place in its parent (same index and layout params) and moves
     * the target into it, so the state views can be shown there instead of the target. The target
     * must already have a parent.
     */
    fun register(target: View, listener: Callback.OnReloadListener): LoadService<*> {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val frame = FrameLayout(target.context)
        parent.removeViewAt(index)
        parent.addView(frame, index, target.layoutParams)
        frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return LoadService(target, frame, listener)
    }

    companion object {
        val default = Loader()
    }
}
