/*
 * Shows a small centered dialog, sized to its content, whose share label runs the caller's
 * shareClick and then closes the dialog. A tap outside closes it without calling shareClick.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import cn.garberio.haobei.R

class ShareCodeDialog(internal var context: Context, var shareClick: () -> Unit) : Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_code)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            val attributes = window!!.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.attributes = attributes
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener { v ->
            shareClick()
            // dismiss comes after the callback, so anything shareClick starts begins while this
            // dialog is still on screen.
            dismiss()
        }
    }
}
