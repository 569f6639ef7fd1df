package cn.garberio.appcore.load.core

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.garberio.appcore.load.callback.Callback

/**
 * Switches a registered area between its target and the state views. Each state view is inflated
 * on first use and kept; only one child of the frame is visible at a time.
 */
class LoadService<T : View> internal constructor(
    private val target: T,
    private val frame: FrameLayout,
    private val listener: Callback.OnReloadListener
) {
    private val views = HashMap<Class<out Callback>, View>()

    fun showCallback(callback: Class<out Callback>) {
        val view = views.getOrPut(callback) {
            val cb = callback.newInstance()
            View.inflate(frame.context, cb.layoutId, null).also {
                if (cb.tip != null && it is TextView) it.text = cb.tip
                if (cb.reloadable) it.setOnClickListener { v -> listener.onReload(v) }
                frame.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
        show(view)
    }

    fun showSuccess() {
        show(target)
    }

    private fun show(view: View) {
        for (i in 0 until frame.childCount) {
            frame.getChildAt(i).visibility = View.GONE
        }
        view.visibility = View.VISIBLE
    }
}
