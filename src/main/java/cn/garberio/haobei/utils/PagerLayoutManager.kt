package cn.garberio.haobei.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that moves one full page at a time, reporting when the first page is laid out,
 * when a page leaves the screen and when a page settles.
 */
class PagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false),
    RecyclerView.OnChildAttachStateChangeListener {

    interface OnPageChangedListener {
        fun onPageInitComplete()

        fun onPageRelease(position: Int, isNext: Boolean)

        fun onPageSelected(position: Int, isLast: Boolean)
    }

    private val snapHelper = PagerSnapHelper()

    private var listener: OnPageChangedListener? = null

    /**
     * The last scroll distance: positive while moving on to the next page.
     */
    private var drift = 0

    fun setOnPageChangedListener(listener: OnPageChangedListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.removeOnChildAttachStateChangeListener(this)
        view.addOnChildAttachStateChangeListener(this)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        if (childCount == 1) listener?.onPageInitComplete()
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        listener?.onPageRelease(getPosition(view), drift >= 0)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            listener?.onPageSelected(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
