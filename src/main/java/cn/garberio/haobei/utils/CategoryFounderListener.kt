/*
 * Handles the founder option of the category dialog: reports "创业者" to the callback, then dismisses
 * the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗创业者点击监听
class CategoryFounderListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("创业者")
        dialog.dismiss()
    }

}
