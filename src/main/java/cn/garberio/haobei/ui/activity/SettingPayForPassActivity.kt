/*
 * Hosts the payment-password screens. The launching intent's "SettingPayPass" extra names one of
 * four modes, and getPageInit adds the matching fragment to pay_pass_container and sets the
 * toolbar title to match. Enum constant names serve both as that extra's value and as fragment
 * tags. Item clicks in the IsSetting fragment go through modifyFragment and modifyByTag, which
 * hide the fragment under the old tag and show, or first create, the one for the chosen mode.
 * onActivityInject uses Dagger to supply the presenter and then attaches it to this view.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.ForgetPayPassFragment
import cn.garberio.haobei.ui.fragment.IsFirstPayPassFragment
import cn.garberio.haobei.ui.fragment.IsSettingPayPassFragment
import cn.garberio.haobei.ui.fragment.ModifyPayPassFragment
import cn.garberio.haobei.ui.mvpview.SetPayPassMvpView
import cn.garberio.haobei.ui.presenter.SetPayPassPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_setpaypass.*

class SettingPayForPassActivity : BaseActivity(), SetPayPassMvpView {

    // Layout that supplies the toolbar, tv_title and pay_pass_container views used through the
    // synthetic import.
    override val contentViewId = R.layout.activity_setpaypass

    // Filled by the Dagger inject call in onActivityInject, so it must not be read before that
    // call runs.
    @Inject
    lateinit var mPresenter: SetPayPassPresenter

    // Each constant's name is written into the launch extra by intentAction and read back by
    // valueOf, and it also serves as a fragment tag for lookups in modifyByTag.
    enum class SettingPayPass {
        IsFirst, IsSetting, ModifyPass, ForgetPass;
    }

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        // The back arrow only finishes the activity; it does not step back through fragments shown
        // by modifyByTag.
        toolbar.setNavigationOnClickListener { finish() }
        getPageInit()
    }

    /**
     * 第一次进入
     */
    private fun getPageInit() {
        // When the activity is started with no extras at all, nothing is added and the container
        // stays empty.
        var bundle = intent?.extras
        if (null != bundle) {
            var fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // A missing key falls back to IsFirst, but a present string that is not exactly a
            // constant name makes valueOf throw IllegalArgumentException.
            var settingPayPass = SettingPayPass.valueOf(
                bundle.getString(
                    "SettingPayPass",
                    SettingPayPass.IsFirst.name
                )
            )
            when (settingPayPass) {
                SettingPayPass.IsFirst -> {
                    tv_title.text = "支付密码设置"
                    var isFirstPayPassFragment: IsFirstPayPassFragment =
                        IsFirstPayPassFragment()
                    fragmentTransaction.add(
                        R.id.pay_pass_container,
                        isFirstPayPassFragment,
                        SettingPayPass.IsFirst.name
                    ).show(isFirstPayPassFragment)
                        .commit()
                }

                SettingPayPass.IsSetting -> {
                    tv_title.text = "支付密码设置"
                    var isSettingPayPassFragment: IsSettingPayPassFragment =
                        IsSettingPayPassFragment()
                    // Passes IsSetting as the old tag, so whatever mode the user picks, this
                    // fragment is the one hidden by modifyByTag.
                    isSettingPayPassFragment.setItemClickListener(object :
                        IsSettingPayPassFragment.ItemClickListener {
                        override fun onClick(settingPass: SettingPayPass) {
                            modifyFragment(settingPass, SettingPayPass.IsSetting.name)
                        }

                    })
                    fragmentTransaction.add(
                        R.id.pay_pass_container,
                        isSettingPayPassFragment,
                        SettingPayPass.IsSetting.name
                    ).show(isSettingPayPassFragment)
                        .commit()
                }

                SettingPayPass.ModifyPass -> {
                    tv_title.text = "修改支付密码"
                    var modifyPayPassFragment: ModifyPayPassFragment = ModifyPayPassFragment()
                    fragmentTransaction.add(
                        R.id.pay_pass_container,
                        modifyPayPassFragment,
                        SettingPayPass.IsFirst.name
                    ).show(modifyPayPassFragment)
                        .commit()
                }

                SettingPayPass.ForgetPass -> {
                    tv_title.text = "忘记支付密码"
                    var forgetPayPassFragment: ForgetPayPassFragment = ForgetPayPassFragment()
                    fragmentTransaction.add(
                        R.id.pay_pass_container,
                        forgetPayPassFragment,
                        SettingPayPass.IsFirst.name
                    ).show(forgetPayPassFragment)
                        .commit()
                }
            }
        }

    }


    /**
     * 切换Fragment
     * @param settingPass SettingPayPass
     * @param oldTag String
     */
    private fun modifyFragment(settingPass: SettingPayPass, oldTag: String) {
        // Sets the title for the target mode before the fragment swap, using the same titles as
        // getPageInit.
        when (settingPass) {
            SettingPayPass.IsFirst -> {
                tv_title.text = "支付密码设置"
            }
            SettingPayPass.IsSetting -> {
                tv_title.text = "支付密码设置"
            }
            SettingPayPass.ModifyPass -> {
                tv_title.text = "修改支付密码"
            }
            SettingPayPass.ForgetPass -> {
                tv_title.text = "忘记支付密码"
            }
        }
        modifyByTag(settingPass.name, oldTag)
    }


    // Builds one transaction that hides the fragment tagged oldTag and shows the one tagged
    // currentTag. An existing fragment is reused, and a new one is created and added only when the
    // tag is not yet present.
    private fun modifyByTag(currentTag: String, oldTag: String) {
        var fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Reusing a fragment found by tag keeps its state, so switching back to a mode shown
        // earlier does not create a second instance.
        var newFragment: Fragment? = supportFragmentManager.findFragmentByTag(currentTag)
        if (null == newFragment) {
            newFragment = when (currentTag) {
                SettingPayPass.IsFirst.name -> IsFirstPayPassFragment()
                SettingPayPass.IsSetting.name -> {
                    var isSettingPayPassFragment: IsSettingPayPassFragment =
                        IsSettingPayPassFragment()
                    // A freshly created IsSetting fragment has no listener, so it must be wired
                    // again for its clicks to keep switching modes.
                    isSettingPayPassFragment.setItemClickListener(object :
                        IsSettingPayPassFragment.ItemClickListener {
                        override fun onClick(settingPass: SettingPayPass) {
                            modifyFragment(settingPass, SettingPayPass.IsSetting.name)
                        }

                    })
                    isSettingPayPassFragment
                }

                SettingPayPass.ModifyPass.name -> ModifyPayPassFragment()
                SettingPayPass.ForgetPass.name -> ForgetPayPassFragment()
                else -> null
            }
        }
        // The !! throws NullPointerException if no fragment currently carries oldTag.
        var oldFragment: Fragment = supportFragmentManager.findFragmentByTag(oldTag)!!

        fragmentTransaction.hide(oldFragment)
        newFragment?.let {
            // Adding under currentTag is what lets a later findFragmentByTag call find this
            // instance again.
            if (!it.isAdded) {
                fragmentTransaction.add(
                    R.id.pay_pass_container,
                    it,
                    currentTag
                )
            }
            // commitAllowingStateLoss lets the swap proceed even after the activity has saved its
            // state, at the cost that the change may be missing after a restore.
            fragmentTransaction.show(it).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {

    }

    companion object {

        /**
         * Puts the mode name under the same "SettingPayPass" key that getPageInit reads. If a view
         * is given, the start goes through CommonUtil.startActivity with that view; otherwise a
         * plain intent is used.
         */
        fun intentAction(activity: Activity, v: View?, settingPass: SettingPayPass) {
            val bundle = Bundle()
            bundle.putString("SettingPayPass", settingPass.name)
            if (v != null) {
                CommonUtil.startActivity(
                    activity,
                    v,
                    SettingPayForPassActivity::class.java,
                    bundle
                )
            } else {
                val intent = Intent(activity, SettingPayForPassActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        // Runs after inject because mPresenter is lateinit and would throw if read earlier.
        mPresenter.attachView(this)
    }
}
