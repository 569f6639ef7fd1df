/*
 * Formats BigDecimal amounts as plain strings without trailing zeros.
 */
package cn.garberio.haobei.utils

import java.math.BigDecimal

/**
 * @Description: Double 相关的工具方法
 */
object DoubleUtils {

    /**
     * 丢弃末尾无效0，转为[String]
     */
    fun doubleValue(money: BigDecimal): String {
        // 12.34500 gives "12.345"; 1.23456 rounds to "1.2346".
        return money.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }

}
