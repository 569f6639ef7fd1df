/*
 * Plain data holder that pairs cn and en text with a phone_code.
 */
package cn.garberio.haobei.pojo

/**
 * All three fields are required, non-null Strings.
 */
data class AreaCodeVo(
    val cn: String,
    val en: String,
    val phone_code: String
)
