/*
 * Shows a product's image, name and info, taken from the intent extras "url", "name" and "info",
 * with a back button that closes the screen. The presenter is injected and attached but not called
 * here.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.EvaluateMvpView
import cn.garberio.haobei.ui.presenter.EvaluatePresenter

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_evaluate.*

class EvaluateActivity : BaseActivity(),EvaluateMvpView {

    @Inject lateinit var mPresenter:EvaluatePresenter

    override val contentViewId = R.layout.activity_evaluate

    var url = ""

    var name = ""

    var info = ""

    override fun onClick(v: View?) {
        // A null view throws here. Only iv_back is handled, and clicks on any other view do
        // nothing.
        when(v!!){
            iv_back -> finish()
        }
    }


    override fun initViews() {
        // The extras bundle must be present or this throws. A missing key gives null, which
        // toString turns into the text "null".
        url = intent.extras!!.getString("url").toString()
        name = intent.extras!!.getString("name").toString()
        info = intent.extras!!.getString("info").toString()
        Glide.with(this).load(url).into(iv_product_logo)
        // The name is inserted into the product_name format string, and the info into product_info
        // on the next line.
        tv_product_name.text = String.format(getString(R.string.product_name),name)
        tv_product_info.text = String.format(getString(R.string.product_info),info)
        iv_back.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }
}
