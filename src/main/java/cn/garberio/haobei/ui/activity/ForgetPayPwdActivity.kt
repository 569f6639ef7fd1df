/*
 * Acts as the second step of the forgotten-pay-password path. It reads ad, the SMS code and the
 * phone from its launch extras. A tap on tv_reset_password forwards the code and phone to
 * ModifyOrSettingPassActivity in mode 3, then closes this screen. The injected presenter is
 * attached in onActivityInject and reports back through findPayPassword.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.ui.mvpview.ForgetPayPwdMvpView
import cn.garberio.haobei.ui.presenter.ForgetPayPwdPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.forget_pay_pwd.*

class ForgetPayPwdActivity: BaseActivity(), ForgetPayPwdMvpView {
    override val contentViewId: Int = R.layout.forget_pay_pwd

    companion object {
        /**
         * Packs ad, code and phone into a bundle. Launching from a view goes through
         * CommonUtil.startActivity; otherwise a plain Intent is used.
         */
        fun intentAction(activity: Activity, v: View?, ad: Int, code: String, phone: String) {
            val bundle = Bundle()
            bundle.putInt("ad", ad)
            bundle.putString("code", code)
            bundle.putString("phone", phone)
            if (v != null)
                CommonUtil.startActivity(activity, v, ForgetPayPwdActivity::class.java, bundle)
            else {
                val intent = Intent(activity, ForgetPayPwdActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var mPresenter: ForgetPayPwdPresenter

    var ad = 0
    var code = ""
    var phone = ""

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_reset_password.setOnClickListener(this)
        // Missing extras become 0 and empty strings, and those values are forwarded unchanged.
        ad =intent.extras?.getInt("ad")?:0
        code =intent.extras?.getString("code")?:""
        phone =intent.extras?.getString("phone")?:""
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when(v) {
            tv_reset_password -> {
                // Mode 3 is passed as a literal here; the stored ad field does not affect it.
                ModifyOrSettingPassActivity.intentAction(this, tv_reset_password, 3, code, phone)
                // Finishing removes this step, so back navigation from the next screen does not
                // land here.
                finish()
            }
        }
    }

    override fun findPayPassword(it: PostVo) {
    }
}
