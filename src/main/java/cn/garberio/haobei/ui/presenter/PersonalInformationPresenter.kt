/*
 * Drives the personal information view: logging out, submitting profile fields, uploading an
 * image, and reading profile and authentication data for GenApp.sUid. logout, postUserProfile and
 * uploadImg call onPost before their work, so the view can show a busy state. Each outcome they
 * handle then calls onPostEnd once. The upload is a chain: an upload token is fetched from the API
 * first, then handed to AliossUploader, whose listener reports the result.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.AliOssBean
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.PersonalInformationMvpView
import cn.garberio.haobei.utils.AliossUploader

import io.reactivex.functions.Consumer

import javax.inject.Inject

class PersonalInformationPresenter @Inject constructor( var api: HttpApi) : BasePresenter<PersonalInformationMvpView>() {

    /**
     * 退出登录
     */
    fun logout() {

        // The busy state starts before the request, so both consumers below must end it.
        mvpView?.onPost("")
        subscribeX(api.logout(GenApp.sUid).runOnMainThread(),
                Consumer<PostVo> {
                    // A non-200 logout response is dropped silently; the busy state ends but the
                    // view is not told about the logout.
                    if (it.code == 200) {
                        mvpView?.logoutSuccess(it)
                    }
                    // Runs after the code check, so the busy state ends for every response code.
                    mvpView?.onPostEnd()

                },
                Consumer<Throwable> {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })

    }
    /**
     * 提交用户资料
     * @param avatar  头像
     * @param nickname   昵称
     * @param wxcode   微信号
     * @param gender   性别
     * @param province   省份
     * @param city   城市
     * @param job   职业
     * @param industry   行业
     * @param edu   学历
     * @param birthday   出生年月日时间戳
     *
     */
    fun postUserProfile(avatar: String?, nickname: String?, wxcode: String?, gender: Int?, province: String?,
                    city: String?, job: String?, industry: String?, edu: String?, birthday: Long?) {

        mvpView?.onPost("")
        // All ten fields are forwarded as given, including nulls; no field is checked here.
        subscribeX(api.postUserProfile(GenApp.sUid, avatar, nickname, wxcode, gender, province, city,
                job, industry, edu, birthday).runOnMainThread(),
                Consumer<UserProfileVo> {
                    if (it.code != 200) {
                        // For a non-200 code, a toast appears only when the server sent a message.
                        // postUserProfileSuccess is given no response data.
                        if (it.message != null) ToastUtil.showShort(it.message!!)

                    } else {
                        mvpView?.postUserProfileSuccess()
                    }
                    mvpView?.onPostEnd()
                },
                Consumer<Throwable> {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })

    }

    /**
     * 文件上传
     */
    fun uploadImg(path: String) {
        val filePath = path// 图片本地的路径
        // An empty path is rejected before onPost, so no busy state is started and none needs
        // ending.
        if (filePath.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        mvpView?.onPost()
        // Step one gets an AliOssBean from uploadToken. Step two, inside this consumer, passes it
        // with the local path to AliossUploader.
        subscribeX(api.uploadToken().runOnMainThread(),
                Consumer<AliOssBean> {

                    AliossUploader.of().upload(GenApp.instance, it, filePath, object : AliossUploader.OnAliUploadListener {
                        override fun onSuccess(url: String) {
                            Log.d("images-----------------", url)
                            // The busy state is closed before the uploaded url is handed to the
                            // view.
                            mvpView?.onPostEnd()
                            mvpView?.onUploadImgSucceed(url)
                        }

                        override fun onFailed(error: String) {
                            // Upload failures come back as an error string that is shown directly
                            // as a toast.
                            mvpView?.onPostEnd()
                            ToastUtil.showShort(error)
                        }
                    })

                },
                Consumer<Throwable> {
                    // Handles only a failed token request; upload failures arrive through onFailed
                    // above.
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }


    /**
     * 获取认证信息
     */
    fun getusersAuth() {

        subscribeX(api.getusersAuth(GenApp.sUid).runOnMainThread(),
                Consumer<UserAuthVo> {
                    // Only a 200 code reaches getusersAuthSuccess; any other code shows the server
                    // message as a toast.
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.getusersAuthSuccess(it)
                    }
                },
                Consumer<Throwable> {
                    HttpErrorHelper.ofMsg(it)
                })

    }

    /**
     * 获取用户资料详情
     */
    fun getUserProfile() {

        subscribeX(api.getUserProfile(GenApp.sUid).runOnMainThread(),
                Consumer<UserProfileVo> {
                    // The profile is passed on regardless of its response code.
                    mvpView?.getUserProfileSuccess(it)
                },
                Consumer<Throwable> {
                    HttpErrorHelper.ofMsg(it)
                })

    }
}
