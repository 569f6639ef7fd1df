/*
 * Lets the user add a withdrawal bank account, either a Chinese card with ID-card photos or an
 * Australian account, picked with two tabs. onActivityInject builds the Dagger component and
 * attaches this activity to the presenter, and initViews routes every row and button click to
 * onClick. The two photo rows open a single-image gallery picker, each with its own request code.
 * onActivityResult sends the chosen file to the presenter's uploadImg with status 0 or 1, and the
 * onUploadImgSucceed view callback gets the uploaded URL with that status, stores it and shows a
 * preview. Submit checks the form of the current tab and calls addBank. The addSuccess callback
 * then opens the withdrawal info screen and closes this one.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.AddBankCardMvpView
import cn.garberio.haobei.ui.presenter.AddBankCardPresenter
import cn.garberio.haobei.ui.widget.GlideEngine

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_add_bank_card.*

import javax.inject.Inject

class AddBankCardActivity : BaseActivity(), AddBankCardMvpView {


    companion object{
        /**
         * Starts this screen with an empty bundle. When a view is given, the launch goes through
         * CommonUtil.startActivity with that view; when it is null, a plain Intent is used.
         */
        fun intentAction(activity: Activity, v:View?){
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(
                    activity,
                    v,
                    AddBankCardActivity::class.java,
                    bundle
                )
            } else {
                val mIntent = Intent(activity, AddBankCardActivity::class.java)
                mIntent.putExtras(bundle)
                activity.startActivity(mIntent)
            }

        }
    }
    /**
     * Set by onActivityInject. Every click and picker-result handler below calls it, so injection
     * must run before them.
     */
    @Inject
    lateinit var mPresenter:AddBankCardPresenter

    /**
     * Runs once addBank has succeeded. It opens WithdrawDepositInfoActivity, passing tv_submit to
     * CommonUtil.startActivity, then finishes so that Back does not return to the filled-in form.
     */
    override fun addSuccess() {
        ToastUtil.showShort("添加成功")
        CommonUtil.startActivity(this,tv_submit, WithdrawDepositInfoActivity::class.java)
        finish()

    }

    /**
     * URLs of the uploaded front and back ID photos. They stay null until onUploadImgSucceed
     * stores them, and only the Chinese submit path requires them.
     */
    private var idCardPicFront:String?=null
    private var idCardPicBack:String?=null

    /**
     * The selected tab: 0 for Chinese, 1 for Australian. It starts at 0, so submit checks the
     * Chinese form until the Australian tab is tapped.
     */
    private var type:Int =0
    /**
     * A status of 0 means the front photo and any other value means the back. This matches the 0
     * and 1 that onActivityResult passes to uploadImg.
     */
    override fun onUploadImgSucceed(url: String, status:Int) {
        if (status==0){
            idCardPicFront=url
            // Both posts run on the UI thread in the order they were queued, so the spinner is
            // made visible before the Glide load starts.
            positive_progress.post{
                positive_progress.visibility=View.VISIBLE
            }
            iv_positive.post{
                // The listener hides the spinner whether the load succeeds or fails. Returning
                // false lets Glide still put the image, or its error drawable, into the target
                // view.
                Glide.with(this)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            positive_progress.visibility= View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            positive_progress.visibility= View.GONE
                            return false
                        }
                    })
                    .into(iv_positive)
            }

        }else{
            // Same flow as the front photo, but it uses the reverse spinner and image view.
            idCardPicBack=url
            reverse_progress.post{
                reverse_progress.visibility=View.VISIBLE
            }
            iv_reverse.post{
                Glide.with(this)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            reverse_progress.visibility=View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            reverse_progress.visibility=View.GONE
                            return false
                        }
                    })
                    .into(iv_reverse)
            }

        }
    }

    override val contentViewId: Int
        get() = R.layout.activity_add_bank_card

    /**
     * Two distinct request codes let onActivityResult tell which photo row opened the picker.
     */
    private var CHOOSE_POSITIVE_IMAGE_REQUEST = 1000
    private  var CHOOSE_REVERSE_IMAGE_REQUEST= 1001
    /**
     * The activity itself is the click listener for all five views, and onClick tells them apart
     * by identity.
     */
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        rl_China_bank.setOnClickListener(this)
        rl_australia_bank.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        rl_positive.setOnClickListener(this)
        rl_reverse.setOnClickListener(this)

    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        // Attaching only after injection means the presenter exists when its view callbacks are
        // wired up.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View) {
        // The front and back picker setups are identical apart from the request code. Each opens
        // the gallery for images only, with single selection.
        if (v==rl_positive){
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.custom_picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_POSITIVE_IMAGE_REQUEST)
        }else if (v==rl_reverse){
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.custom_picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(CHOOSE_REVERSE_IMAGE_REQUEST)
        }else if (v == rl_China_bank) {
            // Switches tabs. The inactive indicator is set INVISIBLE, so it keeps its layout
            // space, while the inactive form's scroll view is set GONE, so it is removed from the
            // layout.
            type = 0
            vi_China_bank.visibility = View.VISIBLE
            vi_australia_bank.visibility = View.INVISIBLE
            tv_china_title.setTextColor(ofColor(this, R.color.blueFF6))
            tv_china_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tv_australia_title.setTextColor(ofColor(this, R.color.black_66))
            tv_australia_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            nsv_china_bank.visibility = View.VISIBLE
            nsv_australia_bank.visibility = View.GONE
        } else if (v == rl_australia_bank) {
            type = 1
            vi_australia_bank.visibility = View.VISIBLE
            vi_China_bank.visibility = View.INVISIBLE
            tv_australia_title.setTextColor(ofColor(this, R.color.blueFF6))
            tv_australia_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tv_china_title.setTextColor(ofColor(this, R.color.black_66))
            tv_china_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            nsv_australia_bank.visibility = View.VISIBLE
            nsv_china_bank.visibility = View.GONE
        } else if (v == tv_submit) {
            // Every field is trimmed, then checked in turn. The first empty one shows a toast and
            // returns, so only one message appears per tap. For example, a card number of only
            // spaces trims to "" and stops at the first check.
            if (type == 0) {
                val bankNum = et_bank_num.text.toString().trim()
                val bankName = et_bank_name.text.toString().trim()
                val branch = et_account_opening_branch.text.toString().trim()
                val cardholder = et_cardholder.text.toString().trim()
                val idNumber = et_identity_card.text.toString().trim()
                val phoneNum = et_phone_num.text.toString().trim()

                if (bankNum.isEmpty()){
                    ToastUtil.showShort("请填写银行卡号")
                    return
                }
                if (bankName.isEmpty()){
                    ToastUtil.showShort("请输入银行名称")
                    return
                }
                if (branch.isEmpty()){
                    ToastUtil.showShort("请输入开户支行")
                    return
                }
                if (cardholder.isEmpty()){
                    ToastUtil.showShort("请输入持卡人姓名")
                    return
                }
                if (idNumber.isEmpty()){
                    ToastUtil.showShort("请输入持卡人对应身份证")
                    return
                }
                if (phoneNum.isEmpty()){
                    ToastUtil.showShort("请输入持卡人手机号")
                    return
                }
                // isNullOrEmpty also catches a photo that has not been uploaded yet, when the
                // field is still null.
                if (idCardPicFront.isNullOrEmpty()){
                    ToastUtil.showShort("请上传身份证正面图片")
                    return
                }
                if (idCardPicBack.isNullOrEmpty()){
                    ToastUtil.showShort("请上传身份证反面图片")
                    return
                }

                // Sends the Chinese account as kind 1 with both photo URLs. The two slots that the
                // Australian call fills with address and email are null here.
                mPresenter.addBank(
                    1,
                    bankNum, bankName, branch, cardholder, idNumber,
                    idCardPicFront,idCardPicBack,
                    null, null, phoneNum
                )
            } else {
                val auAccount = et_australia_bank_account.text.toString().trim()
                val auBsb = et_australia_bank_bsb.text.toString().trim()
                val auBankName = et_australia_bank_name.text.toString().trim()

                val auPayee = et_australia_payee.text.toString().trim()
                val auAddress = et_australia_address.text.toString().trim()
                val auEmail = et_australia_email.text.toString().trim()
                val auPhone = et_australia_contact_number.text.toString().trim()


                if (auAccount.isEmpty()){
                    ToastUtil.showShort("请输入银行账户号码")
                    return
                }
                if (auBsb.isEmpty()){
                    ToastUtil.showShort("请输入银行BSB号码")
                    return
                }
                if (auBankName.isEmpty()){
                    ToastUtil.showShort("请输入开户银行名称")
                    return
                }
                if (auPayee.isEmpty()){
                    ToastUtil.showShort("请输入持卡人姓名(英文/拼音)")
                    return
                }
                if (auAddress.isEmpty()){
                    ToastUtil.showShort("请输入收款人收信地址(英文/拼音)")
                    return
                }
                if (auEmail.isEmpty()){
                    ToastUtil.showShort("请输入收款人电子邮箱")
                    return
                }
                if (auPhone.isEmpty()){
                    ToastUtil.showShort("请输入收款人电话号码")
                    return
                }

                // Sends the Australian account as kind 2. The BSB goes in the slot the Chinese
                // call uses for the branch, and the payee goes in the cardholder slot. The ID
                // number and both photo slots are null.
                mPresenter.addBank(
                    2,
                    auAccount, auBankName, auBsb, auPayee,
                    null, null, null, auAddress, auEmail, auPhone
                )
            }
        }
    }

    /**
     * Results are routed by request code alone. The picker returns a list, and only its first item
     * is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==CHOOSE_POSITIVE_IMAGE_REQUEST){
            val mLocalMedia= PictureSelector.obtainMultipleResult(data)
            if (mLocalMedia.isNotEmpty()){
                // On Android Q and above the file path is read from androidQToPath; on older
                // versions the plain path is used.
                val newPath:String =if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mLocalMedia!![0].androidQToPath
                } else {
                    mLocalMedia!![0].path

                }
               // Status 0 marks this upload as the front photo, which onUploadImgSucceed expects.
               mPresenter.uploadImg(newPath,0)

            }
        } else if (requestCode==CHOOSE_REVERSE_IMAGE_REQUEST){
            val mLocalMedia= PictureSelector.obtainMultipleResult(data)
            if (mLocalMedia.isNotEmpty()){
                val newPath:String =if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mLocalMedia!![0].androidQToPath
                } else {
                    mLocalMedia!![0].path

                }
                // Status 1 marks this upload as the back photo, which onUploadImgSucceed handles
                // in its else branch.
                mPresenter.uploadImg(newPath,1)

            }
        }

    }
}
