/*
 * Phone-number login by SMS code. The user enters a number, taps for a code, and confirms a
 * checkbox, and the presenter sends the login request. Clicks go through onClick, which checks the
 * input and calls LoginPresenter. Results come back through smsSuccess and loginSuccess. The
 * chosen area code arrives from AreaCodeActivity over the GenApp event bus, which is registered in
 * initViews and unregistered in onDestroy. A shared 60-second TimeCount locks the get-code button
 * between requests. The status extra decides whether leaving the screen, by close, back or a
 * successful login, also opens MainActivity.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.ui.mvpview.LoginMvpView
import cn.garberio.haobei.ui.presenter.LoginPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * 快速登录页面
 * status 0 返回时跳转主页面
 */

class LoginQuickActivity : BaseActivity(), LoginMvpView {


    companion object {
        /**
         * Puts status under the "status" key that initViews reads back. When a source view is
         * given, the start goes through CommonUtil with that view; without one, a plain Intent is
         * used.
         */
        fun intentAction(activity: Activity, v: View?, status: Int) {
            val bundle = Bundle()
            bundle.putInt("status", status)
            if (v != null) {
                CommonUtil.startActivity(
                    activity,
                    v,
                    LoginQuickActivity::class.java,
                    bundle
                )
            } else {
                val intent = Intent(activity, LoginQuickActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 0, the default when no extra is passed, makes onBackPressed open MainActivity before this
     * screen closes. Any other value just closes it.
     */
    var status = 0
    /**
     * Mirrors the agreement checkbox and starts false, so login is refused until the user taps
     * iv_select once.
     */
    var select: Boolean = false
    override val contentViewId: Int = R.layout.activity_quick_login

    @Inject
    lateinit var mPresenter: LoginPresenter
    /**
     * Starts at "+86" and is replaced only by an "area_code" bus event. Its phone_code goes to
     * both presenter calls and is saved as "phone_area".
     */
    private var area_code: AreaCodeVo = AreaCodeVo("中国", "China", "+86")

    /**
     * Also reached from fl_close and from loginSuccess. So a successful login with status 0 lands
     * on MainActivity.
     */
    override fun onBackPressed() {
        if(status==0)startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        super.onBackPressed()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {


        // Reads status before anything uses it. With no extras, status keeps its default of 0.
        if (intent.extras != null) {
            val bundle = intent.extras
            status = bundle!!.getInt("status", 0)
        }

        // The bus subscription lets message() receive the area code picked in AreaCodeActivity. It
        // is matched by unregister in onDestroy.
        GenApp.bus.register(this)
        findViewById<FrameLayout>(R.id.fl_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_area_code).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_select).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_area_code).text = "${area_code.phone_code}"

        // Replaces the onClick listener set just above. Opens WebViewActivity on the
        // endpoint-relative protocol page; the privacy link below does the same with the privacy
        // page.
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("uri", "${GenApp.endPoint}v1/h5/protocol")
            startActivity(
                this@LoginQuickActivity,
                findViewById(R.id.tv_user_agreement),
                WebViewActivity::class.java,
                bundle
            )
        }
        findViewById<TextView>(R.id.tv_privacy_agreement).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("uri", "${GenApp.endPoint}v1/h5/privacy")
            startActivity(
                this@LoginQuickActivity,
                findViewById(R.id.tv_privacy_agreement),
                WebViewActivity::class.java,
                bundle
            )
        }
    }


    /**
     * Only an event whose msg is "area_code" is handled; its data must be an AreaCodeVo, or the
     * cast throws. Any other message is ignored.
     */
    @Subscribe
    fun message(event: MessageDataEvent) {
        when (event.msg) {
            "area_code" -> {
                area_code = event.data as AreaCodeVo
                findViewById<TextView>(R.id.tv_area_code).text =
                    "${area_code.phone_code}"
            }
        }
    }

    /**
     * Unregisters from the bus and cancels a running countdown, so no late event or tick reaches
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
        timeCount?.cancel()
    }

    /**
     * Each branch compares the clicked view with a fresh findViewById lookup. Views not listed
     * here fall through with no action.
     */
    override fun onClick(v: View) {
        when {
            v == findViewById<FrameLayout>(R.id.fl_close) -> {
                onBackPressed()
            }
            v == findViewById<LinearLayout>(R.id.ll_area_code) -> {
                startActivity(
                    this,
                    findViewById(R.id.ll_area_code),
                    AreaCodeActivity::class.java
                )
            }
            // Flips select and swaps the icon to match. Example: two taps leave select false and
            // the normal icon showing.
            v == findViewById<ImageView>(R.id.iv_select) -> {
                if (select) {
                    select = false
                    findViewById<ImageView>(R.id.iv_select)
                        .setImageResource(R.mipmap.icon_login_nomal)
                } else {
                    select = true
                    findViewById<ImageView>(R.id.iv_select)
                        .setImageResource(R.mipmap.icon_login_select)
                }
            }
            v == findViewById<TextView>(R.id.tv_get_code) -> {
                // Spaces are stripped, so "138 0000 0000" becomes "13800000000". Only emptiness is
                // checked, not length or format.
                val mobile = findViewById<EditText>(R.id.et_username)
                    .text.toString().replace(" ", "").trim()
                if (mobile.isNotEmpty()) {
                    // The countdown starts before the request is sent, so the button is locked
                    // even while the SMS call is in flight.
                    startTimer()
                    findViewById<EditText>(R.id.et_code).requestFocus()
                    mPresenter.sms(mobile,area_code.phone_code)
                } else {
                    ToastUtil.showShort(
                        "手机号不合法"
                    )
                }
            }
            // Checks run in order: agreement, then mobile, then code. The first failure shows a
            // toast and returns, so no request is made.
            v == findViewById<TextView>(R.id.tv_login) -> {
                if (!select) {
                    ToastUtil.showShort(
                        "请同意用户协议"
                    )
                    return
                }
                val mobile = findViewById<EditText>(R.id.et_username).text.toString()
                    .replace(" ", "").trim()
                if (mobile.isEmpty()) {
                    ToastUtil.showShort(
                        "手机号错误"
                    )
                    return
                }
                val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
                if (code.isEmpty()) {
                    ToastUtil.showShort(
                        "请输入验证码"
                    )
                    return
                }
                // The invite code may be empty; it is passed as is.
                val invite_code = findViewById<EditText>(R.id.et_invite_code).text.toString().trim()
                // The area code is saved before the request, whatever its outcome.
                GenApp.preferencesHelper.saveConfig(
                    "phone_area",
                    area_code.phone_code
                )

                onPost("")
                val token =
                    GenApp.preferencesHelper.getStringConfig("firebase_token", "")

                // The login request needs the JPush registration ID. If it is null or empty,
                // smsLogin is not called and nothing else happens on this tap.
                var pushToken = JPushInterface.getRegistrationID(this)
                Log.d("pushToken=====",pushToken)

                if (!pushToken.isNullOrEmpty())mPresenter.smsLogin(mobile, code, invite_code,area_code.phone_code,pushToken)

            }
        }
    }

    /**
     * isRegister 0 shows the rl_sms block; any other value hides it.
     */
    override fun smsSuccess(it: SmsVo) {
        if(it.isRegister == 0){
            findViewById<RelativeLayout>(R.id.rl_sms).visibility=View.VISIBLE
        }else{
            findViewById<RelativeLayout>(R.id.rl_sms).visibility=View.GONE
        }
    }
    /**
     * Installs the token on the network interceptor, then sets the global uid and user. It also
     * saves the profile fields to preferences, with a null gender stored as 0. A null token or id
     * throws at the !! before any of this is saved.
     */
    override fun loginSuccess(it: UserProfile) {

        RetrofitInterceptor.setToken(it.token!!)
        GenApp.sUid=it.id!!
        App.user=it
        GenApp.preferencesHelper.saveConfig("token", it.token!!)
        GenApp.preferencesHelper.saveConfig("id", it.id!!)
        GenApp.preferencesHelper.saveConfig("phone",it.phone)
        GenApp.preferencesHelper.saveConfig("share_code",it.code)
      GenApp.preferencesHelper.saveConfig("gender",it.gender?:0)
        GenApp.preferencesHelper.saveConfig("nickname",it.nickname)
        GenApp.preferencesHelper.saveConfig("avatar",it.avatar)
        onBackPressed()
    }

    /**
     * Created once on first use and reused for later requests.
     */
    private var timeCount: TimeCount? = null

    /**
     * 60 000 ms total, ticking every 1 000 ms.
     */
    private val totalTime: Long = 60 * 1000

    private val spaceTime: Long = 1000


    /**
     * Calling start() on the reused timer restarts the full 60 seconds.
     */
    private fun startTimer() {
        if (timeCount == null) {
            timeCount = TimeCount(
                totalTime,
                spaceTime
            )
        }
        timeCount?.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {


        /**
         * Each tick keeps the button unclickable and shows whole seconds left. Integer division
         * rounds down, so 59 999 ms shows "59s".
         */
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_get_code).isClickable = false
            findViewById<TextView>(R.id.tv_get_code).text = (millisUntilFinished / 1000).toString() + "s"
            findViewById<TextView>(R.id.tv_get_code).setTextColor(ofColor(this@LoginQuickActivity, R.color.grey_cc))
        }


        /**
         * Makes the button clickable again and shows the retry label. The text colour stays the
         * same grey used during the countdown.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.tv_get_code).isClickable = true
            findViewById<TextView>(R.id.tv_get_code).text = "重新获取"
            findViewById<TextView>(R.id.tv_get_code).setTextColor(ofColor(this@LoginQuickActivity, R.color.grey_cc))

        }

    }

}
