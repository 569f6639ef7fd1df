/*
 * Handles the submit tap of an evaluation dialog. It joins the picture URLs held in
 * ShowDialogIntegration into img, checks that a score and some text were given, and then passes
 * everything to the presenter's sendComment before closing the dialog. img and score are Ref
 * holders, so the caller and this listener read and write the same values.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.EditText
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.ui.presenter.OrderDetailPresenter
import kotlin.jvm.internal.Ref

 class EvaluationSubmitClickListener constructor(private val img: Ref.ObjectRef<String>, private val score: Ref.IntRef, private val etContent: EditText, private val mPresenter: OrderDetailPresenter, private val orderId: Int, private val projectId: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the picture list is null or empty, img keeps whatever value it already held.
        if (!ShowDialogIntegration.pictureUrl.isNullOrEmpty()) {
            val stringBuffer = StringBuffer()
            for (i in 0 until ShowDialogIntegration.pictureUrl!!.size) {
                stringBuffer.append(ShowDialogIntegration.pictureUrl!![i].trim() + ",")
            }
            // Drops the trailing comma, so the trimmed entries ["a ", "b"] become "a,b".
            img.element = stringBuffer.substring(0, stringBuffer.length - 1)
            Log.d("img==", img.element)
        }
        Log.d("img===", img.element)
        // A score of 0 means nothing was rated. In that case only a toast is shown and the dialog
        // stays open.
        if (score.element == 0) {
            ToastUtil.showShort("请评价项目")
        } else if (etContent.text.toString().isEmpty()) {
            ToastUtil.showShort("请输入评价内容")
        } else {
            // The two null arguments are passed unchanged to the presenter.
            mPresenter.sendComment(orderId,
                    projectId,
                    null,
                    null,
                    etContent.text.toString(),
                    img.element,
                    score.element
            )
            dialog.dismiss()
        }
    }

}
