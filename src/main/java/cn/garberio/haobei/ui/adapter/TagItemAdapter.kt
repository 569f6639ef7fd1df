/*
 * Turns each tag string into a new styled TextView whenever the flow layout asks for a position's
 * view; nothing is cached or reused between calls.
 */
package cn.garberio.haobei.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 项目标签: each tag is a small bordered label in the flow layout.
 */
class TagItemAdapter(private val context: Context, tags: ArrayList<String>) : TagAdapter<String>(tags) {

    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        return TextView(context).apply {
            text = t
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ofColor(context, R.color.blue_1ff))
            setBackgroundResource(R.drawable.bg_blue_1ff_border_dp4)
            // Padding is 8dp left and right and 2dp top and bottom, converted to pixels for this
            // device.
            val h = dp2px(context, 8f)
            val v = dp2px(context, 2f)
            setPadding(h, v, h, v)
        }
    }
}
