/*
 * Schedule entry with a status, Long open and close values and a day number, all nullable.
 */
package cn.garberio.haobei.pojo

data class ScheduleListVo(
        val status: Int? = null,
        val open: Long? = null,
        val close: Long? = null,
        val day: Int? = null
)
