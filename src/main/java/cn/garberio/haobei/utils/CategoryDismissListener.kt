/*
 * Closes the category selection dialog on a tap without reporting any choice.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//类别选择弹窗取消点击监听
class CategoryDismissListener(private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
