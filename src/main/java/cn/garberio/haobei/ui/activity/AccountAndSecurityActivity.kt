/*
 * Shows the account and security screen. initViews sets up the toolbar and title and wires the
 * authentication-method row. onResume fills in the phone number from App.user each time the screen
 * comes to the front. Tapping the row opens ChangeBindActivity with the row as the shared view.
 * onActivityInject injects the presenter and attaches this view to it.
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
import cn.garberio.haobei.ui.mvpview.AccountAndSecurityMvpView
import cn.garberio.haobei.ui.presenter.AccountAndSecurityPresenter
import kotlinx.android.synthetic.main.activity_account_and_security.*
import javax.inject.Inject

class AccountAndSecurityActivity : BaseActivity(),AccountAndSecurityMvpView{
    companion object {
        /**
         * 跳转Activity
         */
        fun intentAction(activity: Activity, shareView:View?) {
            // The bundle is empty, so the screen gets no extras whichever way it is opened.
            val bundle = Bundle()
            //共享元素跳转
            if (shareView != null) {
                CommonUtil.startActivity(activity, shareView, AccountAndSecurityActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, AccountAndSecurityActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var mPresenter: AccountAndSecurityPresenter

    override val contentViewId = R.layout.activity_account_and_security


    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = getString(R.string.account_and_security)

        rl_authentication_method.setOnClickListener(this)
    }



    /**
     * This runs on every return to the screen, so a phone number changed elsewhere appears without
     * recreating it. A null user or an empty phone leaves the text as it was.
     */
    override fun onResume() {
        super.onResume()
        var user = App.user
        if (user!=null){
            if (!user.phone.isNullOrEmpty()){
                tv_user_phone.text = user.phone
            }
        }

    }

    override fun onClick(v: View?) {
        // The !! throws if the click is delivered with a null view.
        if (v!! == rl_authentication_method){
            ChangeBindActivity.intentAction(this,v)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        // Attaching has to follow injection, because mPresenter is lateinit and unset until
        // inject(this) runs.
        mPresenter.attachView(this)
    }

}
