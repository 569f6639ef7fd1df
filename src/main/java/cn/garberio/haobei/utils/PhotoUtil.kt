/*
 * Shrinks bitmap encodings toward size limits. bmpToByteArray lowers JPEG quality step by step and
 * returns the bytes. bmpCompressToBmp returns a bitmap scaled down until its JPEG encoding at
 * quality 85 fits in maxkb kilobytes. Both methods reuse one stream and reset it before each
 * re-encode.
 */
package cn.garberio.haobei.utils

import android.graphics.Bitmap
import android.graphics.Matrix

import java.io.ByteArrayOutputStream

object PhotoUtil {

    /**
     * The first encoding is PNG. If it is over 32768 bytes, the bitmap is re-encoded as JPEG at
     * qualities 100, 90 and so on down to 20, stopping early once it fits. The result can still
     * exceed the limit. With needRecycle, bmp is unusable afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        var i = 100
        while (output.toByteArray().size > 1024*32 && i!=10) {
            output.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, i, output)
            i = i - 10
        }
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        return result
    }

    fun bmpCompressToBmp(bitmap: Bitmap, maxkb: Int): Bitmap {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        //判断压缩后图片是否大于maxkb(1024*maxkb)，大于则缩小尺寸继续压缩


        if (baos.toByteArray().size < 1024 * maxkb) {
            // Under the limit, the caller gets back the same bitmap object, not a copy.
            return bitmap
        }
        // The square root is applied to both sides, so the pixel area shrinks by the byte ratio.
        // For example, maxkb 100 and a 400 KB encoding give a ratio of 0.25 and a scale of 0.5.
        val scale = Math.sqrt((1024 * maxkb.toFloat() / baos.toByteArray().size.toFloat()).toDouble()).toFloat()
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        var newBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        baos.reset() //重置baos即清空baos

        newBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            85,
            baos
        )
        // Each pass shrinks both sides by a further 10% at quality 85 until the encoding is under
        // maxkb KB.
        while (baos.toByteArray().size > 1024 * maxkb) {
            val i = baos.toByteArray().size
            println(i)
            // setScale replaces the earlier scale, so each pass shrinks the current bitmap by 0.9
            // relative to its present size.
            matrix.setScale(0.9F, 0.9F)
            newBitmap = Bitmap.createBitmap(
                newBitmap,
                0,
                0,
                newBitmap.width,
                newBitmap.height,
                matrix,
                true
            )
            baos.reset() //重置baos即清空baos
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos) //这里以85的质量压缩，把压缩后的数据存放到baos中

        }
        return newBitmap
    }
}
