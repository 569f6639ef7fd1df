/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, real-name verification
 * status and logout. Taps and event-bus messages call PersonalInformationPresenter, which reports
 * back through the PersonalInformationMvpView callbacks here. After each successful profile post
 * the profile is fetched again, so the views and the saved preferences are refreshed from the
 * server. mbirthday is shared state: every postUserProfile call passes it last, so partial updates
 * carry the current birthday along. onActivityInject injects the presenter and attaches this view;
 * initViews registers with the bus and onDestroy unregisters.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.alert.AlertHelper
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.PersonalInformationMvpView
import cn.garberio.haobei.ui.presenter.PersonalInformationPresenter
import cn.garberio.haobei.ui.widget.GlideEngine
import cn.garberio.haobei.utils.DateFormatter

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_personal_information.*

import org.greenrobot.eventbus.Subscribe

class MineInformationActivity : BaseActivity(), PersonalInformationMvpView {
    /**
     * lateinit and filled by onActivityInject; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: PersonalInformationPresenter

    /**
     * Does nothing when data is null. Otherwise it caches the user in App.user and updates only
     * the views whose field is non-empty, so an empty nickname keeps the previous text. It then
     * saves phone, nickname, avatar and birthday to preferences, storing a null birthday as 0L.
     */
    override fun getUserProfileSuccess(userProfileVo: UserProfileVo) {
        userProfileVo.data?.let {
            App.user = it
            if (!it.avatar.isNullOrEmpty()) {
                val options = RequestOptions()
                options.placeholder(R.mipmap.icon_default_avatar)
                Glide.with(this).load(it.avatar).apply(options).into(ri_user_head)
            }

            if (!it.nickname.isNullOrEmpty()) {
                tv_nickname.text = it.nickname
            }
            if(it.birthday!=null) {
                tv_birthday.text = DateFormatter.getShortTime2(it.birthday!!)
            }
            // Assigned even when null, so later posts then send a null birthday.
            mbirthday = it.birthday
            GenApp.preferencesHelper.saveConfig("phone", it.phone)
            GenApp.preferencesHelper.saveConfig("nickname", it.nickname)
            GenApp.preferencesHelper.saveConfig("avatar", it.avatar)
            GenApp.preferencesHelper.saveConfig("birthday", it.birthday ?: 0L)
        }
    }

    /**
     * Shows a success toast, then re-fetches the profile so getUserProfileSuccess redraws the
     * views and rewrites preferences.
     */
    override fun postUserProfileSuccess() {
        ToastUtil.showShort("修改成功")
        mPresenter.getUserProfile()
    }
    /**
     * Last known birthday, taken from the fetched profile or from the date picker, and sent with
     * every profile post.
     */
    var mbirthday: Long? = null
    /**
     * status!! throws a NullPointerException when the response has no status. Statuses 0, 1 and 2
     * get fixed labels; any other value, e.g. -1, shows the label that invites verification.
     */
    override fun getusersAuthSuccess(userAuthVo: UserAuthVo) {
        userAuthVo.data?.let {
            var status = it.status!!
            authStatus = status
            when (status) {
                0 -> {
                    tv_user_auth_status.text = "认证中"
                }
                1 -> {
                    tv_user_auth_status.text = "通过"
                }
                2 -> {
                    tv_user_auth_status.text = "未通过"
                }
                else -> {
                    tv_user_auth_status.text = "去认证"
                }
            }

            // Replaces the listener set in initViews, so once status is known this row no longer
            // reaches onClick; each status opens CertificationActivity with the tapped view.
            rl_real_name_authentication.setOnClickListener {
                when (authStatus) {
                    1 -> {
                        CertificationActivity.intentAction(this,it)
                    }
                    2 -> {
                        CertificationActivity.intentAction(this,it)
                    }
                    else -> {
                        CertificationActivity.intentAction(this,it)
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until the first verification response; it is refreshed on every onResume.
     */
    var authStatus: Int = -1

    /**
     * post runs the block on the view's message queue. It shows the new avatar, then saves the url
     * as the first field while keeping mbirthday.
     */
    override fun onUploadImgSucceed(url: String) {
        this.ri_user_head.post {
            val options = RequestOptions()
            options.placeholder(R.mipmap.icon_default_avatar)
            Glide.with(this).load(url).apply(options).into(ri_user_head)
            mPresenter.postUserProfile(url, null, null, null, null, null, null, null, null, mbirthday)
        }
    }

    /**
     * Clears the cached user, auth token, uid and all saved preferences before closing the screen.
     */
    override fun logoutSuccess(postVo: PostVo) {
        App.user = null
        RetrofitInterceptor.token = "ACCESS_TOKEN_PLACEHOLDER"
        GenApp.sUid = 0
        GenApp.preferencesHelper.clear()
        finish()
    }

    override val contentViewId = R.layout.activity_personal_information

    /**
     * Loads the profile right away; the click listeners all route to onClick.
     */
    override fun initViews() {
        GenApp.bus.register(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = getString(R.string.personal_information)
        mPresenter.getUserProfile()

        rl_head_portrait.setOnClickListener(this)
        rl_nickname.setOnClickListener(this)
        rl_real_name_authentication.setOnClickListener(this)
        rl_information_to_perfect.setOnClickListener(this)
        tv_log_out.setOnClickListener(this)
        rl_birthday.setOnClickListener(this)
    }

    /**
     * Re-queries verification status on each resume, so returning from CertificationActivity shows
     * the current status.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getusersAuth()
    }

    /**
     * "nick_name" expects a String in data (any other type throws ClassCastException). It shows
     * the name and posts it. "update_user_information" re-posts the detail fields from App.user
     * and is skipped when App.user is null.
     */
    @Subscribe
    fun message(event: MessageDataEvent) {
        when (event.msg) {
            "nick_name" -> {
                val data = event.data as String
                tv_nickname.text = data
                mPresenter.postUserProfile(null, data, null, null, null, null, null, null, null, mbirthday)
            }
            "update_user_information" -> {
                App.user?.let {
                    mPresenter.postUserProfile(
                        null,
                        null,
                        it.wxcode,
                        it.gender,
                        it.province,
                        it.city,
                        it.job,
                        it.industry,
                        it.edu,
                        mbirthday
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    /**
     * v!! throws on a null view; each branch matches by the synthetic view reference.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            rl_nickname -> {
                SettingNicknameActivity.intentAction(this, v, tv_nickname.text.toString())
            }
            rl_information_to_perfect -> {
                InformationPerfectActivity.intentAction(this, v)
            }
            // Logout runs only on the confirm button; both buttons close the dialog.
            tv_log_out -> {
                AlertHelper.showTipDialog(this, "是否退出登录",
                    DialogInterface.OnClickListener { dialog, which ->
                        mPresenter.logout()
                        AlertHelper.dismissTipDialog()
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        AlertHelper.dismissTipDialog()
                    })
            }
            // Opens the gallery for one image with a fixed circular crop; the result comes back in
            // onActivityResult under request code 2000.
            rl_head_portrait -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.custom_picture_default_style)
                    .enableCrop(true)
                    .isDragFrame(false)
                    .circleDimmedLayer(true)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false)
                    .showCropFrame(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(1)
                    .forResult(2000)
            }
            // The picker shows only year, month and day and starts at today. The chosen date is
            // cut to the start of its day before being converted to the long that is stored and
            // posted.
            rl_birthday -> {
                val pvTime = TimePickerBuilder(
                    this
                    , OnTimeSelectListener { date: Date, v: View ->
                        val selectedDateStartTime =
                            DateFormatter.getDataTimeStartTime(date)
                        tv_birthday.text = DateFormatter.getDataTime(date)
                        mbirthday = DateFormatter.getLongTime(selectedDateStartTime)
                        mPresenter.postUserProfile(
                            null, null, null, null, null, null, null, null, null, mbirthday
                        )
                    }).setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
                pvTime.setDate(Calendar.getInstance())
                pvTime.show()
            }
        }
    }

    /**
     * For request 2000 only the first picked image is used; an empty list does nothing. On Android
     * Q and later androidQToPath is used instead of path. Upload success then comes back through
     * onUploadImgSucceed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    var path: String
                    path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        selectList[0].androidQToPath
                    } else {
                        selectList[0].path
                    }
                    mPresenter.uploadImg(path)
                }

            }
        }
    }

    /**
     * Builds the view component from App.appComponent, injects mPresenter and attaches this view.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * With a view it starts through CommonUtil.startActivity; with null it uses a plain
         * Intent. Both carry an empty bundle.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            v?.let {
                CommonUtil.startActivity(activity, v, MineInformationActivity::class.java, bundle)
            } ?: let {
                val intent = Intent(activity, MineInformationActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
