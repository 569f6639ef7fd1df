/*
 * Login screen wired to an injected LoginPresenter. Its view setup, click handler and both
 * presenter callbacks are empty, so SMS and login results cause no change on screen.
 */
package cn.garberio.haobei.ui.activity

import android.view.View
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.ui.mvpview.LoginMvpView
import cn.garberio.haobei.ui.presenter.LoginPresenter
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginMvpView {

    override val contentViewId : Int = R.layout.activity_login

    /**
     * Builds the Dagger component on top of the app-wide component to fill mPresenter, then
     * attaches this view. Injection must come first, or reading the lateinit mPresenter throws.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    @Inject
    lateinit var mPresenter: LoginPresenter

    override fun initViews() {
    }

    override fun onClick(v: View) {

    }

    override fun smsSuccess(it: SmsVo) {
    }

    override fun loginSuccess(it: UserProfile) {
    }

}
