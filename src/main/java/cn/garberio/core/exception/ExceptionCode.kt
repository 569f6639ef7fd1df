package cn.garberio.core.exception

/**
 * The HTTP failures RetrofitInterceptor turns into QuitException.
 */
enum class ExceptionCode(val code: Int, val message: String) {
    ACCESS_EXCEPTION(401, "登录已失效，请重新登录"),
    SERVER_EXCEPTION(500, "服务器异常")
}
