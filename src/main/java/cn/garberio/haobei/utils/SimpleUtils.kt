package cn.garberio.haobei.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object SimpleUtils {

    /**
     * dp to whole pixels, rounded.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * A picture of the view as it is drawn now, at its laid-out size.
     */
    @JvmStatic
    fun getCacheBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
