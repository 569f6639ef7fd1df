/*
 * Builds the settings screen and sends each tapped row to its next screen. initViews sets up the
 * toolbar back arrow and registers five rows with the activity's own onClick. onClick tells the
 * rows apart by which view was clicked: three rows open other screens, one flips a switch, and one
 * has no action. onActivityInject builds the Dagger view component to fill mPresenter, then
 * attaches this view to it. The companion intentAction starts the screen with an empty bundle.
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
import cn.garberio.haobei.ui.mvpview.SettingMvpView
import cn.garberio.haobei.ui.presenter.SettingPresenter
import kotlinx.android.synthetic.main.activity_setting.*

import javax.inject.Inject

class SettingActivity : BaseActivity(), SettingMvpView {

    override val contentViewId: Int = R.layout.activity_setting

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        tv_title.text = getString(R.string.setting);
        // All five rows share one handler, so a new row also needs a matching branch in onClick.
        rl_account_and_security.setOnClickListener(this)
        rl_setting_pay_pass.setOnClickListener(this)
        rl_information_to_perfect.setOnClickListener(this)
        rl_service_tel.setOnClickListener(this)
        rl_as_regards.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // v!! throws if onClick is ever called with null; each branch matches by view identity
        // against the synthetic row views.
        when(v!!){
            rl_account_and_security->{
                // Passing the tapped view lets the target's intentAction use
                // CommonUtil.startActivity instead of a plain Intent.
                AccountAndSecurityActivity.intentAction(this,v)
            }
            rl_setting_pay_pass->{
                PayManagementActivity.intentAction(this,v)
            }
            rl_information_to_perfect->{
                // Tapping the row only flips the switch on screen; nothing here stores the new
                // state.
                if (switch_information.isChecked){
                    switch_information.isChecked = false;
                }else{
                    switch_information.isChecked = true;
                }
            }
            rl_service_tel->{

            }
            rl_as_regards->{
               AboutUsActivity.intentAction(this,v)
            }
        }
    }

    @Inject
    lateinit var mPresenter : SettingPresenter

    /**
     * inject must come before attachView, because reading the lateinit mPresenter earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }

    companion object {
        /**
         * The bundle is always empty; a non-null v routes the start through CommonUtil, and null
         * falls back to a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?){
            var bundle: Bundle = Bundle()
            if (v!=null){
                CommonUtil.startActivity(activity, v, SettingActivity::class.java,bundle)
            }else{
                val intent = Intent(activity, SettingActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
