/*
 * Shows the bank account of one order and lets the user pick, upload and then submit a single
 * certificate image for it. initViews reads the order id from the intent and asks the presenter
 * for the order, whose reply fills the account views in orderDetail. Picking an image goes through
 * onActivityResult to the presenter's uploadImg, and onUploadImgSucceed stores the returned url in
 * img and shows it. btn_update submits img with the id and is refused while img is empty.
 * mPresenter is lateinit, so onActivityInject has to have run before initViews uses it, or the
 * access throws.
 */
package cn.garberio.haobei.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.HaoBeiPayVo
import cn.garberio.haobei.pojo.OrderDetailsVo
import cn.garberio.haobei.ui.mvpview.UploadCertificateMvpView
import cn.garberio.haobei.ui.presenter.UploadCertificatePresenter
import cn.garberio.haobei.ui.widget.GlideEngine
import cn.garberio.haobei.utils.ClipboardUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import android.graphics.drawable.Drawable

import kotlinx.android.synthetic.main.activity_uppload_certificate.*

import javax.inject.Inject

/**
 * @description : 提交凭证
 * @file : UploadCertificateActivity
 * @package : cn.garberio.haobei.ui.activity
 */
class UploadCertificateActivity : BaseActivity(), UploadCertificateMvpView,View.OnClickListener {

    /**
     * Filled by the Dagger component in onActivityInject, and then given this screen as its view.
     */
    @Inject
    lateinit var  mPresenter: UploadCertificatePresenter
    override val contentViewId = R.layout.activity_uppload_certificate
    /**
     * Order id from the orderId extra, or 0 when the extras are missing; it is sent with both
     * getOrderDetail and upImg.
     */
    var id =0;

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back);
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        val extras = intent.extras
        id = extras?.getInt("orderId")?:0
        mPresenter.getOrderDetail(id)

        rl_img.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Single selection, so onActivityResult only reads the first entry; the request
                // code routes the result to its CHOOSE_POSITIVE_IMAGE_REQUEST branch.
                PictureSelector.create(this@UploadCertificateActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.custom_picture_default_style) //样式
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(CHOOSE_POSITIVE_IMAGE_REQUEST)
            }

        })
        iv_copy.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Nothing is copied while the account view is empty, for example before
                // orderDetail has filled it.
                if (tv_account.text == null || tv_account.text.isEmpty()){
                    return
                }
                ClipboardUtil.CopyClipboard(this@UploadCertificateActivity,tv_account.text.toString())
                Toast.makeText(this@UploadCertificateActivity,"账户已复制",Toast.LENGTH_SHORT).show()
            }

        })
        btn_update.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               // img is only set by onUploadImgSucceed, so submitting before an upload has come
               // back shows a toast; what is sent is the returned url, not the local file path.
               if (img == null || img.isEmpty()){
                   ToastUtil.showShort("请上传图片")
                   return
               }
                mPresenter.upImg(id, img)
            }
        })
    }

    /**
     * Request code shared by the picker launch in initViews and the matching branch in
     * onActivityResult.
     */
    private var CHOOSE_POSITIVE_IMAGE_REQUEST = 1000
    /**
     * Url from the last successful upload; empty until the first one, and replaced by each later
     * upload.
     */
    var img = ""
    override fun onClick(v: View?) {
       }


    override fun onActivityInject() {
        // Builds the view component on top of the app-wide component, then attaches this screen so
        // the presenter can call back into it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun orderDetail(it: OrderDetailsVo) {
      // Each text comes from data.orderBank; a null anywhere in that chain passes null to setText.
      tv_account_name.setText(it?.data?.orderBank?.accountName)
        tv_account.setText(it?.data?.orderBank?.account)
        tv_account_bank.setText(it?.data?.orderBank?.bank)
        tv_remarks_name.setText(it?.data?.orderBank?.bankRemark)
    }

    override fun upImg(it: HaoBeiPayVo) {
        // Runs after the submission succeeds; it shows a toast and closes the screen.
        ToastUtil.showShort("上传成功")
        finish()
    }

    override fun onUploadImgSucceed(url: String) {
        img = url

        // The view updates are posted to the views, so they run on the main thread whichever
        // thread this callback arrives on.
        this@UploadCertificateActivity.positive_progress.post(object : Runnable {
            override fun run() {
                this@UploadCertificateActivity.positive_progress.visibility = View.VISIBLE
            }

        })
        this@UploadCertificateActivity.iv_up_pic.post(object : Runnable {
            override fun run() {
                Glide.with(this@UploadCertificateActivity)
                        .load(url)
                        .listener(object : RequestListener<Drawable> {
                            // Both callbacks return false, which keeps Glide's normal handling, so
                            // iv_up_pic is still updated; they only hide the progress bar.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                this@UploadCertificateActivity.positive_progress.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                this@UploadCertificateActivity.positive_progress.visibility = View.GONE
                                return false
                            }

                        }).into(this@UploadCertificateActivity.iv_up_pic)
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CHOOSE_POSITIVE_IMAGE_REQUEST -> {
                // 图片选择结果回调
                var selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                // An empty selection skips the upload.
                if (selectList.isNotEmpty()) {

                    // On Android Q and later (SDK 29 and up) the first item's androidQToPath is
                    // uploaded; on older versions its path is used.
                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        selectList[0].androidQToPath
                    } else {
                        selectList[0].path
                    }
                    // This only starts the upload; img changes later, in onUploadImgSucceed.
                    mPresenter.uploadImg(path)
                }
            }
            else -> {
            }
        }
    }
}
