/*
 * Shows the payment-settings screen: a verification row, three pay-password rows and a face-pay
 * toggle. After Dagger injection the presenter is attached to this activity, and profile and
 * verification data are requested in initViews and again in every onResume. The presenter answers
 * through the two success callbacks, which choose which password rows are visible and set the
 * verification label. Row clicks open other screens with a numeric mode. The face-pay switch only
 * swaps an icon and local state.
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
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.PayManagementMvpView
import cn.garberio.haobei.ui.presenter.PayManagementPresenter
import kotlinx.android.synthetic.main.activity_pay_management.*

import javax.inject.Inject

class PayManagementActivity: BaseActivity(), PayManagementMvpView {

    override val contentViewId = R.layout.activity_pay_management

    @Inject lateinit var mPresenter: PayManagementPresenter

    /**
     * Face-pay toggle state: 0 shows the plain icon, 1 the highlighted one; it is held only in
     * memory and sent nowhere.
     */
    var ad = 0

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        rl_verified.setOnClickListener(this)
        rl_set_pay_pass.setOnClickListener(this)
        rl_fix_pay_pass.setOnClickListener(this)
        rl_forget_pay_pass.setOnClickListener(this)

        rll_face_pay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ad == 0){
                    iv_face_pay.setImageResource(R.mipmap.icon_click_face_pay)
                    ad = 1
                }else{
                    iv_face_pay.setImageResource(R.mipmap.icon_face_pay)
                    ad = 0
                }

            }
        })

    // Two separate requests; each one updates its own part of the screen when its callback
    // arrives.
    mPresenter.getUserProfile()
    mPresenter.getusersAuth()

    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // The view is attached only after injection, so mPresenter is set before any later use of
        // it.
        mPresenter.attachView(this)

    }

    companion object {
        /**
         * With a non-null view the launch goes through CommonUtil.startActivity; with null it
         * falls back to a plain Intent. Both carry an empty bundle.
         */
        fun intentAction(activity: Activity, v: View?){
            val bundle = Bundle()
            v?.let {
                CommonUtil.startActivity(activity, it,PayManagementActivity::class.java, bundle)
            }?:let{
                val intent =  Intent(activity,PayManagementActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Matches the clicked view by equality against the synthetic row views; other views
            // are ignored.
            when(it){
                rl_verified -> {
                   CertificationActivity.intentAction(this, it)
                }
                rl_set_pay_pass->{
                    // Setting and forgetting share ForgetPayPassActivity and differ only by mode 1
                    // or 3; modify uses mode 2 on a different screen.
                    ForgetPayPassActivity.intentAction(this, it,1)
                }
                rl_fix_pay_pass->{
                    ModifyOrSettingPassActivity.intentAction(this, it,2, null, null)
                }
                rl_forget_pay_pass->{
                    ForgetPayPassActivity.intentAction(this, it,3)
                }
            }
        }
    }

    override fun getUserProfileSuccess(it: UserProfileVo) {
        // A null data also counts as "not 0", so the modify and forget rows show, just as when a
        // password exists. Only an explicit 0 shows the set-password row.
        if(it.data?.hasPayPassword != 0){
            rl_set_pay_pass.visibility = View.GONE
            rl_fix_pay_pass.visibility = View.VISIBLE
            rl_forget_pay_pass.visibility = View.VISIBLE
        }else{
            rl_set_pay_pass.visibility = View.VISIBLE
            rl_fix_pay_pass.visibility = View.GONE
            rl_forget_pay_pass.visibility = View.GONE
        }
    }

    override fun getusersAuthSuccess(it: UserAuthVo) {
        // Handles only status -1, 0, 1 and 2; any other value or a null data leaves the previous
        // label text unchanged.
        when(it.data?.status){
            0 -> {
                tv_authentication_title.text = "认证中"
            }
            1 -> {
                tv_authentication_title.text = "已认证"
            }
            -1 ->{
                tv_authentication_title.text = "未认证"
            }
            2 -> {
                tv_authentication_title.text = "未通过"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on each resume, so changes made on the screens launched above are shown on
        // return.
        mPresenter.getUserProfile()
        mPresenter.getusersAuth()
    }

}
