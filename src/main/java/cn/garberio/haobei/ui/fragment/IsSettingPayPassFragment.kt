/*
 * Shows the options for an existing pay password, change and forgot, and passes each tap to a
 * host-supplied listener as a SettingPayForPassActivity.SettingPayPass value. The presenter is
 * injected and attached in onFragmentInject, but no click path here calls it.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity
import cn.garberio.haobei.ui.mvpview.IsSettingPayPassMvpView
import cn.garberio.haobei.ui.presenter.IsSettingPayPassPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_is_setting_pay_pass.*

/**
 * 更改支付密码
 */
class IsSettingPayPassFragment : BaseFragment(),IsSettingPayPassMvpView,View.OnClickListener{

    @Inject
    lateinit var mPresenter: IsSettingPayPassPresenter

    override val contentViewId = R.layout.fragment_is_setting_pay_pass

    override fun initViews() {
        rl_modify_pay_pass.setOnClickListener(this)
        rl_forget_pay_pass.setOnClickListener(this)
    }


    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        if (v == null){
            return
        }
        when(v){
            rl_modify_pay_pass ->{
                itemClickListener?.onClick(SettingPayForPassActivity.SettingPayPass.ModifyPass)
            }
            rl_forget_pay_pass ->{
                itemClickListener?.onClick(SettingPayForPassActivity.SettingPayPass.ForgetPass)
            }
        }
    }
    // Null until setItemClickListener is called; taps made before then are dropped without effect.
    private var itemClickListener:ItemClickListener?=null
    // The host implements this to decide what happens for ModifyPass versus ForgetPass.
    interface  ItemClickListener{
        fun onClick(Pass:SettingPayForPassActivity.SettingPayPass)
    }
    fun setItemClickListener(listener: ItemClickListener){
        this.itemClickListener = listener
    }
}
