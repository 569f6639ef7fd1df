/*
 * Builds and shows the app's dialogs by inflating a layout into a Dialog, sizing its window and
 * wiring click listeners that report choices through callbacks supplied by the caller. The dialogs
 * are evaluation, city notice, text, phone, opening hours, first-launch agreement, gender, payment
 * prompt, password keypad, category and notice. Because this is a singleton object, some state
 * outlives a single dialog. pictureUrl, recycler_img and adapterImg are shared by every evaluation
 * dialog, dialog2 guards the city dialog, and haobeiDialog, passTask and the six v_pass views hold
 * the current payment keypad. gg works only after showEvaluationDialog has bound recycler_img, and
 * the keypad helpers work only after haoBeiPayDialog has bound the dot views.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.ui.adapter.CertificationItemAdapter2
import cn.garberio.haobei.ui.adapter.OpenTimeAdapter
import cn.garberio.haobei.ui.presenter.OrderDetailPresenter
import com.hedgehog.ratingbar.RatingBar

object ShowDialogIntegration {

    /**
     * Image URLs for the evaluation being written. The list is cleared when an evaluation dialog
     * opens or is cancelled, and tv_send joins it into a comma string. adapterImg is built over
     * this same list instance.
     */
    val pictureUrl = ArrayList<String>()

    /**
     * Each showEvaluationDialog call rebinds this to its own recycler. Calling gg before any
     * evaluation dialog has been shown throws UninitializedPropertyAccessException.
     */
    lateinit var recycler_img: RecyclerView

    /**
     * Created once on first use and then reused by every evaluation dialog, so pictures added
     * through gg land in whichever dialog attached it last.
     */
    val adapterImg by lazy {
        CertificationItemAdapter2(pictureUrl, AdapterImgRemove)
    }

    fun showEvaluationDialog(
        activity: Activity,
        mPresenter: OrderDetailPresenter,
        orderId: Int,
        projectId: Int
    ) {
        // Window setup shared by every dialog here: the content view is set, then width and height
        // are written back through window.attributes. A null window throws NullPointerException
        // before anything is shown.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_evaluation,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        // A transparent decor background with zero padding lets the inflated layout reach the
        // screen edges. MATCH_PARENT width with BOTTOM gravity gives a full-width sheet.
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val rb_star = view.findViewById<RatingBar>(R.id.rb_star)
        val et_content = view.findViewById<EditText>(R.id.et_content)
        recycler_img = view.findViewById(R.id.recycler_img)
        val tv_num_size = view.findViewById<TextView>(R.id.tv_num_size)
        val rl_send = view.findViewById<RelativeLayout>(R.id.rl_send)
        val cancel = view.findViewById<ImageView>(R.id.cancel)
        val tv_send = view.findViewById<TextView>(R.id.tv_send)

        // starNum stays 0 until the rating bar reports a change, and the send check relies on that
        // default.
        var starNum = 0
        var activityId: String? = null
        // Clearing here drops pictures left from an earlier evaluation dialog that was closed with
        // the cancel icon, because dismiss() does not fire the cancel listener below.
        pictureUrl.clear()

        // This runs on back press or an outside touch.
        dialog.setOnCancelListener {
            pictureUrl.clear()
        }

        recycler_img.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        recycler_img.adapter = adapterImg

        // toInt truncates a fractional rating, so 3.5 becomes 3.
        rb_star.setOnRatingChangeListener { RatingCount ->
            starNum = RatingCount.toInt()
        }

        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows how many of 150 characters remain, read from the field itself rather than
                // from s. For example, 12 typed characters display 138.
                tv_num_size.text = (150 - (et_content.text.length)).toString()
            }
        })

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        tv_send.setOnClickListener {
            // The checks run in order: a missing rating is reported before short text, and the
            // request is sent only when both pass.
            when {
                starNum < 1 -> {
                    Toast.makeText(et_content.context, "请给商品评星~", Toast.LENGTH_SHORT).show()
                }
                // length() counts characters, so four characters fail and five pass.
                et_content.length() < 5 -> {
                    Toast.makeText(et_content.context, "评论内容不得少于五个字~", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // activityId is reset first so that repeated taps rebuild the string from
                    // scratch. Each URL is followed by a comma, so [a, b] gives "a,b,"; with no
                    // pictures, activityId stays null.
                    activityId = null
                    pictureUrl.forEach {
                        activityId = "${activityId ?: ""}${it},"
                    }
                    // The dialog is not dismissed here; it is passed to addEvaluation together
                    // with the evaluation.
                    mPresenter.addEvaluation(
                        activityId,
                        starNum,
                        et_content.text.toString(),
                        orderId,
                        projectId,
                        dialog
                    )
                }
            }
        }

    }

    /**
     * View.post adds the picture on the UI thread, even when gg is called from another thread. The
     * image goes to the shared adapterImg, whichever evaluation dialog is showing.
     */
    fun gg(url: String) {
        // recycler_img belongs to the latest evaluation dialog, so this needs showEvaluationDialog
        // to have run at least once.
        recycler_img.post {
            AddPictureRunnable(url).run()
        }
    }

    /**
     * Non-null while a city dialog is showing. showCityDialog will not open another until the
     * dismiss listener or setDialog2(null) clears it.
     */
    private var dialog2: Dialog? = null

    fun getDialog2() = dialog2

    fun setDialog2(dialog2: Dialog?) {
        this.dialog2 = dialog2
    }

    fun showCityDialog(activity: Activity) {

        // Guards against stacking: a repeated call while one dialog is open does nothing.
        if (dialog2 != null) return
        dialog2 = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_city,
            null
        )

        dialog2?.setCanceledOnTouchOutside(true)
        dialog2?.setCancelable(true)
        val window = dialog2?.window ?: throw NullPointerException()
        window.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        // setPadding takes pixels, here 50 on each side around a WRAP_CONTENT window centred on
        // screen.
        window.decorView.setPadding(50, 0, 50, 0)
        dialog2?.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.WRAP_CONTENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog2?.show()

        val btn_look_open_city = view.findViewById<Button>(R.id.btn_look_open_city)

        // Resetting to null on every dismissal, including back press and outside touch, re-enables
        // the guard above.
        dialog2?.setOnDismissListener {
            dialog2 = null
        }

        // OpenCityDialog is created before this dialog is dismissed, so dialog2 is cleared only
        // afterwards, by the dismiss listener.
        btn_look_open_city.setOnClickListener {
            OpenCityDialog(activity)
            dialog2?.dismiss()
        }

    }

    fun showTextDialog(activity: Activity, title: String, content: String) {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_text,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val tv_context = view.findViewById<TextView>(R.id.tv_context)
        val btn_confirm = view.findViewById<Button>(R.id.btn_confirm)

        tv_title.text = title
        tv_context.text = content

        btn_confirm.setOnClickListener {
            dialog.dismiss()
        }

    }

    fun showPhoneDialog(activity: Activity, content: String) {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_phone,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        // The view with id tv_phone_name shows the number. Tapping it passes the same content
        // string to dialDirectly and then closes the dialog.
        val tv_phone_num = view.findViewById<TextView>(R.id.tv_phone_name)
        val rl_cancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)

        tv_phone_num.text = content

        tv_phone_num.setOnClickListener {
            dialDirectly(activity, content)
            dialog.dismiss()
        }

        rl_cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun showOpenTimeDialog(activity: Activity, openAdapter: OpenTimeAdapter) {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_open_time,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val rv_open_time = view.findViewById<RecyclerView>(R.id.recycler_open_time)

        // A one-column vertical staggered grid lays out the caller's adapter as a plain list; the
        // caller builds and fills that adapter.
        rv_open_time.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_open_time.adapter = openAdapter

        iv_close.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun showFirstDialog(activity: Activity, itemClick: (Int) -> Unit) {

        val dialog = Dialog(activity, R.style.DialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(
            R.layout.dialog_first,
            null
        )

        // Outside touches do not close this dialog, but back still cancels it because it stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(activity.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        // Called once with the application context and once with the activity, after the dialog is
        // shown and before its buttons are wired.
        HookMacAddressUtils.hookMacAddress(activity.applicationContext)
        HookMacAddressUtils.hookMacAddress(activity)

        val hpt_Agreement = view.findViewById<UrAgreementTextView>(R.id.hpt_Agreement)
        val btn_save = view.findViewById<Button>(R.id.btn_save)
        val tv_no_agree = view.findViewById<TextView>(R.id.tv_no_agree)

        // Links in the agreement text open AgreementDialog with 1 for the user agreement and 2 for
        // the privacy agreement.
        hpt_Agreement.setAgreementClickListener(object : UrAgreementTextView.OnAgreementClickListener {
            override fun clickUserAgreement() {
                AgreementDialog(activity, 1)
            }

            override fun clickPrivacyAgreement() {
                AgreementDialog(activity, 2)
            }
        })

        // Confirm is handled by FirstDialogConfirmClickListener, which receives both the callback
        // and the dialog. The decline view below only dismisses and never calls itemClick.
        btn_save.setOnClickListener(FirstDialogConfirmClickListener(itemClick, dialog))

        tv_no_agree.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun showGenderDialog(context: Context, itemClick: (Int) -> Unit) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_gender,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val btn_male = view.findViewById<Button>(R.id.btn_male)
        val btn_girl = view.findViewById<Button>(R.id.btn_girl)
        val btn_cancel = view.findViewById<Button>(R.id.btn_cancel)

        btn_cancel.setOnClickListener{
            dialog.dismiss()
        }

        // Callback codes are 1 for btn_male and 2 for btn_girl, and cancel reports nothing. The
        // callback runs before the dialog is dismissed.
        btn_male.setOnClickListener {
            itemClick(1)
            dialog.dismiss()
        }

        btn_girl.setOnClickListener {
            itemClick(2)
            dialog.dismiss()
        }
    }

    fun setPwdDialog(context: Context, ad: Int, itemClick: (View) -> Unit) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_set_pwd,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val iv_close = view.findViewById<TextView>(R.id.tv_close)
        val tv_set_pwd = view.findViewById<TextView>(R.id.tv_set_pwd)
        // The ids are crossed: tv_title is bound to R.id.tv_setting_pwd, and tv_info to
        // R.id.tv_title.
        val tv_title = view.findViewById<TextView>(R.id.tv_setting_pwd)
        val tv_info = view.findViewById<TextView>(R.id.tv_title)

        // ad 1 sets the payment-password wording and 2 the real-name verification wording. Any
        // other value leaves the text the layout already holds.
        when (ad) {

            1 -> {
                tv_title.text = "你还未设置支付密码"
                tv_info.text = "设置支付密码后，继续使用好贝支付"
                tv_set_pwd.text = "设置支付密码"
            }

            2 -> {
                tv_title.text = "你还未完成实名认证"
                tv_info.text = "完成实名认证后，继续使用好贝支付"
                tv_set_pwd.text = "完成实名认证"
            }

        }

        iv_close.setOnClickListener {
            dialog.dismiss()
        }

        // The callback receives the clicked tv_set_pwd view itself, and then the dialog closes.
        tv_set_pwd.setOnClickListener {
            itemClick(it)
            dialog.dismiss()
        }
    }

    /**
     * Holds the latest payment dialog. Each haoBeiPayDialog call replaces it without a guard, and
     * checkPassTask needs it non-null when the sixth digit arrives.
     */
    private var haobeiDialog: Dialog? = null

    fun getHaobeiDialog() = haobeiDialog

    fun setHaobeiDialog(haobeiDialog: Dialog?) {
        this.haobeiDialog = haobeiDialog
    }

    fun haoBeiPayDialog(context: Context, money: String, goodsName: String, itemClick: (Int, Dialog) -> Unit) {

        haobeiDialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_haobei_pay,
            null
        )

        haobeiDialog?.setCanceledOnTouchOutside(true)
        haobeiDialog?.setCancelable(true)
        val window = haobeiDialog?.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        haobeiDialog?.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        haobeiDialog?.show()

        // Each keypad starts with no digits, so digits from an earlier dialog do not count. The
        // dots are not refreshed here, so their starting visibility comes from the layout.
        passTask.clear()

        val iv_close = view.findViewById<ImageView>(R.id.btn_cancel)
        val tv_pay_money = view.findViewById<TextView>(R.id.tv_pay_money)
        val tv_goods_name = view.findViewById<TextView>(R.id.tv_goods_name)
        val tv_1 = view.findViewById<TextView>(R.id.tv_1)
        val tv_2 = view.findViewById<TextView>(R.id.tv_2)
        val tv_3 = view.findViewById<TextView>(R.id.tv_3)
        val tv_4 = view.findViewById<TextView>(R.id.tv_4)
        val tv_5 = view.findViewById<TextView>(R.id.tv_5)
        val tv_6 = view.findViewById<TextView>(R.id.tv_6)
        val tv_7 = view.findViewById<TextView>(R.id.tv_7)
        val tv_8 = view.findViewById<TextView>(R.id.tv_8)
        val tv_9 = view.findViewById<TextView>(R.id.tv_9)
        val tv_0 = view.findViewById<TextView>(R.id.tv_0)
        val rl_empty = view.findViewById<RelativeLayout>(R.id.rl_empty)
        // Rebinding the shared dot views to this dialog means showPass updates only the newest
        // keypad.
        v_pass1 = view.findViewById(R.id.v_pass1)
        v_pass2 = view.findViewById(R.id.v_pass2)
        v_pass3 = view.findViewById(R.id.v_pass3)
        v_pass4 = view.findViewById(R.id.v_pass4)
        v_pass5 = view.findViewById(R.id.v_pass5)
        v_pass6 = view.findViewById(R.id.v_pass6)

        // Each key feeds one digit through addNum, and the callback goes with it so checkPassTask
        // can report the full code.
        tv_1.setOnClickListener {
            addNum(1,itemClick)
        }
        tv_2.setOnClickListener {
            addNum(2,itemClick)
        }
        tv_3.setOnClickListener {
            addNum(3,itemClick)
        }
        tv_4.setOnClickListener {
            addNum(4,itemClick)
        }
        tv_5.setOnClickListener {
            addNum(5,itemClick)
        }
        tv_6.setOnClickListener {
            addNum(6,itemClick)
        }
        tv_7.setOnClickListener {
            addNum(7,itemClick)
        }
        tv_8.setOnClickListener {
            addNum(8,itemClick)
        }
        tv_9.setOnClickListener {
            addNum(9,itemClick)
        }
        tv_0.setOnClickListener {
             addNum(0,itemClick)
        }
        // rl_empty acts as the backspace key.
        rl_empty.setOnClickListener {
            deleteNum()
        }

        tv_pay_money.text = money
        tv_goods_name.text = "付款给 （$goodsName）"


        iv_close.setOnClickListener {
            haobeiDialog?.dismiss()
        }
    }

    /**
     * Six dot views, where dot i is visible when at least i digits are held. haoBeiPayDialog binds
     * them, so touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var v_pass1: View
    lateinit var v_pass2: View
    lateinit var v_pass3: View
    lateinit var v_pass4: View
    lateinit var v_pass5: View
    lateinit var v_pass6: View

    /**
     * Digits entered so far, stored as one-character strings; addNum caps the list at six.
     */
    private var passTask = mutableListOf<String>()

    fun deleteNum() {
        // Backspace on an empty list leaves the list unchanged, but the dots are still refreshed.
        if (passTask.size > 0) {
            passTask.removeAt(passTask.size - 1)
        }
        showPass()
    }

    // 根据已输入的密码位数显示对应数量的圆点
    private fun showPass() {
        // Sizes outside 0..6 match no branch and leave the dots as they are; the cap in addNum
        // keeps the size inside that range.
        when(passTask.size) {

            0 ->{
                v_pass1.isVisible = false
                v_pass2.isVisible = false
                v_pass3.isVisible = false
                v_pass4.isVisible = false
                v_pass5.isVisible = false
                v_pass6.isVisible = false
            }

            1 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = false
                v_pass3.isVisible = false
                v_pass4.isVisible = false
                v_pass5.isVisible = false
                v_pass6.isVisible = false
            }

            2 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = true
                v_pass3.isVisible = false
                v_pass4.isVisible = false
                v_pass5.isVisible = false
                v_pass6.isVisible = false
            }

            3 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = true
                v_pass3.isVisible = true
                v_pass4.isVisible = false
                v_pass5.isVisible = false
                v_pass6.isVisible = false
            }

            4 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = true
                v_pass3.isVisible = true
                v_pass4.isVisible = true
                v_pass5.isVisible = false
                v_pass6.isVisible = false
            }

            5 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = true
                v_pass3.isVisible = true
                v_pass4.isVisible = true
                v_pass5.isVisible = true
                v_pass6.isVisible = false
            }

            6 ->{
                v_pass1.isVisible = true
                v_pass2.isVisible = true
                v_pass3.isVisible = true
                v_pass4.isVisible = true
                v_pass5.isVisible = true
                v_pass6.isVisible = true
            }
        }
    }


    /**
     * A seventh or later digit is dropped, but showPass and checkPassTask still run. With six
     * digits held, each further key calls itemClick again with the same code.
     */
    fun addNum(num: Int,itemClick: (Int,Dialog) -> Unit) {
        if (passTask.size < 6) {
            passTask.add(num.toString())
        }
        showPass()
        checkPassTask(itemClick)
    }

    private fun checkPassTask(itemClick: (Int,Dialog) -> Unit) {
        // Using >= matches the cap in addNum. The callback also receives haobeiDialog, and the !!
        // throws if setHaobeiDialog(null) has cleared it.
        if (passTask.size >= 6) {
            val passNum = getPassNum()
            itemClick(passNum,haobeiDialog!!)
        }
    }

    /**
     * Concatenates the digits and parses the result, so leading zeros vanish: 0,1,2,3,4,5 becomes
     * 12345. Six digits stay below 1,000,000, well inside Int range.
     */
    private fun getPassNum(): Int {
        val builder = StringBuilder()
        for (s in passTask) {
            builder.append(s)
        }
        return Integer.parseInt(builder.toString())
    }

    fun showCategoryDialog(context: Context, itemClick: (String) -> Unit) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_category,
            null
        )

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(0, 0, 0, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val tv_close = view.findViewById<TextView>(R.id.tv_close)
        val rl_one = view.findViewById<RelativeLayout>(R.id.rl_one)
        val rl_two = view.findViewById<RelativeLayout>(R.id.rl_two)
        val rl_three = view.findViewById<RelativeLayout>(R.id.rl_three)
        val rl_four = view.findViewById<RelativeLayout>(R.id.rl_four)
        val rl_five = view.findViewById<RelativeLayout>(R.id.rl_five)
        val rl_six = view.findViewById<RelativeLayout>(R.id.rl_six)
        val rl_seven = view.findViewById<RelativeLayout>(R.id.rl_seven)

        tv_close.setOnClickListener {
            dialog.dismiss()
        }

        // Each row sends its fixed label string to the callback and then closes the dialog;
        // tv_close sends nothing.
        rl_one.setOnClickListener {
            itemClick("学校")
            dialog.dismiss()
        }

        rl_two.setOnClickListener {
            itemClick("家政")
            dialog.dismiss()
        }

        rl_three.setOnClickListener {
            itemClick("物流")
            dialog.dismiss()
        }

        rl_four.setOnClickListener {
            itemClick("超市")
            dialog.dismiss()
        }

        rl_five.setOnClickListener {
            itemClick("维修")
            dialog.dismiss()
        }

        rl_six.setOnClickListener {
            itemClick("娱乐")
            dialog.dismiss()
        }

        rl_seven.setOnClickListener {
            itemClick("代买")
            dialog.dismiss()
        }

    }

    fun showNoticeDialog(context: Context, itemClick: (Int) -> Unit) {
        // Created without R.style.DialogStyle, unlike the other dialogs here, so the default
        // dialog theme of the context applies.
        val dialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_confirm_receipt,
            null
        )

        // Outside touches are ignored and back still cancels. Only confirm reports, with the code
        // 1.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val window = dialog.window ?: throw NullPointerException()
        window.setGravity(Gravity.CENTER)
        val wlp = window.attributes
        window.decorView.setBackgroundColor(context.ofColor(R.color.transparent))
        window.decorView.setPadding(48, 0, 48, 0)
        dialog.setContentView(view)
        wlp.width = (WindowManager.LayoutParams.MATCH_PARENT)
        wlp.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()

        val btn_cancel = view.findViewById<Button>(R.id.btn_cancel)
        val btn_confirm = view.findViewById<Button>(R.id.btn_confirm)

        btn_cancel.setOnClickListener{
            dialog.dismiss()
        }

        btn_confirm.setOnClickListener {
            itemClick(1)
            dialog.dismiss()
        }
    }

}
