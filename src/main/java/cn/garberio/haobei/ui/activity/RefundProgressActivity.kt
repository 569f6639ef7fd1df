/*
 * Shows refund progress by reusing the order-detail layout. initViews sets the toolbar title,
 * hides the payment section and shows the refund section, and the presenter is injected and
 * attached before that. Only the toolbar back icon reacts to taps, and it closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.RefundProgressMvpView
import cn.garberio.haobei.ui.presenter.RefundProgressPresenter
import kotlinx.android.synthetic.main.activity_order_detail.*

import javax.inject.Inject

class RefundProgressActivity : BaseActivity(), RefundProgressMvpView {

    @Inject
    lateinit var mPresenter: RefundProgressPresenter

    override val contentViewId: Int = R.layout.activity_order_detail

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
        tv_title.text = getString(R.string.order_details)
        // rl_payment and rl_refund share the layout, so hiding one and showing the other is what
        // makes this screen a refund view.
        rl_payment.visibility = View.GONE
        rl_refund.visibility = View.VISIBLE

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {


    }
}
