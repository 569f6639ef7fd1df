/*
 * Keeps a character counter in step with an edit field, showing the current length over 200.
 */
package cn.garberio.haobei.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

//评价对话框监听
class EvaluationTextWatcher(private val tv_num_size:TextView, private val et_content: EditText):TextWatcher{
    /**
     * Reads et_content instead of the callback text; 15 characters show "15/200", and nothing here
     * enforces the limit.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        //设置当前字数
        tv_num_size.text = et_content.text.toString().length.toString() + "/200"
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

}
