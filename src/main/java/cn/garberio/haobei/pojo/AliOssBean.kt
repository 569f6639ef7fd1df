/*
 * Moshi reads these fields from JSON, with each key set explicitly by @Json to the property's own
 * name.
 */
package cn.garberio.haobei.pojo

import com.squareup.moshi.Json

/**
 * Every field is a nullable String that defaults to null, so expire is kept as text rather than a
 * number.
 */
data class AliOssBean(
    @Json(name = "accessid")
    val accessid: String? = null,
    @Json(name = "bucketName")
    val bucketName: String? = null,
    @Json(name = "endpoint")
    val endpoint: String? = null,
    @Json(name = "accesskey")
    val accesskey: String? = null,
    @Json(name = "expire")
    val expire: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "token")
    val token: String? = null
)
