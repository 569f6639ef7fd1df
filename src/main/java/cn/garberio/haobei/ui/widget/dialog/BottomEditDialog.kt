/*
 * Shows a full-width text box pinned to the bottom of the screen. It opens with the keyboard
 * raised and passes the trimmed text to sendClick when the send label is tapped. dismiss is
 * overridden so that every close, including a tap outside, first hands the field to
 * CommonUtil.closeKeyboardDialog.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R

class BottomEditDialog(internal var context: Context, var sendClick: (s: String) -> Unit) : Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_edit)
        setCanceledOnTouchOutside(true)
        // The edited attributes only take effect once they are set back on the window.
        window?.apply {
            val attributes = this.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            setAttributes(attributes)
        }
        findViewById<EditText>(R.id.et_send).apply {
            showSoftInputFromWindow(this)
        }
        findViewById<TextView>(R.id.tv_send).setOnClickListener { v ->
            val substring = findViewById<EditText>(R.id.et_send).text.toString().trim()
            // An empty or all-blank entry still reaches sendClick, as an empty string.
            sendClick.invoke(substring)
            findViewById<EditText>(R.id.et_send).setText("")
            dismiss()
        }
    }

    open override fun dismiss() {
        CommonUtil.closeKeyboardDialog(context, findViewById(R.id.et_send))
        super.dismiss()
    }

    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // ALWAYS_VISIBLE raises the keyboard when the window gains focus, without a tap on the
        // field.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
