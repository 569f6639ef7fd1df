/*
 * Runs a two-step screen that moves the account's phone binding from the current number to a new
 * one. In step one, the user types the code sent to the current number, which onResume reads from
 * App.user. Pressing next saves that code and switches the layout to the new-number fields. In
 * step two, the user requests a code for the new number and then sends both numbers and codes to
 * the presenter. The presenter's success callbacks reload the profile, cache it and open the
 * success screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.ChangeBindMvpView
import cn.garberio.haobei.ui.presenter.ChangeBindPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_change_bind.*

import org.greenrobot.eventbus.Subscribe

class ChangeBindActivity:BaseActivity(),ChangeBindMvpView {
    companion object {

        /**
         * Always passes an empty bundle; a non-null view routes the launch through
         * CommonUtil.startActivity, otherwise a plain Intent is used.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, ChangeBindActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, ChangeBindActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
    override val contentViewId: Int = R.layout.activity_change_bind
    /**
     * False during the old-number step and true after its code is entered; this decides what
     * tv_next does.
     */
    var isFinish=false
    @Inject lateinit var mPresenter:ChangeBindPresenter
    /**
     * Filled from App.user in onResume; while it stays empty, tapping tv_get_code sends nothing.
     */
    var oldPhone=""
    var oldCode=""
    /**
     * Holds the number a code was last requested for, so the finish step can reject a number
     * edited afterwards.
     */
    var newPhone=""
    /**
     * Default dialling code for the new number, replaced whenever an "area_code" event arrives.
     */
    private var area_code = AreaCodeVo("中国", "China", "+86")
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        // Needed so message() receives the picked area code; paired with the unregister in
        // onDestroy.
        GenApp.bus.register(this)
        tv_title.text="更换绑定"
        tv_area_code.text = area_code.phone_code
        isFinish=false
        ll_next.visibility=View.VISIBLE
        ll_finish.visibility=View.GONE
        tv_next.setOnClickListener(this)
        tv_get_code.setOnClickListener(this)
        ll_area_code.setOnClickListener(this)
        tv_get_new_code.setOnClickListener(this)

    }
    override fun onResume() {
        super.onResume()
        val user = App.user
        if (user != null) {
            val phone = user.phone
            // A null user or empty phone leaves oldPhone at its previous value.
            if (!phone.isNullOrEmpty()) {
                tv_user_phone.text = phone
                oldPhone = phone
            }
        }
    }
    override fun onClick(v: View) {

        if (v == tv_next){
            if (isFinish){
                val newPhone= et_new_username.text.toString().replace(" ".toRegex(), "").trim()
                if (newPhone.isEmpty()){
                    ToastUtil.showShort("请输入手机号")
                    return
                }
                // the number must match the one the code was requested for
                if (this.newPhone !=newPhone){
                    ToastUtil.showShort("请重新获取验证码")
                    return
                }
                val newCode=et_new_code.text.toString()
                if (newCode.isEmpty()){
                    ToastUtil.showShort("请输入验证码")
                    return
                }
                // Sends both pairs in one request; the result returns through changePhoneSuccess.
                mPresenter.changePhone(oldPhone,oldCode,newPhone,newCode)
            }else{
                // Only checks that something was typed; the old code is not verified until the
                // change request.
                val oldCode=et_code.text.toString()
                if (oldCode.isEmpty()){
                    ToastUtil.showShort("请输入验证码")
                    return
                }
                isFinish=true
                this.oldCode=oldCode
                tv_next.text="完成"
                ll_next.visibility=View.GONE
                ll_finish.visibility=View.VISIBLE
            }
        }else if (v== tv_get_code){
            // The old-number code uses the area saved under "phone_area", not the area_code field.
            val area=GenApp.preferencesHelper.getStringConfig("phone_area")
            if (oldPhone.isNotEmpty()&&!area.isNullOrEmpty()){
                mPresenter.sms(oldPhone,area)

            }
        }else if (v== ll_area_code){
            // The chosen code comes back through the bus handler message(), not an activity
            // result.
            startActivity(ll_area_code, AreaCodeActivity::class.java)

        }else if (v== tv_get_new_code){
            // Stored before the empty check, so an empty attempt clears the field and any later
            // finish asks for a new code.
            newPhone = et_new_username.text.toString().replace(" ".toRegex(), "").trim()
            if (newPhone.isEmpty()) {
                ToastUtil.showShort("手机号不能为空")
                return
            }
            mPresenter.sms(newPhone, area_code.phone_code)
        }
    }
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    override fun smsSuccess(it: SmsVo) {

    }

    override fun changePhoneSuccess(it: PostVo) {
        // Reloads the profile so App.user and the cached config carry the new phone.
        mPresenter.getUserProfile()
    }

    override fun getUserProfileSuccess(it: UserProfileVo) {
        // With null data nothing is cached, but the success screen still opens.
        if (it.data!=null){
            App.user = it.data
            GenApp.preferencesHelper.saveConfig("phone",it.data.phone)
            GenApp.preferencesHelper.saveConfig("nickname", it.data.nickname)
            GenApp.preferencesHelper.saveConfig("avatar", it.data.avatar)

        }
        BindSuccessActivity.intentAction(this,null,0)
        finish()
    }
    @Subscribe
    fun message(event: MessageDataEvent) {
        // Only "area_code" events are handled, and their data is cast to AreaCodeVo.
        when (event.msg) {
            "area_code" -> {
                area_code = event.data as AreaCodeVo
                tv_area_code.text = area_code.phone_code

            }
        }
    }

}
