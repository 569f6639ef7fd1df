/*
 * Compresses one local image with Luban, then uploads the result to an Aliyun OSS bucket and
 * reports a URL or an error text through OnAliUploadListener. of() hands out one shared instance.
 * upload() writes the compressed file into the app's external Pictures directory. Only in the
 * compression success callback does it build an OSS client from the STS fields of AliOssBean and
 * put the file under a timestamped key. Compression, client and service errors all end in
 * onFailed.
 */
package cn.garberio.haobei.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.pojo.AliOssBean
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * @Description: Aliyun oss 图片上传工具类，默认使用luban图片压缩
 */
class AliossUploader private constructor(){

    companion object {
        private var instance : AliossUploader? = null
        private val WATCH_DOG: Any = Object()

        /**
         * Creates the instance lazily, with a second null check inside the WATCH_DOG lock so that
         * callers racing on the first call don't each construct one; the let/throw pair only turns
         * the nullable var into a non-null return.
         */
        fun of(): AliossUploader {
            if (instance == null) {
                synchronized(WATCH_DOG) {
                    if (instance == null) {
                        instance = AliossUploader()
                    }
                }
            }

            instance?.let { return it }
            throw NullPointerException()
        }

    }

    private fun getPath(ctx: Context) : String{
       // Target directory for compressed files; the !! throws NullPointerException when the
       // platform returns no external files directory.
       return ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
    }

    fun upload(context: Context, aliOss: AliOssBean, filePath : String, uploadListener: OnAliUploadListener) {

        val picList = ArrayList<String>()
        picList.add(filePath)

        // 压缩图片后上传
        Luban.with(GenApp.getInstance())
            .load(picList)
            .ignoreBy(100) // 忽略小于100K不进行压缩
            .setTargetDir(getPath(context))
            .setCompressListener(object : OnCompressListener {
                // The client and credentials are rebuilt after every successful compression; a
                // missing endpoint or credential field becomes an empty string instead of failing
                // here.
                override fun onSuccess(file: File) {
                    val endpoint = aliOss.endpoint
                    val credentialProvider =
                        OSSStsTokenCredentialProvider(
                            aliOss.accessid ?: "",
                            aliOss.accesskey ?: "",
                            aliOss.token ?: ""
                        )

                    val oss = OSSClient(
                        context,
                        endpoint ?: "",
                        credentialProvider
                    )
                    // The extension comes from the original path, not the compressed file:
                    // "/sdcard/a/photo.png" gives "png" and a key like horsttop/<current
                    // millis>.png; with no dot, lastIndexOf is -1 and the whole path becomes the
                    // extension.
                    val ext = filePath.substring(filePath.lastIndexOf(".") + 1)
                    val picKey  = "horsttop/" + System.currentTimeMillis() + "." + ext
                    val put =
                        PutObjectRequest(aliOss.bucketName, picKey, file.absolutePath)

                    oss.asyncPutObject(put, object :
                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            request: PutObjectRequest,
                            result: PutObjectResult
                        ) {
                            // Reports the URL built from the same bucket and key that were just
                            // written.
                            uploadListener.onSuccess(oss.presignPublicObjectURL(aliOss.bucketName,picKey))
                        }

                        override fun onFailure(
                            request: PutObjectRequest,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // 请求异常
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                clientException.printStackTrace()
                                // Client-side failures are logged and reported as a network error;
                                // a service failure is reported by the check below.
                                uploadListener.onFailed("网络异常")
                            }
                            if (serviceException != null) {
                                uploadListener.onFailed("服务异常")
                            }
                        }
                    })
                }

                override fun onError(e: Throwable) {
                    Log.d("upload---------------", "onError---------------" + e.message)
                    // A compression failure skips the upload entirely; a null message is reported
                    // as an empty string.
                    uploadListener.onFailed(e.message ?: "")
                }

                override fun onStart() {}
            })
            .launch()

    }


    /**
     * Receives the object URL on success or a short reason text on failure.
     */
    interface OnAliUploadListener{
        fun onSuccess(url : String)
        fun onFailed(error: String)
    }
}
