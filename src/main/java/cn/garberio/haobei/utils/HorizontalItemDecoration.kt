/*
 * Puts a gap to the left of every item except the one at adapter position 0.
 */
package cn.garberio.haobei.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.dp2px

/**
 * Horizontal list spacing: space dp between two neighbouring items.
 */
class HorizontalItemDecoration(space: Int, context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The value is converted from dp to pixels once, when the decoration is built, and is not
     * recomputed later.
     */
    private val spacePx = dp2px(context, space.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else spacePx
    }
}
