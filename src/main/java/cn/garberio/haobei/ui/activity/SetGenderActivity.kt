/*
 * Shows the current user's gender as a check icon on one of three rows and lets the user pick
 * another, writing the choice straight onto App.user as each row is tapped. The codes are 0 for
 * the unknown row, 1 for male and 2 for female. The finish button and the toolbar back arrow only
 * close the screen, so a tap already counts as saved.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.SettingGenderMvpView
import cn.garberio.haobei.ui.presenter.SettingGenderPresenter

import kotlinx.android.synthetic.main.activity_setting_gender.*

import javax.inject.Inject

class SetGenderActivity:BaseActivity(), SettingGenderMvpView{


    @Inject
    lateinit var mPresenter: SettingGenderPresenter
    override val contentViewId: Int = R.layout.activity_setting_gender

    override fun initViews() {
        StatusBarUtil.setLightMode(this@SetGenderActivity)

        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        //显示当前性别
        val user = App.user
        if (null != user) {
            // Only the matching icon is made visible; the others keep whatever visibility the
            // layout gives them, and a code outside 0 to 2 shows none.
            when(user.gender){
                0->  iv_unknow.visibility = View.VISIBLE
                1->  iv_male.visibility = View.VISIBLE
                2->  iv_female.visibility = View.VISIBLE
            }
        }
        rl_male.setOnClickListener(this)
        rl_female.setOnClickListener(this)
        rl_unknow.setOnClickListener(this)
        tv_btn_finish.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Each row branch hides the other two icons with INVISIBLE, which keeps their space, so
        // exactly one check shows after any row tap.
        if (v!! === rl_male) {
            iv_male.visibility = View.VISIBLE
            iv_female.visibility = View.INVISIBLE
            iv_unknow.visibility = View.INVISIBLE
            val user = App.user
            if (null != user) {
                // Written at once, so leaving with the back arrow instead of finish still keeps
                // the new gender.
                user.gender = 1
            }
        } else if (v === rl_female) {
            iv_male.visibility = View.INVISIBLE
            iv_female.visibility = View.VISIBLE
            iv_unknow.visibility = View.INVISIBLE
            val user = App.user
            if (null != user) {
                user.gender = 2
            }
        } else if (v === rl_unknow) {
            iv_male.visibility = View.INVISIBLE
            iv_female.visibility = View.INVISIBLE
            iv_unknow.visibility = View.VISIBLE
            val user = App.user
            if (null != user) {
                user.gender = 0
            }
        } else if (v === tv_btn_finish) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
                .build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {

        /**
         * Opens this screen with an empty bundle; with a view it goes through
         * CommonUtil.startActivity, otherwise through a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, SetGenderActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, SetGenderActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

}
