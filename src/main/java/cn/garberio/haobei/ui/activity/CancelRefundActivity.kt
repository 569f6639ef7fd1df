/*
 * Shows the cancel-refund screen with its title set from a string resource and a close button.
 * Both the toolbar back arrow and the close button finish it. The presenter is injected and
 * attached during onActivityInject. The companion intentAction starts the screen with an empty
 * bundle.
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
import cn.garberio.haobei.ui.mvpview.CancelRefundMvpView
import cn.garberio.haobei.ui.presenter.CancelRefundPresenter
import kotlinx.android.synthetic.main.activity_cancel_refund.*

import javax.inject.Inject

class CancelRefundActivity: BaseActivity(), CancelRefundMvpView {

    @Inject lateinit var mPresenter: CancelRefundPresenter

    override val contentViewId: Int
        get() = R.layout.activity_cancel_refund

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        tv_title.text = getString(R.string.cancel_refund)

        // Routes the close button to this activity's own onClick.
        tv_close.setOnClickListener (this)
    }

    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view. Only tv_close is handled; clicks from
        // any other view do nothing.
        when(v!!) {
            tv_close -> finish()
        }
    }

    companion object {
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()

            // The bundle is empty, so the screen gets no extras. A non-null view selects the
            // CommonUtil launch, and null falls back to a plain intent.
            v?.let { CommonUtil.startActivity(activity, v, CancelRefundActivity::class.java, bundle) } ?:
            run { activity.startActivity(Intent(activity, CancelRefundActivity::class.java).putExtras(bundle)) }

        }

    }

}
