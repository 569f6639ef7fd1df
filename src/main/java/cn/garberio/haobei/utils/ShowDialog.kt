/*
 * Builds and shows the app's modal dialogs from one stateless singleton: each function inflates
 * its own layout into a new android Dialog, sets up the window, wires click listeners on the
 * inflated views and shows it. Most share one window recipe: gravity, transparent decor
 * background, decor padding, content view, then width and height written back through
 * window.attributes. Results leave through callbacks (the chosen authentication type, the poster
 * card view), presenter calls (cancelOrder, confirmReceipt) or activity launches. The share sheet
 * and the poster dialog work as a pair: the poster dialog hands its CardView back so the share
 * sheet's save row can render it to a bitmap and store it in the gallery.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.util.CameraMediaUtil
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.ui.activity.CancelRefundActivity
import cn.garberio.haobei.ui.activity.PayResultActivity
import cn.garberio.haobei.ui.activity.ReceivingSucceedActivity
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity
import cn.garberio.haobei.ui.presenter.OrderDetailPresenter
import cn.garberio.haobei.ui.presenter.UnReceiveOrderPresenter

import com.bumptech.glide.Glide

/**
 * Holds no fields, so every call builds fresh Dialog and View instances and nothing carries over
 * between calls.
 */
object ShowDialog {
    /**
     * Bottom sheet with two radio-style rows. The `type` argument preselects a row (1 person, 2
     * company), and `block` receives 1 or 2 only when the confirm button is tapped. Closing by
     * back press or an outside touch never calls `block`.
     */
    fun choseAuthenticationDialog(context: Activity, type: Int = 1, block: (Int) -> Unit) {
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_chose_authentication, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        // Kotlin types Dialog.window as nullable, so the !! throws NullPointerException if the
        // dialog has no window.
        window!!.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        // Transparent decor with zero padding lets the inflated layout alone supply the visible
        // background and reach the screen edges.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        // Width and height are changed on the attributes object and only take effect once it is
        // assigned back to window.attributes on the next line.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // Shown before the views are looked up. This still works because taps are delivered later
        // on the same thread, after every listener below is attached.
        processDialog.show()

        val rlPersonAuthentication = view.findViewById<View>(R.id.rl_person_authentication) as RelativeLayout
        val rlCompanyAuthentication = view.findViewById<View>(R.id.rl_company_authentication) as RelativeLayout
        val ivRadioPerson = view.findViewById<View>(R.id.iv_radio_person) as ImageView
        val ivRadioCompany = view.findViewById<View>(R.id.iv_radio_company) as ImageView
        var tvBtnCheck = view.findViewById<View>(R.id.tv_btn_check) as TextView
        // Captured by the row listeners and read only at confirm time. Example: called with type =
        // 2, the user taps the person row, then confirm, and `block` receives 1.
        var authenticationType = 1
        // There is no else branch. A type such as 3 leaves both radio images as the layout defines
        // them, while authenticationType stays at 1.
        when (type) {
            1 -> {
                ivRadioPerson.setImageResource(R.mipmap.pay_checked)
                ivRadioCompany.setImageResource(R.mipmap.pay_uncheck)
                authenticationType = 1
            }
            2 -> {
                ivRadioPerson.setImageResource(R.mipmap.pay_uncheck)
                ivRadioCompany.setImageResource(R.mipmap.pay_checked)
                authenticationType = 2
            }
        }
        // The two row listeners always set both images, so exactly one row looks checked after any
        // tap.
        rlPersonAuthentication.setOnClickListener {
            ivRadioPerson.setImageResource(R.mipmap.pay_checked)
            ivRadioCompany.setImageResource(R.mipmap.pay_uncheck)
            authenticationType = 1
        }
        rlCompanyAuthentication.setOnClickListener {
            ivRadioPerson.setImageResource(R.mipmap.pay_uncheck)
            ivRadioCompany.setImageResource(R.mipmap.pay_checked)
            authenticationType = 2
        }
        // Reports the choice before dismissing. The callback runs while the dialog is still on
        // screen.
        tvBtnCheck.setOnClickListener {
            block.invoke(authenticationType)
            processDialog.dismiss()
        }
    }

    /**
     * Bottom share sheet. The poster row is shown only when isShowPosters is true. The save row
     * stays hidden until a poster exists. Poster URL, title, money, progress and supportNumber are
     * passed unchanged to sharePostersDialog.
     */
    fun shareProjectDialog(
        context: Activity,
        isShowPosters: Boolean,
        postersImgUrl: String,
        postersTitle: String,
        money: Double? = null,
        progress: Int? = null,
        supportNumber: Int? = null
    ) {
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_share_project, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val rlShareSave = view.findViewById<View>(R.id.rl_share_save) as RelativeLayout
        val rlShareWx = view.findViewById<View>(R.id.rl_share_wx) as RelativeLayout
        val rlShareWxCircle = view.findViewById<View>(R.id.rl_share_wx_circle) as RelativeLayout
        val rlSharePosters = view.findViewById<View>(R.id.rl_share_posters) as RelativeLayout
        val rlShareQzone = view.findViewById<View>(R.id.rl_share_qzone) as RelativeLayout
        val rlShareCancel = view.findViewById<View>(R.id.rl_share_cancel) as RelativeLayout
        var tvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        // Saving needs a rendered poster, so the save row is hidden until the poster row has been
        // tapped.
        rlShareSave.visibility = View.GONE
        if (isShowPosters) rlSharePosters.visibility =
            View.VISIBLE else rlSharePosters.visibility =
            View.GONE

        // Starts as an empty placeholder View and is replaced by the poster's CardView through the
        // sharePostersDialog callback. `bitmap` has no initializer and is assigned inside the save
        // listener before it is used.
        var posterView: View = View(context)
        var bitmap: Bitmap
        // When CommonUtils.toLogin returns false the sheet simply closes. Otherwise the poster row
        // is swapped for the save row, and the poster dialog opens on top of this sheet.
        rlSharePosters.setOnClickListener {
            if (!CommonUtils.toLogin(context)) {
                processDialog.dismiss()
            } else {
                // Hiding the poster row means a second poster dialog cannot be opened from the
                // same sheet.
                rlSharePosters.visibility = View.GONE
                rlShareSave.visibility = View.VISIBLE
                // sharePostersDialog calls this lambda synchronously before it shows itself, so
                // posterView already holds the CardView when the call returns.
                sharePostersDialog(context, postersImgUrl, postersTitle, money, progress, supportNumber) {
                    posterView = it
                }
            }
        }

        // Renders the current posterView through SimpleUtils.getCacheBitmapFromView and saves it
        // with CameraMediaUtil.saveImageToGallery. On success the sheet closes and a toast
        // appears; on failure only a toast is shown and the sheet stays open for another try.
        rlShareSave.setOnClickListener {
            bitmap = SimpleUtils.getCacheBitmapFromView(posterView)
            if (CameraMediaUtil.saveImageToGallery(context, bitmap)) {
                processDialog.dismiss()
                ToastUtil.showShort("海报保存成功")
            } else {
                ToastUtil.showShort("海报保存失败")
            }
        }

        // Only the cancel text and the poster and save rows have listeners here.
        tvCancel.setOnClickListener {
            processDialog.dismiss()
        }
        // Shown after all wiring, unlike choseAuthenticationDialog, which shows before looking up
        // its views.
        processDialog.show()
    }

    /**
     * 分享 海报dialog
     */
    private fun sharePostersDialog(
        context: Activity,
        postersImgUrl: String?,
        postersTitleStr: String?,
        money: Double? = null,
        progress: Int? = null,
        supportNumber: Int? = null,
        block: (View) -> Unit
    ) {
        // Uses DialogStyle2 with a centered, full-screen window. The poster itself is the
        // cv_poster card inside this window.
        val processDialog = Dialog(context, R.style.DialogStyle2)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_share_posters, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        val cvPoster = view.findViewById<View>(R.id.cv_poster) as CardView
        val ivPosterBg = view.findViewById<View>(R.id.iv_poster_bg) as ImageView
        val tvPosterTitle = view.findViewById<TextView>(R.id.tv_poster_title)
        val rlPosterCompanyParent = view.findViewById<View>(R.id.rl_poster_company_parent) as RelativeLayout
        val llPosterProjectParent = view.findViewById<View>(R.id.ll_poster_project_parent) as LinearLayout
        val llPosterProject = view.findViewById<View>(R.id.ll_poster_project) as LinearLayout
        val ivPosterAvatar = view.findViewById<View>(R.id.iv_poster_avatar) as ImageView
        val tvPosterMinus = view.findViewById<TextView>(R.id.tv_poster_minus)
        val tvPosterAmount = view.findViewById<TextView>(R.id.tv_poster_amount)
        val tvPosterNumber = view.findViewById<TextView>(R.id.tv_poster_number)
        // The project layout is used only when money and progress are both non-null and
        // tv_poster_number exists. In every other case the personal layout is shown, with avatar
        // and nickname read from preferences.
        if (money != null && progress != null && tvPosterNumber != null) {
            llPosterProjectParent.visibility = View.VISIBLE
            llPosterProject.visibility = View.VISIBLE
            rlPosterCompanyParent.visibility = View.GONE
            // toInt truncates toward zero: money = 1234.9 with progress = 56 shows "1234AUD
            // (56%)".
            tvPosterAmount.text = "${money.toInt()}AUD (${progress}%)"
            tvPosterNumber.text = "${supportNumber}人"
        } else {
            rlPosterCompanyParent.visibility = View.VISIBLE
            llPosterProjectParent.visibility = View.GONE
            llPosterProject.visibility = View.GONE
            // Both values come from GenApp.preferencesHelper. The avatar string is handed to Glide
            // as the image source and the nickname goes into tv_poster_minus.
            val img = GenApp.preferencesHelper.getStringConfig("avatar")
            val name = GenApp.preferencesHelper.getStringConfig("nickname")
            Glide.with(context).load(img).into(ivPosterAvatar)
            tvPosterMinus.text = name
        }

        val ivPosterQr = view.findViewById<View>(R.id.iv_poster_qr) as ImageView
        val ivPosterClose = view.findViewById<View>(R.id.iv_dialog_close) as ImageView
        /** 设值 */
        Glide.with(context).load(postersImgUrl).into(ivPosterBg)
        // A null title leaves the TextView empty, because TextView shows null text as an empty
        // string.
        tvPosterTitle.text = postersTitleStr

        // Width and height use the same 60f value, so the QR bitmap is square.
        val qrWidth = SimpleUtils.dip2px(context, 60f)
        val qrHeight = SimpleUtils.dip2px(context, 60f)
        // The elvis operator turns a missing share_code preference into an empty string, so
        // createQRImage always receives a non-null String.
        val shareCode = GenApp.preferencesHelper.getStringConfig("share_code") ?: ""
        val bitmap = ZXingUtils.createQRImage(shareCode, qrWidth, qrHeight)
        ivPosterQr.setImageBitmap(bitmap)
        // The close icon is the only listener in this dialog. Dismissing it leaves the share sheet
        // underneath open, with its save row visible.
        ivPosterClose.setOnClickListener {
            processDialog.dismiss()
        }

        // Hands over the card rather than the whole dialog, so only the card's contents end up in
        // the saved image. Glide loads the background and avatar asynchronously, so the saved
        // bitmap shows whatever has loaded by the time save is tapped.
        block.invoke(cvPoster)
        processDialog.show()

    }

    /**
     * 支付对话框
     */
    fun showToPayOrderDialog(context: Context) {
        // Bottom payment sheet with Alipay preselected. The three rows act as one radio group by
        // setting all three checkboxes on every tap. Confirm opens PayResultActivity and closes
        // the sheet.
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_chose_pay_type, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()

        var type = 0
        val ivClose = view.findViewById<View>(R.id.iv_close) as ImageView
        val rlZfb = view.findViewById<RelativeLayout>(R.id.rl_zfb)
        val rlWeChat = view.findViewById<RelativeLayout>(R.id.rl_wechat)
        val rlUnion = view.findViewById<RelativeLayout>(R.id.rl_union)
        val tvConfirm = view.findViewById<View>(R.id.tv_btn_confirm) as TextView
        val payAmount = view.findViewById<TextView>(R.id.tv_pay_price)

        val cbWeChat = view.findViewById<View>(R.id.cb_wechat) as CheckBox
        val cbAlipay = view.findViewById<View>(R.id.cb_zfb) as CheckBox
        val cbUnionPay = view.findViewById<View>(R.id.cb_union) as CheckBox

        // Alipay is the initial selection, set before any row is tapped.
        cbAlipay.isChecked = true
        ivClose.setOnClickListener {
            processDialog.dismiss()
        }
        // Each row listener sets exactly one checkbox to true and the other two to false, so only
        // one method ever appears selected.
        rlZfb.setOnClickListener {
            cbAlipay.isChecked = true
            cbWeChat.isChecked = false
            cbUnionPay.isChecked = false
            type = 1
        }
        rlWeChat.setOnClickListener {
            cbAlipay.isChecked = false
            cbWeChat.isChecked = true
            cbUnionPay.isChecked = false
            type = 2
        }
        rlUnion.setOnClickListener {
            cbAlipay.isChecked = false
            cbWeChat.isChecked = false
            cbUnionPay.isChecked = true
            type = 3
        }
        tvConfirm.setOnClickListener {
            // Casts context to Activity, so the sheet must be opened from an Activity or the
            // confirm tap throws ClassCastException.
            CommonUtil.startActivity(context as Activity, it, PayResultActivity::class.java)
            processDialog.dismiss()
        }

    }


    //取消订单对话框
    fun showCancelOrderDetailDialog(
        context: Context,
        mPresenter: OrderDetailPresenter,
        id: Int
    ) {
        // Uses the default Dialog theme, not DialogStyle. The 48-pixel left and right decor
        // padding, in raw pixels rather than dp, keeps the card off the screen edges.
        val processDialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()
        var rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        var rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        rlThinkAgain.setOnClickListener {
            processDialog.dismiss()
        }
        // Asks the presenter to cancel the order with this id and closes immediately. The outcome
        // is left entirely to OrderDetailPresenter.
        rlConfirm.setOnClickListener {
            mPresenter.cancelOrder(id)
            processDialog.dismiss()
        }
    }

    //删除订单对话框
    fun showDeleteOrderDetailDialog(context: Context) {
        // Same centered, 48-pixel-padded window as the cancel-order dialog. It takes no order id
        // or presenter.
        val processDialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_delete_order, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()
        var rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        var rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        rlThinkAgain.setOnClickListener {
            processDialog.dismiss()
        }
    }

    //订单列表确认收货对话框
    fun showConfirmProductOrderListDialog(
        context: Context,
        finish_status: Int,
        mPresenter: UnReceiveOrderPresenter,
        id: Int
    ) {
        // Confirm calls confirmReceipt(id), opens ReceivingSucceedActivity without waiting for the
        // presenter, then closes the host Activity when finish_status is 1.
        val processDialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_product, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()

        var rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        var rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        rlThinkAgain.setOnClickListener {
            processDialog.dismiss()
        }
        rlConfirm.setOnClickListener {
            mPresenter.confirmReceipt(id)
            // The success screen is started before the host is finished, so the new Activity is
            // launched from a still-live Activity.
            CommonUtil.startActivity(context as Activity, it, ReceivingSucceedActivity::class.java)
            // Only the value 1 finishes the host; any other value leaves it on the back stack
            // under the success screen.
            if (finish_status == 1) {
                (context as Activity).finish()
            }
            processDialog.dismiss()
        }
    }

    //订单详情确认收货对话框
    fun showConfirmProductOrderDetailDialog(
        context: Context,
        finish_status: Int,
        mPresenter: OrderDetailPresenter,
        id: Int
    ) {
        // Same flow as showConfirmProductOrderListDialog, but for the order detail screen, driving
        // OrderDetailPresenter.confirmReceipt. Context must be an Activity for both casts in the
        // confirm listener.
        val processDialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_product, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()

        var rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        var rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        rlThinkAgain.setOnClickListener {
            processDialog.dismiss()
        }
        rlConfirm.setOnClickListener {
            mPresenter.confirmReceipt(id)
            CommonUtil.startActivity(context as Activity, it, ReceivingSucceedActivity::class.java)
            if (finish_status == 1) {
                (context as Activity).finish()
            }
            processDialog.dismiss()
        }
    }

    //删除取消退款对话框
    fun showDeleteCancelRefundDialog(
        context: Context,
        finish_status: Int
    ) {
        // Makes no presenter call. Confirm opens CancelRefundActivity and, when finish_status is
        // 1, finishes the calling Activity before closing the dialog.
        val processDialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_refund, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window

        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        processDialog.show()
        var rlThinkAgain = view.findViewById<RelativeLayout>(R.id.rl_think_again)
        var rlConfirm = view.findViewById<RelativeLayout>(R.id.rl_confirm)
        rlThinkAgain.setOnClickListener {
            processDialog.dismiss()
        }
        rlConfirm.setOnClickListener {
            CommonUtil.startActivity(context as Activity, it, CancelRefundActivity::class.java)
            if (finish_status == 1) {
                (context as Activity).finish()
            }
            processDialog.dismiss()
        }
    }


    /**
     * Full-screen, centered dialog with a single button that only closes it.
     */
    private fun drawShareDialog(context: Activity) {
        val processDialog = Dialog(context, R.style.DialogStyle2)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_draw_share, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        // Looked up through the dialog rather than the inflated view; both work once
        // setContentView has run.
        val tvDialogGoShare = processDialog.findViewById<TextView>(R.id.tv_dialog_go_share)
        tvDialogGoShare.setOnClickListener {
            processDialog.dismiss()
        }

        processDialog.show()

    }


    /**
     * Same full-screen shape as drawShareDialog, plus a text showing `code`. A null code displays
     * as empty text.
     */
    private fun drawShareSuccessDialog(context: Activity, code: String?) {
        val processDialog = Dialog(context, R.style.DialogStyle2)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_draw_share_success, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        val tvDialogShareCode = processDialog.findViewById<View>(R.id.tv_dialog_share_code) as TextView
        val tvDialogGoShare = processDialog.findViewById<View>(R.id.tv_dialog_go_share) as TextView
        tvDialogShareCode.text = code
        tvDialogGoShare.setOnClickListener {
            processDialog.dismiss()
        }
        processDialog.show()

    }

    /**
     * 关注成功弹窗
     */
    fun focusSuccessDialog(context: Activity) {
        // Full-screen, transparent dialog whose single button only dismisses it.
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_focus_success, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        val btnFocusKnow = processDialog.findViewById<TextView>(R.id.tv_btn_focus_success)
        btnFocusKnow.setOnClickListener {
            processDialog.dismiss()
        }
        processDialog.show()
    }

    /**
     * 加入项目dialog
     */
    fun JoinProjectDialog(
        context: Activity,
        remarks: String,
        wecode: String
    ) {
        // Shows a message built from wecode and remarks, plus two buttons: one copies wecode to
        // the clipboard, the other closes the dialog.
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_join_project_success, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        val tvJoinTextContent = processDialog.findViewById<View>(R.id.tv_join_text_content) as TextView
        // Example: wecode "abc" and remarks "x" give "添加客服微信abc ，备注【x】即可进群".
        tvJoinTextContent.text = "添加客服微信$wecode ，备注【$remarks】即可进群"

        val btnCopyWeChat = processDialog.findViewById<View>(R.id.tv_btn_copy_wechat) as TextView
        val btnChanel = processDialog.findViewById<View>(R.id.tv_btn_chanel) as TextView
        // Closes only when ClipboardUtil.CopyClipboard returns true. On false the dialog stays
        // open and no toast is shown.
        btnCopyWeChat.setOnClickListener {
            // 复制微信
            if (ClipboardUtil.CopyClipboard(context, wecode)) {
                ToastUtil.showShort("微信号复制成功")
                processDialog.dismiss()
            }
        }
        btnChanel.setOnClickListener {
            processDialog.dismiss()
        }
        processDialog.show()
    }

    /**
     * 启动页的 dialog
     */
    fun StartAppDialog(context: Activity,imgUrl: String,path:String) {

        // Cannot be cancelled by back press or an outside touch; only the image tap or the close
        // icon dismisses it. No transparent background or decor padding is set, so those come from
        // DialogStyle.
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_start_app, null)
        processDialog.setCanceledOnTouchOutside(false)
        processDialog.setCancelable(false)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes

        processDialog.setContentView(view)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params

        val ivStartApp = view.findViewById<View>(R.id.iv_start_app) as ImageView

        // Glide fills the image asynchronously after show, so the image can be tapped before the
        // picture has appeared.
        Glide.with(context).load(imgUrl).into(ivStartApp)

        // Starts the Intent that NotificationJumpManager.jump builds from `path`, then dismisses.
        // The dialog closes only after startActivity returns.
        ivStartApp.setOnClickListener {
            val target = NotificationJumpManager.jump(context,path)
            context.startActivity(target)
            processDialog.dismiss()
        }

        val ivDialogClose = view.findViewById<View>(R.id.iv_dialog_close) as ImageView

        ivDialogClose.setOnClickListener {
            processDialog.dismiss()
        }
        processDialog.show()
    }

    /**
     * 成功 Dialog 返回dialog 对象
     */
    fun ShowSuccessDialog(context: Activity, showText : String) : Dialog {
        // Returns the already-shown dialog so the caller can dismiss it later. It has no buttons
        // and closes on back press or an outside touch.
        val processDialog = Dialog(context, R.style.DialogStyle2)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_show_success, null)
        processDialog.setCanceledOnTouchOutside(true)
        processDialog.setCancelable(true)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes

        processDialog.setContentView(view)
        // Wrap-content width with match-parent height, so the layout's own width decides how wide
        // the message appears.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        val tvShowText = view.findViewById<View>(R.id.tv_show_text) as TextView
        tvShowText.text = showText
        processDialog.show()
        return processDialog
    }

    /**
     * 第一次设置支付密码 Dialog
     */
    fun FirstSettingPassDialog(context: Activity) {
        // Cannot be cancelled by back press or an outside touch. Its width is fixed at 320dp,
        // converted by CommonUtil.dpToPixel, while its height follows the content.
        val processDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_first_setting_pass, null)
        processDialog.setCanceledOnTouchOutside(false)
        processDialog.setCancelable(false)
        val window = processDialog.window
        window!!.setGravity(Gravity.CENTER)
        // Here the content view is set before the attributes are read; the other dialogs read the
        // attributes first. Both orders apply the size once the attributes are assigned back.
        processDialog.setContentView(view)
        val params = window.attributes
        params.width = CommonUtil.dpToPixel(320f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tvSettingPass = view.findViewById<View>(R.id.tv_dialog_setting_pass) as TextView

        // Opens SettingPayForPassActivity in IsFirst mode without dismissing, so this dialog is
        // still showing when the user returns. Only the cancel text closes it.
        tvSettingPass.setOnClickListener {
            SettingPayForPassActivity.intentAction(context, it, SettingPayForPassActivity.SettingPayPass.IsFirst)
        }
        val tvDialogCancel = view.findViewById<View>(R.id.tv_dialog_cancel) as TextView

        tvDialogCancel.setOnClickListener {
            processDialog.dismiss()
        }
        processDialog.show()
    }


}
