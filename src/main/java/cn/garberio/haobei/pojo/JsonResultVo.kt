/*
 * Holds seven nullable string fields; backticks let one property be named package, a Kotlin
 * keyword.
 */
package cn.garberio.haobei.pojo

data class JsonResultVo(
    val appid: String?=null,
    val noncestr: String?=null,
    val `package`: String?=null,
    val partnerid: String?=null,
    val prepayid: String?=null,
    val sign: String?=null,
    val timestamp: String?=null
)
