/*
 * Full-screen viewer for one voucher image. It sets a black status bar, loads the image from the
 * "img" extra with Glide, and closes when rl_click is tapped. The injected presenter is attached
 * but never called here.
 */
package cn.garberio.haobei.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.LookVoucherMvpView
import cn.garberio.haobei.ui.presenter.LookVoucherPresenter
import com.bumptech.glide.Glide
import javax.inject.Inject

class LookVoucherActivity : BaseActivity(), LookVoucherMvpView {

    override val contentViewId : Int = R.layout.activity_look_voucher

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    @Inject
    lateinit var mPresenter: LookVoucherPresenter
    var img = ""
    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(
            this,
            ofColor(this, R.color.black)
        )
        StatusBarUtil.setDarkMode(this)
        var bundle=intent.extras
        // The string template turns a missing bundle or key into the text "null", not an empty
        // string, and Glide is given that value.
        img="${bundle?.getString("img")}"

        Glide.with(this)
            .load(img)
            .into(findViewById<ImageView>(R.id.iv_look_voucher_img))


        // Tapping rl_click closes the viewer; the shared onClick handler does nothing.
        findViewById<RelativeLayout>(R.id.rl_click).setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View) {

    }

}
