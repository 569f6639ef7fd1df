package cn.garberio.haobei.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.Constant

import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享: a link to WeChat (chat or moments), by SMS, or as text to any app that takes it. The WeChat
 * result comes back through WXEntryActivity.
 */
object ShareHelper {

    private const val THUMB_SIZE = 120

    /**
     * Shares url as a web page card with the app's logo; timeline true shares to moments.
     */
    @JvmStatic
    fun shareToWx(context: Context, url: String, title: String, desc: String, timeline: Boolean) {
        val logo = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_logo)
        sendToWx(context, url, title, desc, logo, timeline)
    }

    /**
     * Like shareToWx, with the picture at imageUrl as the card's thumbnail (none if it cannot be
     * loaded). The picture is fetched off the main thread; the card is sent from the main thread.
     */
    @JvmStatic
    fun shareUrlToWx(context: Context, url: String, title: String, desc: String, imageUrl: String, timeline: Boolean) {
        Thread {
            val future = Glide.with(context.applicationContext).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE)
            val thumb = try {
                future.get()
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                sendToWx(context, url, title, desc, thumb, timeline)
                Glide.with(context.applicationContext).clear(future)
            }
        }.start()
    }

    /**
     * Opens the SMS app with title, desc and url as the message.
     */
    @JvmStatic
    fun shareToSms(context: Context, url: String, title: String, desc: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        intent.putExtra("sms_body", listOf(title, desc, url).filter { it.isNotEmpty() }.joinToString("\n"))
        start(context, intent)
    }

    /**
     * Offers title and url as plain text to any app that shares text.
     */
    @JvmStatic
    fun shareText(context: Context, url: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, listOf(title, url).filter { it.isNotEmpty() }.joinToString("\n"))
        start(context, Intent.createChooser(intent, title))
    }

    private fun sendToWx(context: Context, url: String, title: String, desc: String, thumb: Bitmap?, timeline: Boolean) {
        val api = WXAPIFactory.createWXAPI(context, Constant.PAY_WECHAT_ID, true)
        api.registerApp(Constant.PAY_WECHAT_ID)
        if (!api.isWXAppInstalled) {
            ToastUtil.showShort("请先安装或升级微信客户端")
            return
        }
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title
        msg.description = desc
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true))
        }
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
