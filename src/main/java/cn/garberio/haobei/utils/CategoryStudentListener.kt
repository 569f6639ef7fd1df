/*
 * Handles the student option of the category dialog: reports "学生" to the callback first, then
 * dismisses the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//类别选择弹窗学生点击监听
class CategoryStudentListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("学生")
        dialog.dismiss()
    }

}
