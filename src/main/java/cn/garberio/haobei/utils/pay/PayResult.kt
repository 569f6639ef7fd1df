package cn.garberio.haobei.utils.pay

/**
 * 支付宝支付结果: the map the Alipay SDK returns. resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>?) {

    val resultStatus: String? = rawResult?.get("resultStatus")

    val result: String? = rawResult?.get("result")
}
