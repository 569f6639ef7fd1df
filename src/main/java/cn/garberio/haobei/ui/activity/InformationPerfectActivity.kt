/*
 * Displays the current user's profile fields from App.user and sends each row to its own editing
 * screen. Fields are re-read on every onResume, so values changed in those screens appear on
 * return. Save posts the App.user object on the app bus under the key "update_user_information"
 * and closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.InformationPerfectMvpView
import cn.garberio.haobei.ui.presenter.InformationPerfectPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_information_perfect.*

class InformationPerfectActivity : BaseActivity(), InformationPerfectMvpView {

    companion object {
        fun intentAction(activity: Activity, v: View?){
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, InformationPerfectActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, InformationPerfectActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId: Int = R.layout.activity_information_perfect
    @Inject
    lateinit var mPresenter: InformationPerfectPresenter


    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = getString(R.string.information_to_perfect)
        tv_btn_save.setOnClickListener(this)


        rl_wechat_number.setOnClickListener(this)
        rl_gender.setOnClickListener(this)
        rl_education_background.setOnClickListener(this)
        rl_profession.setOnClickListener(this)
        rl_industry.setOnClickListener(this)
        rl_location.setOnClickListener(this)

        tv_btn_save.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        initUser()
    }

    private fun initUser(){
        // If App.user is null, nothing is filled in and the layout's default texts remain.
        App.user?.apply {
            // Gender codes 0, 1 and 2 map to not selected, male and female. Any other value leaves
            // the text unchanged.
            gender?.let {
                when (it) {
                    0 -> tv_gender.text = "未选择"
                    1 -> tv_gender.text = "男"
                    2 -> tv_gender.text = "女"
                }
            }
            job?.let {
                tv_profession.text = it
            }
            edu?.let {
                tv_education_background.text = it
            }
            industry?.let {
                tv_industry.text = it
            }
            wxcode?.let {
                tv_wechat_number.text = it
            }
            // Province, city and area are joined with no separator, and null parts are skipped.
            // For example, a province of A, a city of B and a null area give AB.
            val sb = StringBuilder()
            province?.apply {
                sb.append(this.toString())
            }
            city?.apply {
                sb.append(this.toString())
            }
            area?.apply {
                sb.append(this.toString())
            }
            val str = sb.toString()
            // Overwrites the label only when at least one location part exists, keeping the
            // layout's placeholder otherwise.
            if (str.isNotEmpty()){
                tv_location.text = str
            }
        }
    }

    override fun onClick(v: View?) {
        // The integer passed to intentAction tells the shared editor screens which field to edit.
        // SettingInformationActivity gets 0, 1 or 2, and SetPersionInformationActivity gets 0 or
        // 3. A null view throws here.
        when(v!!){
            rl_wechat_number -> {//微信号
                SetPersionInformationActivity.intentAction(this, v, 0)
            }
            rl_gender -> {//性别
                SetGenderActivity.intentAction(this, v)
            }
            rl_education_background -> {//学历
                SettingInformationActivity.intentAction(this, v, 0)
            }
            rl_profession -> {//职业
                SettingInformationActivity.intentAction(this, v, 1)
            }
            rl_industry -> {//行业
                SettingInformationActivity.intentAction(this, v, 2)
            }
            rl_location -> {//地区
                SetPersionInformationActivity.intentAction(this, v, 3)
            }
            tv_btn_save -> {//保存
                // Throws if no user is loaded. The event is posted before finish, so listeners
                // receive it while this screen is still closing.
                GenApp.bus.post(MessageDataEvent("update_user_information", App.user!!))
                finish()
            }
        }
    }

    // Injects mPresenter through the view component and then attaches this activity as its view.
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this as MvpView)
    }
}
