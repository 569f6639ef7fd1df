/*
 * Fills a centered poster card with a project's raised amount, supporter count, title and main
 * image, then saves that card to the gallery as an image. There is no save button: once Glide
 * reports the main image ready, the listener renders the card into a bitmap and saves it, showing
 * a success or failure toast. A failed image load shows the failure toast and saves nothing. The
 * close icon only dismisses the dialog.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.SimpleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SharePosetersDialog(internal var context: Context, var prj: PrjItemVo) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_posters)
        setCanceledOnTouchOutside(true)
        if (null != window) {
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.attributes = lp
        }
        //展示内容填充
        findViewById<LinearLayout>(R.id.ll_total_money).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_support_num).visibility = View.VISIBLE
        // In this poster the amount and supporter rows are shown and the user row is hidden.
        findViewById<RelativeLayout>(R.id.rl_user).visibility = View.GONE
        // Amounts are truncated with toInt, not rounded: balance 250.7 with target 1000.0 shows
        // "250AUD (25%)". A null or zero target shows 0% instead of dividing by zero.
        findViewById<TextView>(R.id.tv_total_money).text = "${(prj.balance ?: 0.0).toInt()}AUD (${(prj.target ?: 0.0).let { t -> if (t != 0.0) ((prj.balance ?: 0.0) / t * 100).toInt() else 0 }}%)"
        findViewById<TextView>(R.id.tv_support_num).text = "${prj.joinNum}人"
        findViewById<TextView>(R.id.tv_posters_title).text = prj.name
        // Only the first entry of the comma-separated image list is used; a null list gives an
        // empty path to getImagePath.
        val util: String = prj.mainImageUrl?.split(",")?.get(0) ?: ""
        Glide.with(context).load(CommonUtils.getImagePath(context, util))
            .listener(object : RequestListener<Drawable> {
                // The image is needed before the poster can be saved, so a load failure is
                // reported as a failed save; returning false leaves Glide's normal error handling
                // in place.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    ToastUtil.showShort("海报保存失败")
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // This callback runs before Glide puts the drawable into the ImageView, so the
                    // capture is posted to run later and the snapshot includes the image.
                    findViewById<CardView>(R.id.card_posters).post {
                        val shareBitmap: Bitmap = SimpleUtils.getCacheBitmapFromView(findViewById<CardView>(R.id.card_posters))
                        if (CameraMediaUtil.saveImageToGallery(context, shareBitmap)) {
                            ToastUtil.showShort("海报保存成功")
                        } else {
                            ToastUtil.showShort("海报保存失败")
                        }
                    }
                    // Returning false lets Glide go on and show the drawable in iv_posters_main.
                    return false
                }
            }).into(findViewById<ImageView>(R.id.iv_posters_main))

        findViewById<ImageView>(R.id.iv_btn_close).setOnClickListener {
            dismiss()
        }
    }

}
