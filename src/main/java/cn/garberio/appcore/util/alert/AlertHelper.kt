package cn.garberio.appcore.util.alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Holds at most one tip dialog; a new one replaces the previous.
 */
object AlertHelper {

    private var mTipDialog: AlertDialog? = null

    fun showTipDialog(context: Context, msg: String, positive: DialogInterface.OnClickListener) {
        showTipDialog(context, msg, positive, null)
    }

    /**
     * A tip with a confirm button and, when negative is given, a cancel button.
     */
    fun showTipDialog(
        context: Context,
        msg: String,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener?
    ) {
        mTipDialog?.dismiss()
        val builder = AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage(msg)
            .setPositiveButton("确定", positive)
        if (negative != null) {
            builder.setNegativeButton("取消", negative)
        }
        builder.setOnDismissListener { d -> if (mTipDialog === d) mTipDialog = null }
        mTipDialog = builder.show()
    }

    fun dismissTipDialog() {
        mTipDialog?.dismiss()
        mTipDialog = null
    }
}
