/*
 * Shows one modal progress dialog with an optional tip line. The dialog is kept in one shared
 * field, so a later dismiss call can close whatever showProgress last opened.
 */
package cn.garberio.appcore.util.progress

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.garberio.appcore.R

object PostDialog  {

    private var mAlertDialog: AlertDialog? = null


    fun showProgress(context: Context, tip: String = "") {
        // Any dialog still held is closed first, so at most one progress dialog is referenced at a
        // time.
        if (mAlertDialog != null) {
            mAlertDialog!!.dismiss()
            mAlertDialog = null
        }
        mAlertDialog = AlertDialog.Builder(context, R.style.ProgressDialog).create()
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        mAlertDialog!!.setView(view, 0, 0, 0, 0)
        mAlertDialog!!.setCanceledOnTouchOutside(false)
        mAlertDialog!!.show()
        // An empty tip, which is the default, hides the text view rather than leaving a blank
        // line.
        if (!TextUtils.isEmpty(tip)) {
            view.findViewById<TextView>(R.id.txt_tip).text = tip
        } else {
            view.findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
        }
    }

    fun dismiss() {
        mAlertDialog?.apply {
            // The reference is cleared only while the dialog is showing; a dialog that is not
            // showing stays held until the next showProgress closes it.
            if (mAlertDialog!!.isShowing) {
                mAlertDialog!!.dismiss()
                mAlertDialog = null
            }
        }
    }


}
