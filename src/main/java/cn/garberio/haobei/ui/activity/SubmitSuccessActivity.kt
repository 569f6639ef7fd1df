/*
 * Shows a static submit-success screen with a title bar. Its back button closes the activity, and
 * its presenter is injected and attached as the view is set up.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.SubmitSuccessfullyMvpView
import cn.garberio.haobei.ui.presenter.SubmitSuccessfullyPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_submit_successfully.*

class SubmitSuccessActivity : BaseActivity(), SubmitSuccessfullyMvpView {

    override val contentViewId: Int = R.layout.activity_submit_successfully

    override fun initViews() {
        tb_title.text = getString(R.string.submit_successfully)
        tb_back.setImageResource(R.mipmap.back_black)
        // Taps are routed to this activity's onClick below.
        tb_back.setOnClickListener(this)
    }

    @Inject lateinit var mPresenter : SubmitSuccessfullyPresenter
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build().inject(this)
        // Attaches this view so the presenter can call back into it.
        mPresenter.attachView(this)
    }
    override fun onClick(v: View?) {
        // The view is force-unwrapped, so a null view throws. Only the back button finishes the
        // activity.
        if (v!! == tb_back) {
            finish()
        }
    }

    companion object {
        fun intentAction() {}
    }

}
