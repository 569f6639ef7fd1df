package cn.garberio.appcore.util

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object CameraMediaUtil {

    /**
     * Adds the bitmap to the device's pictures; false when it could not be stored.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
        val name = "IMG_${System.currentTimeMillis()}"
        return MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null) != null
    }
}
