/*
 * Handles the "other" option of the category dialog: reports "其他" to the callback, then dismisses
 * the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗其他点击监听
class CategoryOtherListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("其他")
        dialog.dismiss()
    }

}
