package cn.garberio.haobei.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ImeUtil {

    /**
     * Hides the soft keyboard shown for the window that holds view.
     */
    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
