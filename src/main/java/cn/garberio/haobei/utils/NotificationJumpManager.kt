/*
 * Turns a notification link string into an Intent for one of the app's screens, and opens screens
 * for message-centre entries. jump only builds and returns the Intent. Empty links go to
 * MainActivity. http/https links go to WebViewActivity with the link under "uri". Links starting
 * with "hoope" are parsed as a Uri and routed by host and path, with numeric query parameters
 * passed on as Int extras. jumpMessage picks a screen from a message's targetType and starts it
 * itself. Both methods store every Intent they build in the shared intent field, so it holds the
 * latest one from either.
 */
package cn.garberio.haobei.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.pojo.MessageVo
import cn.garberio.haobei.ui.activity.HaoBeiActivity
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity
import cn.garberio.haobei.ui.activity.LoginQuickActivity
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.MessageActivity
import cn.garberio.haobei.ui.activity.MineAddressActivity
import cn.garberio.haobei.ui.activity.MineCardVoucherActivity
import cn.garberio.haobei.ui.activity.MineCollectionActivity
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity
import cn.garberio.haobei.ui.activity.MineInformationActivity
import cn.garberio.haobei.ui.activity.MineJoinProjectActivity
import cn.garberio.haobei.ui.activity.MineShareCodeActivity
import cn.garberio.haobei.ui.activity.MyOrderActivity
import cn.garberio.haobei.ui.activity.OrderDetailActivity
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.ui.activity.ProjectReturnListActivity
import cn.garberio.haobei.ui.activity.ProjectReturnsActivity
import cn.garberio.haobei.ui.activity.SearchActivity
import cn.garberio.haobei.ui.activity.SettingActivity
import cn.garberio.haobei.ui.activity.StartProjectActivity
import cn.garberio.haobei.ui.activity.WebViewActivity

/**
 * 推送跳页数据处理
 */
object NotificationJumpManager {

    /**
     * Shared across both methods and overwritten by each branch that builds an Intent; branches
     * that return null leave the previous value in place.
     */
    var intent: Intent? = null

    /**
     * Callers must handle null: it is returned for links with any other prefix, and for known
     * hosts whose path is unknown or deliberately unhandled.
     */
    fun jump(context: Context?, link: String): Intent? {
        // An empty link opens the main screen instead of returning null.
        if (TextUtils.isEmpty(link)) {
            intent = Intent(context, MainActivity::class.java)
            return intent
        }

        if (link.startsWith("http://") || link.startsWith("https://")) {
            val bundle = Bundle()
            bundle.putString("uri", link)
            intent = Intent(context, WebViewActivity::class.java)
            intent!!.putExtras(bundle)
            return intent
        } else if (link.startsWith("hoope")) {
            val parse = Uri.parse(link)
            val needLogin = parse.getQueryParameter("needLogin")
            if ("1" == needLogin && GenApp.sUid == 0) {
                intent = Intent(context, LoginQuickActivity::class.java)
                return intent
            }
            val host = parse.host
            val path = parse.path
            // Host and path must match exactly. A trailing slash, as in "/projectDetail/", reaches
            // the inner else and returns null.
            when (host) {
                "project" -> when (path) {

                    "/projectInitiate" -> {
                        intent = Intent(context, StartProjectActivity::class.java)
                        return intent
                    }


                    "/projectDetail" -> {

                        val projectId = parse.getQueryParameter("projectId")
                        val bundle = Bundle()
                        // A missing projectId, or the literal text "null", becomes 0 through
                        // checkNull. A non-numeric value makes Integer.parseInt throw
                        // NumberFormatException, and nothing here catches it.
                        bundle.putInt("id", Integer.parseInt(checkNull(projectId)))
                        intent = Intent(context, ProjectDetailsActivity::class.java)
                        intent!!.putExtras(bundle)
                        return intent
                    }

                    "/projectReturn" -> {

                        val projectIds = parse.getQueryParameter("projectId")
                        val bundles = Bundle()
                        // Same query parameter as /projectDetail, but it is stored under the key
                        // "projectId" rather than "id".
                        bundles.putInt("projectId", Integer.parseInt(checkNull(projectIds)))
                        intent = Intent(context, ProjectReturnListActivity::class.java)
                        intent!!.putExtras(bundles)
                        return intent
                    }

                    "/projectReturn/one" -> {

                        val projectIds = parse.getQueryParameter("benefitId")
                        val bundles = Bundle()
                        // Reads benefitId, not projectId, despite the local variable name.
                        bundles.putInt("benefitId", Integer.parseInt(checkNull(projectIds)))
                        intent = Intent(context, ProjectReturnsActivity::class.java)
                        intent!!.putExtras(bundles)
                        return intent
                    }

                    else -> return null
                }
                "home" -> when (path) {
                    "/searchProject" -> {

                        // name is null when the parameter is absent, and is stored as it is.
                        val name = parse.getQueryParameter("name")

                        val bundle = Bundle()
                        bundle.putString("search", name)
                        intent = Intent(context, SearchActivity::class.java)
                        intent!!.putExtras(bundle)
                        return intent
                    }

                    "/searchHistory" -> {

                        // Opens the same search screen as /searchProject, only without the
                        // "search" extra.
                        intent = Intent(context, SearchActivity::class.java)
                        return intent
                    }

                    "/lottery" -> {

                        val lotteryId = parse.getQueryParameter("lotteryId")

                        val orderId = parse.getQueryParameter("orderId")

                        val bundle = Bundle()
                        bundle.putInt("luckDrawId", Integer.parseInt(checkNull(lotteryId)))
                        if (orderId != "null" && orderId != null) {
                            bundle.putInt("orderId", Integer.parseInt(orderId))
                        }
                        intent = Intent(context, LuckyDrawDetailsActivity::class.java)
                        intent!!.putExtras(bundle)
                        return intent
                    }

                    "/onceLottery" -> {

                        val orderId = parse.getQueryParameter("orderId")

                        val bundle = Bundle()
                        // Same optional handling, so the bundle may end up empty.
                        if (orderId != "null" && orderId != null) {
                            bundle.putInt("orderId", Integer.parseInt(orderId))
                        }
                        intent = Intent(context, ParticiLuckyDrawActivity::class.java)
                        intent!!.putExtras(bundle)
                        return intent
                    }

                    "/message" -> {

                        intent = Intent(context, MessageActivity::class.java)
                        return intent
                    }

                    else -> return null
                }
                "me" -> when (path) {
                    "/address" -> {
                        // These recognised paths (/address, /authenticate, /changeUserName,
                        // /helpDetail) return null, just as unknown paths do.
                        return null
                    }

                    "/addressList" -> {

                        intent = Intent(context, MineAddressActivity::class.java)
                        return intent
                    }

                    "/authenticate" -> {
                        return null
                    }

                    "/changeUserName" -> {
                        return null
                    }

                    "/userInfo" -> {

                        intent = Intent(context, MineInformationActivity::class.java)
                        return intent
                    }

                    "/projectParticipate" -> {

                        intent = Intent(context, MineJoinProjectActivity::class.java)
                        return intent
                    }

                    "/helpDetail" -> {
                        return null
                    }

                    "/helpFeedback" -> {

                        intent = Intent(context, HelpFeedbackActivity::class.java)
                        return intent
                    }

                    "/myCoupon" -> {

                        intent = Intent(context, MineCardVoucherActivity::class.java)
                        return intent
                    }

                    "/lotteryCode" -> {

                        intent = Intent(context, MineDrawCodeActivity::class.java)
                        return intent
                    }

                    "/myQRCode" -> {

                        intent = Intent(context, MineShareCodeActivity::class.java)
                        return intent
                    }

                    "/walletIntegral" -> {

                        intent = Intent(context, HaoBeiActivity::class.java)
                        return intent
                    }

                    "/orderDetail" -> {

                        val id = parse.getQueryParameter("orderId")

                        val bundle = Bundle()
                        // The orderId query parameter is passed under the key "id".
                        bundle.putInt("id", Integer.parseInt(checkNull(id)))
                        intent = Intent(context, OrderDetailActivity::class.java)
                        intent!!.putExtras(bundle)
                        return intent
                    }

                    "/myOrder" -> {

                        intent = Intent(context, MyOrderActivity::class.java)
                        return intent
                    }

                    "/setting" -> {

                        intent = Intent(context, SettingActivity::class.java)
                        return intent
                    }
                    "/myCollection" -> {

                        intent = Intent(context, MineCollectionActivity::class.java)
                        return intent
                    }

                    else -> return null
                }
            }

            intent = Intent(context, MainActivity::class.java)
            return intent

        }

        // Covers links that are non-empty but match none of the three prefixes.
        return null
    }

    /**
     * 消息中心的跳页
     */
    fun jumpMessage(context: Context, msg: MessageVo) {

        // targetType 1, 2, 3, 5 and 7 open ProjectDetailsActivity with projectId under "id" (0 if
        // null). Type 4 opens LuckyDrawDetailsActivity. Type 6, null and any other value open
        // WebViewActivity with des under "data" and the title "消息". Each branch starts the
        // activity directly from context.
        val bundle = Bundle()
        val targetType = msg.targetType
        if (targetType != null && targetType == 1) {
            bundle.putInt("id", msg.projectId ?: 0)
            intent = Intent(context, ProjectDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 2) {
            bundle.putInt("id", msg.projectId ?: 0)
            intent = Intent(context, ProjectDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 3) {
            bundle.putInt("id", msg.projectId ?: 0)
            intent = Intent(context, ProjectDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 4)
        {
            // This is the only branch that reads targetId instead of projectId.
            bundle.putInt("luckDrawId", msg.targetId ?: 0)
            intent = Intent(context, LuckyDrawDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 5)
        {
            bundle.putInt("id", msg.projectId ?: 0)
            intent = Intent(context, ProjectDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 6)
        {
            // Builds the same extras as the final else branch, in a fresh bundle.
            val bundle1 = Bundle()
            bundle1.putString("data", msg.des)
            bundle1.putString("title", "消息")
            intent = Intent(context, WebViewActivity::class.java)
            intent!!.putExtras(bundle1)
            context.startActivity(intent)
        } else if (targetType != null && targetType == 7) {
            bundle.putInt("id", msg.projectId ?: 0)
            intent = Intent(context, ProjectDetailsActivity::class.java)
            intent!!.putExtras(bundle)
            context.startActivity(intent)
        } else {
            // Fallback for a null targetType or any value outside 1 to 7.
            val bundle1 = Bundle()
            bundle1.putString("data", msg.des)
            bundle1.putString("title", "消息")
            intent = Intent(context, WebViewActivity::class.java)
            intent!!.putExtras(bundle1)
            context.startActivity(intent)
        }

    }

    /**
     * Maps null and the literal text "null" to "0" so that parseInt gets a number. Every other
     * string is returned unchanged.
     */
    private fun checkNull(id: String?): String {
        return if (id == null || id == "null") {
            "0"
        } else id
    }
}
