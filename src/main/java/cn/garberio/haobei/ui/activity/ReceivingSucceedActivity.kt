/*
 * Shows a confirmation screen after receiving goods, with no data passed in. It injects its
 * presenter and attaches this activity as the view. Both the toolbar back icon and tv_back_order
 * close the screen.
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
import cn.garberio.haobei.ui.mvpview.ReceivingSucceedMvpView
import cn.garberio.haobei.ui.presenter.ReceivingSucceedPresenter
import kotlinx.android.synthetic.main.activity_receiving_succeed.*

import javax.inject.Inject

class ReceivingSucceedActivity : BaseActivity(), ReceivingSucceedMvpView {


    override val contentViewId: Int = R.layout.activity_receiving_succeed

    @Inject
    lateinit var mPresenter: ReceivingSucceedPresenter


    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        // The activity itself is the click listener, so taps on tv_back_order go to onClick below.
        tv_back_order.setOnClickListener(this)

    }

    /**
     * Any click other than tv_back_order is ignored.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            tv_back_order -> finish()
        }
    }

    companion object {
        fun intentAction(activity: Activity,v: View?) {
            // The bundle is always empty; it is passed only so both launch paths match.
            val bundle = Bundle()


            // A non-null view launches through CommonUtil.startActivity from that view; otherwise
            // a plain Intent starts the screen.
            if (v != null) {

                CommonUtil.startActivity(activity,v, ReceivingSucceedActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, ReceivingSucceedActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
