/*
 * Runs the identity-card verification screen: it loads any existing verification record, lets the
 * user pick and upload front and back card photos, and submits the form. The presenter is injected
 * and attached in onActivityInject. initViews then uses it to fetch the record, and the result
 * arrives in getusersAuthSuccess, which fills the fields. Each photo goes from the gallery picker
 * through onActivityResult and uploadImg to onUploadImgSucceed, which stores the returned URL that
 * submission later requires. Submitting validates the inputs and calls usersAuth, and
 * usersAuthSuccess closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.ui.mvpview.CertificationMvpView
import cn.garberio.haobei.ui.presenter.CertificationPresenter
import cn.garberio.haobei.ui.widget.GlideEngine

import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_autonym_authentication.*

import javax.inject.Inject

//实名认证
class CertificationActivity : BaseActivity(), CertificationMvpView {

    companion object {
        /**
         * Both branches open the screen with the same empty bundle. A non-null view is handed to
         * CommonUtil.startActivity, while a null view falls back to a plain explicit Intent.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, CertificationActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, CertificationActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var mPresenter: CertificationPresenter

    /**
     * The two request codes tell onActivityResult which card side a picked image belongs to, so
     * they must stay distinct.
     */
    private var CHOOSE_POSITIVE_IMAGE_REQUEST = 1000//身份证正面
    private var CHOOSE_REVERSE_IMAGE_REQUEST = 1001//身份证反面
    /**
     * These hold remote URLs, set either from the fetched record or from an upload callback, and
     * submission rejects either one if null or empty.
     */
    private var idCardPicFront: String? = null//身份证正面图
    private var idCardPicBack: String? = null//身份证反面图

    override val contentViewId: Int = R.layout.activity_autonym_authentication



    //调用获取用户认证资料接口
    override fun getusersAuthSuccess(it: UserAuthVo) {
        // Only status -1 or 2 shows the submit bar. Any other value, including a null data object
        // (both comparisons are then false), hides it and locks both text fields and both photo
        // areas.
        if (it.data?.status == -1 || it.data?.status == 2) {
            rl_btn.visibility = View.VISIBLE
        } else {
            rl_btn.visibility = View.GONE
            et_person_real_name.isFocusableInTouchMode = false
            et_license_number.isFocusableInTouchMode = false
            rl_front.isClickable = false
            rl_reverse_side.isClickable = false
        }

        //姓名
        if (!it.data?.name.isNullOrEmpty()) et_person_real_name.setText(it.data?.name)
        //证件号码
        if (!it.data?.idCardNum.isNullOrEmpty()) et_license_number.setText(it.data?.idCardNum)
        //证件照正面
        if (!it.data?.idCardPicFront.isNullOrEmpty()) {
            // Storing the existing URL lets a resubmission pass the photo checks without uploading
            // again.
            idCardPicFront = it.data?.idCardPicFront
            Glide.with(this).load(it.data?.idCardPicFront).into(iv_positive)
        }

        if (!it.data?.idCardPicBack.isNullOrEmpty()) {
            idCardPicBack = it.data?.idCardPicBack
            Glide.with(this).load(it.data?.idCardPicBack).into(iv_reverse)
        }

    }

    //调用实名认证接口
    override fun usersAuthSuccess(it: PostVo) {
        ToastUtil.showShort("提交成功")
        finish()
    }

    /**
     * Injection must finish before attachView, and both must run before initViews touches the
     * lateinit presenter, or it throws.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = getString(R.string.real_name_authentication)
        // The answer comes back through getusersAuthSuccess.
        mPresenter.getusersAuth()
        // onClick is overridden here, so each cast registers this activity itself as the listener.
        tv_Submit_audit.setOnClickListener(this as View.OnClickListener)
        rl_front.setOnClickListener(this as View.OnClickListener)
        rl_reverse_side.setOnClickListener(this as View.OnClickListener)
        tv_protocol.setOnClickListener(this as View.OnClickListener)

    }

    override fun onClick(v: View?) {
        // A null view throws here. The branches test the protocol link, the front area, the back
        // area and the submit button in turn, and any other view does nothing.
        if (v!! == tv_protocol) {
            val bundle = Bundle()
            // The page address is the configured endpoint followed by the relative path, so the
            // endpoint needs a trailing slash.
            bundle.putString("uri", "${GenApp.endPoint}v1/h5/realName")
            startActivity(tv_protocol, WebViewActivity::class.java, bundle)
        } else {
            val isFrontClicked = v == rl_front
            if (isFrontClicked) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.custom_picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(1)//选择模式 单选
                    .forResult(CHOOSE_POSITIVE_IMAGE_REQUEST)
            } else {
                if (v == rl_reverse_side) {
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.custom_picture_default_style)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)//选择模式 单选
                        .forResult(CHOOSE_REVERSE_IMAGE_REQUEST)
                } else {
                    if (v == tv_Submit_audit) {
                        /*
                        姓名
                        证件类型
                        证件号码
                        证件照正面
                        证件照反面*/
                        val etPersonRealName =
                            et_person_real_name.text.toString().trim()//姓名
                        if (etPersonRealName.isEmpty()) {
                            ToastUtil.showShort("请输入姓名")
                            return
                        }

                        val etLicenseNumber =
                            et_license_number.text.toString().trim()//证件号码
                        if (etLicenseNumber.isEmpty()) {
                            ToastUtil.showShort("请输入证件号")
                            return
                        }
                        val etLicenseNumber1 =
                            et_license_number.text.toString().trim()//证件号码

                        // Only the 18-character ID format passes. For example, a 15-digit number
                        // that cleared the emptiness check above is still rejected here.
                        if (!RegexUtils.isIDCard18Exact(etLicenseNumber1)) {
                            ToastUtil.showShort("请输入正确的证件号")
                            return
                        }

                        // The photo checks come last, so the user is told about text problems
                        // before missing uploads.
                        if (idCardPicFront.isNullOrEmpty()) {
                            ToastUtil.showShort("请上传身份证正面图片")
                            return
                        }

                        if (idCardPicBack.isNullOrEmpty()) {
                            ToastUtil.showShort("请上传身份证反面图片")
                            return
                        }

                        // The trimmed field values are read again at call time, and the 0 is
                        // passed as a fixed argument. The empty-string fallbacks cannot take
                        // effect because both URLs were checked above.
                        mPresenter.usersAuth(
                            et_person_real_name.text.toString().trim(),
                            0,
                            et_person_id.text.toString().trim(),
                            et_license_number.text.toString().trim(),
                            idCardPicFront ?: "", idCardPicBack ?: ""
                        )
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected item is used, and nothing is uploaded when the list is empty.
        if (requestCode == CHOOSE_POSITIVE_IMAGE_REQUEST) {
            // 图片选择结果回调
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)

            if (selectList.isNotEmpty()) {
                // On Android Q and later the androidQToPath field is used, and on earlier versions
                // the plain path.
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 如果是Android Q版本则直接返回AndroidQToPath字段
                    selectList[0].androidQToPath
                } else selectList[0].path
                // The second argument, 0 for front and 1 for back, comes back as status in
                // onUploadImgSucceed and decides which field is set.
                mPresenter.uploadImg(path, 0)
            }
        } else if (requestCode == CHOOSE_REVERSE_IMAGE_REQUEST) {
            // 图片选择结果回调
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 如果是Android Q版本则直接返回AndroidQToPath字段
                    selectList[0].androidQToPath
                } else selectList[0].path
                mPresenter.uploadImg(path, 1)
            }
        }
    }

    override fun onUploadImgSucceed(url: String, status: Int) {
        // Any status other than 0 is treated as the back side.
        if (status == 0) {
            idCardPicFront = url
            // post defers the Glide load to the view's main-thread message queue, while the URL is
            // stored right away for the submit check.
            iv_positive.post {
                Glide.with(this).load(url).into(iv_positive)
            }
        } else {
            idCardPicBack = url
            iv_reverse.post {
                Glide.with(this).load(url).into(iv_reverse)
            }
        }
    }
}
