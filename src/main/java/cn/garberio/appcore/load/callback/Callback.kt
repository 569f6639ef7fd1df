package cn.garberio.appcore.load.callback

import android.view.View
import androidx.annotation.LayoutRes
import cn.garberio.appcore.R

/**
 * One state view of a loading area: its layout, an optional text for layouts that are a plain
 * TextView, and whether a click on it asks the area to reload.
 */
abstract class Callback(
    @LayoutRes val layoutId: Int,
    val tip: String? = null,
    val reloadable: Boolean = false
) {
    interface OnReloadListener {
        fun onReload(v: View?)
    }
}

class LoadingCallback : Callback(R.layout.load_loading)

class ErrorCallback : Callback(R.layout.load_error, reloadable = true)

class TimeoutCallback : Callback(R.layout.load_timeout, reloadable = true)

class EmptyCallback : Callback(R.layout.load_empty)

class InquiryEmptyCallback : Callback(R.layout.load_empty, "暂无询价")

class GoodsEmptyCallback : Callback(R.layout.load_empty, "暂无商品")

class MessageEmptyCallback : Callback(R.layout.load_empty, "暂无消息")

class InquiryOrderEmptyCallback : Callback(R.layout.load_empty, "暂无询价单")

class AddressEmptyCallback : Callback(R.layout.load_empty, "暂无收货地址")

class SupplierEmptyCallback : Callback(R.layout.load_empty, "暂无供应商")

class BuyListEmptyCallback : Callback(R.layout.load_empty, "暂无采购单")
