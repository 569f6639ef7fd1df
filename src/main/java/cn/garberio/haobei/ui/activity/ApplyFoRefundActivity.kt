/*
 * Shows a refund screen whose only wired action is the back button, which closes it. The presenter
 * is injected and attached to this view, but the screen calls no presenter method.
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
import cn.garberio.haobei.ui.mvpview.ApplyFoRefundMvpView
import cn.garberio.haobei.ui.presenter.ApplyFoRefundPresenter
import kotlinx.android.synthetic.main.activity_apply_fo_refund.*

import javax.inject.Inject

class ApplyFoRefundActivity : BaseActivity(), ApplyFoRefundMvpView {
    override fun initViews() {
        // The activity itself is the click listener, through the onClick it overrides below.
        iv_back.setOnClickListener(this)
    }

    companion object {
        fun intentAction(activity: Activity, v: View?) {

            // The bundle carries no data. Both the view-based launcher and the plain Intent
            // receive it empty.
            val bundle = Bundle()

            if (v != null){
                CommonUtil.startActivity(activity,v, ApplyFoRefundActivity::class.java,bundle)
            }else{
                val intent = Intent(activity,
                        ApplyFoRefundActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override
    val contentViewId = R.layout.activity_apply_fo_refund

    @Inject lateinit var mPresenter: ApplyFoRefundPresenter

    /**
     * Dagger injects mPresenter before attachView runs, because the lateinit field stays unset
     * until inject.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    override fun onClick(v: View) {
        // Only iv_back is handled; clicks on any other view do nothing.
        when (v) {
            iv_back -> finish()
        }
    }

}
