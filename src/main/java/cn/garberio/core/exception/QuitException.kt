package cn.garberio.core.exception

import java.io.IOException

/**
 * Thrown by the interceptor for a response that ends the session; an IOException so that it
 * reaches the caller's onError.
 */
class QuitException(message: String, val code: Int) : IOException(message)
