package cn.garberio.appcore.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

object CommonUtil {

    /**
     * Opens cls with the bundle as extras, scaling the new screen up from v; without a view it
     * opens with the default animation.
     */
    fun startActivity(activity: Activity, v: View?, cls: Class<*>, bundle: Bundle? = null) {
        ActivityCompat.startActivity(activity, intentOf(activity, cls, bundle), optionsOf(v))
    }

    fun startActivityForResult(activity: Activity, v: View?, cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        ActivityCompat.startActivityForResult(activity, intentOf(activity, cls, bundle), requestCode, optionsOf(v))
    }

    private fun intentOf(activity: Activity, cls: Class<*>, bundle: Bundle?): Intent {
        val intent = Intent(activity, cls)
        bundle?.let { intent.putExtras(it) }
        return intent
    }

    private fun optionsOf(v: View?): Bundle? =
        v?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height).toBundle() }

    /**
     * Hides the soft keyboard if a view of the activity holds the focus.
     */
    fun closeKeyboard(activity: Activity) {
        activity.currentFocus?.let { closeKeyboardDialog(activity, it) }
    }

    /**
     * Hides the soft keyboard opened for view (for example an edit text in a dialog).
     */
    fun closeKeyboardDialog(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun dpToPixel(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Opens the dialer with the number filled in.
     */
    fun callPhone(number: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
