/*
 * Edits the user's nickname, prefilling the field from the "nickname" extra. On save the text is
 * trimmed and checked for a length of 2 to 10. A valid value is posted on GenApp.bus as a
 * MessageDataEvent tagged "nick_name", and then the screen closes. An invalid value shows a toast
 * and the screen stays open. The clear icon empties the field. The presenter is injected and
 * attached in onActivityInject.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.NicknameMvpView
import cn.garberio.haobei.ui.presenter.NicknamePresenter
import kotlinx.android.synthetic.main.activity_nickname.*

import javax.inject.Inject

class SettingNicknameActivity : BaseActivity(), NicknameMvpView {
    override val contentViewId: Int = R.layout.activity_nickname

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // getStringExtra gives null when the extra is absent, as happens when the screen is
        // started without intentAction.
        val nickname = intent.getStringExtra("nickname")
        et_new_nickname.setText(nickname)

        tv_save.setOnClickListener(this)
        iv_et_clear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!){
            tv_save->{
                // Trimming means surrounding spaces do not count: "  ab " becomes "ab", length 2,
                // and passes, while "a" or an 11-character name fails.
                val newNickname = et_new_nickname.text.toString().trim();
                if (newNickname.length < 2 || newNickname.length > 10){
                    ToastUtil.showShort("昵称不符合规范");
                }else{
                    // The new name leaves only through the event bus, not through setResult, so
                    // the caller must listen on GenApp.bus for the "nick_name" tag.
                    GenApp.bus.post(MessageDataEvent("nick_name",newNickname));
                    finish();
                }
            }
            iv_et_clear->{
                et_new_nickname.text.clear()
            }
        }
    }

    @Inject
    lateinit var mPresenter : NicknamePresenter

    /**
     * The component must inject before attachView, since mPresenter is lateinit.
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
         * The current nickname is carried in the bundle so initViews can prefill the edit field.
         */
        fun intentAction(activity: Activity, v: View?,nickname: String){
            var bundle: Bundle = Bundle()
            bundle.putString("nickname", nickname)
            if (v!=null){
                CommonUtil.startActivity(activity, v, SettingNicknameActivity::class.java,bundle)
            }else{
                val intent = Intent(activity, SettingNicknameActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
