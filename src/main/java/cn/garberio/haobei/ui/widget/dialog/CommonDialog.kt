/*
 * Shows a centered, full-width box with a caller-supplied message, and runs confirmClick or
 * cancelClick before closing itself. When confirm is null, the confirm label falls back to a
 * built-in default. A tap outside closes the box without running either callback.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import cn.garberio.haobei.R

class CommonDialog(internal var context: Context, var content: String,
                   var confirmClick: () -> Unit, var cancelClick: () -> Unit, var confirm:String? = null) : Dialog(context, R.style.DialogStyle){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            val attributes = window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.attributes = attributes
        }
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v ->
            cancelClick()
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            // Only null selects the default; any other value, blank included, replaces it.
            text = confirm ?: "确定"
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { v ->
            confirmClick()
            dismiss()
        }
    }
}
