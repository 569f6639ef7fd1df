package cn.garberio.haobei.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object ZXingUtils {

    /**
     * A black-on-white QR code of content, width x height pixels; null for empty content or when
     * it cannot be encoded.
     */
    @JvmStatic
    fun createQRImage(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8")
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }

    /**
     * A 400 x 400 code of content in the given format with logo drawn over its centre, scaled to
     * 2 x logoHalfWidth pixels square; null for empty content.
     */
    @JvmStatic
    @Throws(WriterException::class)
    fun createCode(content: String?, logo: Bitmap, logoHalfWidth: Int, format: BarcodeFormat): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val m = Matrix()
        m.setScale(2f * logoHalfWidth / logo.width, 2f * logoHalfWidth / logo.height)
        val scaledLogo = Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, m, false)

        // Error correction H, so the code still reads with the logo hiding its centre.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H)
        val matrix = MultiFormatWriter().encode(content, format, 400, 400, hints)
        val width = matrix.width
        val height = matrix.height
        val halfW = width / 2
        val halfH = height / 2
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val inLogo = x > halfW - logoHalfWidth && x < halfW + logoHalfWidth &&
                        y > halfH - logoHalfWidth && y < halfH + logoHalfWidth
                pixels[y * width + x] = when {
                    inLogo -> scaledLogo.getPixel(x - halfW + logoHalfWidth, y - halfH + logoHalfWidth)
                    matrix.get(x, y) -> Color.BLACK
                    else -> Color.WHITE
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
