/*
 * Intercepts every OkHttp call. It fails fast with NetworkErrorException when the device reports
 * no connection. When a token is set, it adds Authorization and Accept-Language headers built from
 * the companion's token and lang, then proceeds. It closes 401 and 500 responses and turns them
 * into QuitException; any other response goes back to the caller. Token and language live in the
 * companion, so setting them affects later requests of every instance.
 */
package cn.garberio.appcore.network

import android.content.Context
import android.util.Base64
import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.net.NetWorkUtil
import cn.garberio.core.exception.ExceptionCode
import cn.garberio.core.exception.QuitException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection

class RetrofitInterceptor(var context: Context) : Interceptor {
    /**
     * 添加header
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetWorkUtil.isNetworkConnected(context)) {
            throw NetworkErrorException()
        }
        var request = chain.request()
        // Headers are added only for a non-empty token; with an empty token the request goes out
        // unchanged, without Accept-Language as well.
        if (token.isNotEmpty()) {
            val hope = "hope "
            // The credential is the "hope " prefix plus unwrapped Base64 of uid, colon and token;
            // for example, uid 7 and token abc encode the text "7:abc".
            val authorization: String =
                hope + Base64.encodeToString(
                    (GenApp.sUid.toString() + ":" + token).toByteArray(),
                    Base64.NO_WRAP
                )
            request = request.newBuilder()
                .addHeader("Authorization", authorization)
                .addHeader("Accept-Language", lang)
                .build()
        }
        var response = chain.proceed(request)
        Log.e("code", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + response.code())

        when (response.code()) {
            // The response is closed before throwing because its body never reaches the caller, so
            // nothing else would release it.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                response.close()
                throw QuitException(ExceptionCode.ACCESS_EXCEPTION.message, ExceptionCode.ACCESS_EXCEPTION.code)

            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                response.close()
                throw QuitException(ExceptionCode.SERVER_EXCEPTION.message, ExceptionCode.SERVER_EXCEPTION.code)

            }
            else -> {
                return response
            }
        }
    }

    /**
     * 获取token
     */
    private fun getToken(): Request {
        val authorization = "Basic " + Base64.encodeToString(" : ".toByteArray(), Base64.NO_WRAP)
        val mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8")
        val body = RequestBody.create(mediaType, "grant_type=client_credentials")
        return Request.Builder()
            .url(" ")
            .post(body)
            .header("Authorization", authorization)
            .header("Content-Encoding", "gzip")
            .header("User-Agent", "horsttop")
            .header("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
            .build()
    }

    companion object {
        /**
         * Shared by all instances and read on every request. Set as a field or through
         * setToken/setLang (both forms are used).
         */
        @JvmField
        var token: String = "YOUR_API_TOKEN"
        @JvmField
        var lang = "zh"

        fun setToken(value: String) {
            token = value
        }

        /**
         * A null language keeps the current one.
         */
        fun setLang(value: String?) {
            lang = value ?: lang
        }
    }

    /**
     * Thrown before chain.proceed, so no request is sent while NetWorkUtil reports no connection.
     */
    class NetworkErrorException : RuntimeException()
}
