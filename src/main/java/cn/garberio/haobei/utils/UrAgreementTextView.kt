package cn.garberio.haobei.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * Agreement text whose 《…》 titles can be tapped, e.g. "请阅读《用户服务协议》和《隐私政策》".
 */
class UrAgreementTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A tap on a title reports it through clickListener, then as clickUserAgreement (a title
     * naming 用户) or clickPrivacyAgreement (a title naming 隐私). Implementers override only the
     * methods they use.
     */
    interface OnAgreementClickListener {
        fun clickListener(type: String?, text: String, isClickable: Boolean) {}
        fun clickUserAgreement() {}
        fun clickPrivacyAgreement() {}
    }

    /**
     * Makes the titles of the current text clickable, so the text must be set first.
     */
    fun setAgreementClickListener(listener: OnAgreementClickListener) {
        val content = text.toString()
        val spannable = SpannableString(content)
        Regex("《[^》]*》").findAll(content).forEach { match ->
            val title = match.value
            val type = when {
                title.contains("用户") -> "user"
                title.contains("隐私") -> "privacy"
                else -> null
            }
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.clickListener(type, title, true)
                    when (type) {
                        "user" -> listener.clickUserAgreement()
                        "privacy" -> listener.clickPrivacyAgreement()
                    }
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}
