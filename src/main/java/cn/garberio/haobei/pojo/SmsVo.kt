/*
 * Holds only a nullable isRegister integer, which defaults to null.
 */
package cn.garberio.haobei.pojo

data class SmsVo(
        val isRegister: Int? = null
)
