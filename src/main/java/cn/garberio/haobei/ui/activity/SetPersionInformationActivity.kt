/*
 * Edits one text field of the current user, chosen by the type extra: type 0 edits wxcode and type
 * 3 edits province. initIntentData reads type, sets the title and prefills the editor from
 * App.user; the finish button trims the input, rejects blank text with a toast and otherwise
 * stores it on App.user and closes. Any other type leaves the title and editor as laid out, and
 * finish then closes without saving anything.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.NicknameMvpView
import cn.garberio.haobei.ui.presenter.NicknamePresenter

import kotlinx.android.synthetic.main.activity_persion_information.*

import javax.inject.Inject

class SetPersionInformationActivity : BaseActivity(), NicknameMvpView {
    @Inject
    lateinit var mPresenter: NicknamePresenter
    /**
     * Set once from the launching bundle; onClick branches on the same value, so both when blocks
     * need to list the same codes.
     */
    var type: Int = 0
    override val contentViewId: Int = R.layout.activity_persion_information

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        initIntentData()
        iv_et_clear.setOnClickListener(this)
        tv_btn_finish.setOnClickListener(this)
    }

    private fun initIntentData() {
        val intent = this.intent
        val bundle = intent.extras
        if (null != bundle) {
            // With no extras or no type key, type stays 0 and the screen edits wxcode.
            type = bundle.getInt("type", 0)
        }

        val user = App.user
        if (null != user) {
            when(type){
                0->
                    {
                        tv_title.text = "微信号"
                        // A null field leaves the editor empty rather than showing any text.
                        if (null != user.wxcode) {
                            et_new_information.setText(user.wxcode)
                        }
                    }
                3->
                    {
                        tv_title.text = "所在地"
                        if (null != user.province) {
                            et_new_information.setText(user.province)
                        }
                    }
            }

        }
    }

    override fun onClick(v: View?) {
        if (v!! === iv_et_clear) {
            et_new_information.text.clear()
        } else if (v === tv_btn_finish) {
            when(type){
                0->
                {
                    val value = et_new_information.text.toString().trim()
                    // Checked after trimming, so input of only spaces counts as empty; the toast
                    // shows and the screen stays open.
                    if (value.length == 0) {
                        ToastUtil.showShort("微信号不能为空")
                        return
                    }
                    val user = App.user
                    if (null != user) {
                        user.wxcode = value
                    }
                }
                3->
                {
                    val address = et_new_information.text.toString().trim()
                    if (address.length == 0) {
                        ToastUtil.showShort("所在地不能为空")
                        return
                    }

                    val user = App.user
                    if (null != user) {
                        user.province = address
                    }
                }
            }

            // Reached for type 0 or 3 after a save, and for any other type without one.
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
         * Stores type in the bundle that initIntentData later reads; passing a view chooses
         * CommonUtil.startActivity over a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?, type: Int) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            if (v != null) {
                CommonUtil.startActivity(activity, v, SetPersionInformationActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, SetPersionInformationActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
