/*
 * Shows a form for starting a project. The form is filled from two option lists that the injected
 * presenter fetches, and the finished form is posted back through the same presenter.
 * onActivityInject must run before initViews, because initViews asks the presenter for both lists.
 * The presenter answers through getPrjTypeSuccess and getPrjCategorySuccess, which refill the
 * lists that the two adapters wrap. onClick handles every row and button: it toggles the choices,
 * records the venue answer in hasPlace and, on submit, checks each field in turn before calling
 * postPrjSponsor. A successful post opens BindSuccessActivity and closes this screen, and the
 * class also supplies the video player hooks its base class asks for.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.PrjTypeVo
import cn.garberio.haobei.pojo.ResultDataTypeVo
import cn.garberio.haobei.ui.adapter.StartProjectItemCategoryAdapter
import cn.garberio.haobei.ui.adapter.StartProjectItemTypeAdapter
import cn.garberio.haobei.ui.mvpview.StartProjectMvpView
import cn.garberio.haobei.ui.presenter.StartProjectPresenter
import cn.garberio.haobei.ui.widget.player.GSYBaseActivityDetail
import cn.garberio.haobei.ui.widget.player.ListGSYVideoAlterPlayer
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.ShowDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.activity_start_project.*
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class StartProjectActivity : GSYBaseActivityDetail<ListGSYVideoAlterPlayer>(), StartProjectMvpView, DatePickerDialog.OnDateSetListener {

    /**
     * State of the confirmation checkbox, flipped by the ll_project_check row; submit is refused
     * while it is false.
     */
    private var canUpCheck: Boolean = false
    private lateinit var itemCategoryAdapter: StartProjectItemCategoryAdapter
    /**
     * Wraps prjTypeVoList as a single-choice grid; it is assigned in initViews before the
     * presenter requests that lead to getPrjTypeSuccess notifying it.
     */
    lateinit var itemTypeAdapter: StartProjectItemTypeAdapter

    @Inject
    lateinit var mPresenter: StartProjectPresenter

    /**
     * Set in onTextChanged, which runs before afterTextChanged reads its length, so the lateinit
     * value exists by the time the limit check uses it.
     */
    lateinit var wordNum: CharSequence
    var selectionStart: Int = 0
    var selectionEnd: Int = 0
    /**
     * Character limit for the message box, shown as the denominator of the counter, e.g. "12/300",
     * and enforced in afterTextChanged.
     */
    var mMaxNum = 300
    /**
     * Subtracted from the text length for the counter; nothing shown here changes it from 0, so
     * the counter shows the plain length.
     */
    var num = 0

    val prjTypeVoList: MutableList<PrjTypeVo> = ArrayList()
    private val prjCategoryVoList = ArrayList<PrjTypeVo>()
    /**
     * Index in prjTypeVoList of the one chosen type, -1 while none is chosen; at submit getOrNull
     * turns -1 into type id 0.
     */
    var model2Selected = -1
    /**
     * The chosen category objects in click order; items are added and removed by object, so the
     * same object is never listed twice while the toggle flag stays in step.
     */
    var model3Selected: MutableList<PrjTypeVo> = arrayListOf();
    /**
     * Venue answer: -1 unanswered, 1 yes, 0 no, set only by clickModel5; submit stops while it is
     * -1.
     */
    var hasPlace = -1
    /**
     * 选择的时间
     */
    var startDate: Long = 0L
    /**
     * The picked date as "year-month-day" text with a 1-based month; startDate holds the same day
     * in milliseconds and stays 0 until a date is picked.
     */
    var startTime: String = "";

    override val contentViewId: Int = R.layout.activity_start_project

    /**
     * Injection and attaching the view must both happen before initViews calls the presenter.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        ofLoadingArea(ns_loading)

        initVideo()

        itemTypeAdapter = StartProjectItemTypeAdapter(prjTypeVoList)
        // Keeps exactly one type flagged: picking 2 and then 5 clears item 2's flag, moves
        // model2Selected to 5 and flags item 5, while tapping the chosen item again leaves it
        // selected.
        itemTypeAdapter.setOnItemDeleteClickListener(object : StartProjectItemTypeAdapter.OnItemSelectClickListener {
            override fun itemClick(position: Int) {
                if (model2Selected == -1) {
                    model2Selected = position
                } else {
                    if (model2Selected != position) {
                        prjTypeVoList[model2Selected].isSelected = false
                        model2Selected = position
                    }
                }
                prjTypeVoList[model2Selected].isSelected = true;

                itemTypeAdapter.notifyDataSetChanged()
            }
        })
        // Types are laid out in four staggered vertical columns.
        rv_start_project_category.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        rv_start_project_category.adapter = itemTypeAdapter

        itemCategoryAdapter = StartProjectItemCategoryAdapter(prjCategoryVoList)
        itemCategoryAdapter.setOnItemDeleteClickListener(object : StartProjectItemCategoryAdapter.OnItemSelectClickListener {
            override fun itemClick(position: Int) {
                // Each tap flips the item's flag and adds it to or removes it from model3Selected
                // to match, so many categories can be chosen at once.
                var vo = prjCategoryVoList[position]
                if (vo.isSelected) {
                    vo.isSelected = false
                    model3Selected.remove(vo)
                } else {
                    vo.isSelected = true
                    model3Selected.add(vo)
                }
                itemCategoryAdapter.notifyDataSetChanged()
            }
        })
        // Categories use a single column.
        rv_start_project_type.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_start_project_type.adapter = itemCategoryAdapter


        et_leave_word.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wordNum = s!!
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is recomputed on every edit from the current length.
                var number: Int = s!!.length - num
                tv_words_count.text = (number.toString() + "/" + mMaxNum)
                selectionStart = et_leave_word.selectionStart
                selectionEnd = et_leave_word.selectionEnd

                // Past the limit, the character before the cursor (plus any selected span) is
                // deleted and the text is set back, which fires this watcher once more with the
                // shorter text.
                if (wordNum.length > mMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd)
                    et_leave_word.setText(s)
                    et_leave_word.setSelection(selectionEnd)
                }
            }

        });


        //分享
        iv_share.setOnClickListener(this);
        //目的
        ll_consumption.setOnClickListener(this);
        ll_advertising.setOnClickListener(this);
        ll_interests.setOnClickListener(this);
        //营销场地
        ll_palce_yes.setOnClickListener(this);
        ll_palce_no.setOnClickListener(this);
        ll_project_check.setOnClickListener(this);
        //申请提交
        tv_btn_start_project.setOnClickListener(this);
        //咨询客服
        ll_consulting.setOnClickListener(this);
        //点击时间选择
        et_start_time.setOnClickListener(object : View.OnClickListener{
            // Opens the picker preset to today; the picked day arrives in onDateSet.
            override fun onClick(v: View?) {
                var now=Calendar.getInstance()
                var datePickerDialog=com.wdullaer.materialdatetimepicker.date.DatePickerDialog.
                        newInstance(this@StartProjectActivity,now[Calendar.YEAR],now[Calendar.MONTH],now[Calendar.DAY_OF_MONTH])
                datePickerDialog.accentColor=Color.parseColor("#1D71FF")
                datePickerDialog.show(supportFragmentManager,"Datepickerdialog")
            }
        });

        // Both lists are requested only after both adapters exist, so the success callbacks can
        // notify them.
        mPresenter.getPrjType()
        mPresenter.getPrjCategory()
    }

    /**
     * monthOfYear counts from 0, hence the +1. The text is parsed back with yyyy-MM-dd to get
     * startDate, the start of that day in the default time zone.
     */
    override fun onDateSet(view: com.wdullaer.materialdatetimepicker.date.DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        startTime="$year-${monthOfYear+1}-$dayOfMonth"
        et_start_time.setText(startTime)
        var sdf=SimpleDateFormat("yyyy-MM-dd")
        var date=sdf.parse(startTime)
        startDate=date.time
    }

    override fun onClick(v: View?) {
        // Sharing opens a dialog and is handled apart from the form rows.
        if (v!! == iv_share) {

            ShowDialog.shareProjectDialog(this,false,"","")

        } else {
            when {
                // The purpose rows only change highlighting through clickModel3; no purpose value
                // is kept or sent on submit.
                v == ll_consumption -> {
                    clickModel3(ll_consumption.id)
                }
                v == ll_advertising -> {
                    clickModel3(ll_advertising.id)
                }
                v == ll_interests -> {
                    clickModel3(ll_interests.id)
                }
                // The venue rows set hasPlace through clickModel5.
                v == ll_palce_yes -> {
                    clickModel5(ll_palce_yes.id)
                }
                v == ll_palce_no -> {
                    clickModel5(ll_palce_no.id)
                }
                v == ll_project_check -> {
                    if (canUpCheck) {
                        canUpCheck = false
                        iv_project_check.setImageResource(R.mipmap.icon_project_uncheck)
                    } else {
                        canUpCheck = true
                        iv_project_check.setImageResource(R.mipmap.icon_project_check)
                    }
                }
                v == ll_consulting -> {
                    CommonUtils.junpToCustomer(this)
                }
                // Checks run in a fixed order: contact, phone, WeChat id, email, categories,
                // brand, place, start date, venue, message, confirmation. The first failure shows
                // a toast and returns, so at most one message appears per tap.
                v == tv_btn_start_project -> {
                    var contactName = et_real_name.text.toString().trim()
                    if (contactName.isEmpty()) {
                        ToastUtil.showShort("请填写联系人")
                        return
                    }
                    var phone = et_phone.text.toString().trim()
                    if (phone.isEmpty()) {
                        ToastUtil.showShort("请填写手机号")
                        return
                    }
                    var wxCode: String = et_wxcode.text.toString().trim()
                    if (wxCode.isEmpty()) {
                        ToastUtil.showShort("请填写微信号")
                        return
                    }
                    var email1: String = et_email.text.toString().trim()
                    if (email1.isEmpty()) {
                        ToastUtil.showShort("请填写邮箱")
                        return
                    }
                    if (model3Selected.isEmpty()) {
                        ToastUtil.showShort("请选择项目分类")
                        return
                    }
                    var brandName: String = et_brand_name.text.toString().trim()
                    if (brandName.isEmpty()) {
                        ToastUtil.showShort("请填写品牌名称（项目或活动名称）")
                        return
                    }

                    var placeName: String = et_place_name.text.toString().trim()
                    if (placeName.isEmpty()) {
                        ToastUtil.showShort("请填写所在地")
                        return
                    }
                    if (startDate == 0L) {
                        ToastUtil.showShort("请填写开始时间")
                        return
                    }
                    if (hasPlace == -1) {
                        ToastUtil.showShort("请选择是否有营业场地")
                        return
                    }

                    var leaveWord = et_leave_word.text.toString().trim()
                    if (leaveWord.isEmpty()) {
                        ToastUtil.showShort("请填写您的项目（品牌或活动）")
                        return
                    }
                    if (!canUpCheck) {
                        ToastUtil.showShort("请确认提交")
                        return
                    }
                    // Joins the chosen category ids, each followed by a comma: ids 3 and 7 give
                    // "3,7,".
                    var model3s = StringBuilder().run {
                        for (vo in model3Selected) {
                            append(vo.id)
                            append(",")
                        }
                        toString()
                    }

                    // The type id falls back to 0 when no type was chosen, because that check is
                    // not part of the sequence above.
                    mPresenter.postPrjSponsor(contactName, phone, wxCode, email1, prjTypeVoList.getOrNull(model2Selected)?.id ?: 0, model3s, brandName, placeName, startDate, hasPlace, leaveWord)

                }
            }
        }
    }

    /**
     * Puts all three purpose rows back to the unchecked look.
     */
    private fun initModel3() {
        ll_consumption.setBackgroundResource(R.drawable.bg_gery_cc_border_dp2);
        iv_consumption.setImageResource(R.mipmap.pay_uncheck);

        ll_advertising.setBackgroundResource(R.drawable.bg_gery_cc_border_dp2);
        iv_advertising.setImageResource(R.mipmap.pay_uncheck);

        ll_interests.setBackgroundResource(R.drawable.bg_gery_cc_border_dp2);
        iv_interests.setImageResource(R.mipmap.pay_uncheck);
    }

    /**
     * Resetting first and then highlighting only the clicked row keeps at most one purpose row
     * highlighted.
     */
    private fun clickModel3(vid: Int) {
        initModel3();
        when {
            vid == ll_consumption.id -> {
                ll_consumption.setBackgroundResource(R.drawable.bg_blue_1d_border_dp2);
                iv_consumption.setImageResource(R.mipmap.pay_checked);
            }
            vid == ll_advertising.id -> {
                ll_advertising.setBackgroundResource(R.drawable.bg_blue_1d_border_dp2);
                iv_advertising.setImageResource(R.mipmap.pay_checked);
            }
            vid == ll_interests.id -> {
                ll_interests.setBackgroundResource(R.drawable.bg_blue_1d_border_dp2);
                iv_interests.setImageResource(R.mipmap.pay_checked);
            }
        }
    }

    /**
     * Puts both venue rows back to the unchecked look.
     */
    private fun initModel5() {
        ll_palce_yes.setBackgroundResource(R.drawable.bg_gery_cc_border_dp2);
        iv_palce_yes.setImageResource(R.mipmap.pay_uncheck);

        ll_palce_no.setBackgroundResource(R.drawable.bg_gery_cc_border_dp2);
        iv_palce_no.setImageResource(R.mipmap.pay_uncheck);
    }

    /**
     * Works like clickModel3, but also stores the answer in hasPlace, which submit reads.
     */
    private fun clickModel5(vid: Int) {
        initModel5();
        when (vid) {
            ll_palce_yes.id -> {
                hasPlace = 1;
                ll_palce_yes.setBackgroundResource(R.drawable.bg_blue_1d_border_dp2);
                iv_palce_yes.setImageResource(R.mipmap.pay_checked);
            }
            ll_palce_no.id -> {
                hasPlace = 0
                ll_palce_no.setBackgroundResource(R.drawable.bg_blue_1d_border_dp2);
                iv_palce_no.setImageResource(R.mipmap.pay_checked);
            }
        }
    }

    override fun clickForFullScreen() {

    }

    /**
     * Turns off automatic rotation on the detail screen.
     */
    override fun getDetailOrientationRotateAuto(): Boolean {
        return false
    }

    /**
     * The base class drives playback through this player from the layout.
     */
    override fun getGsyVideoPlayer(): ListGSYVideoAlterPlayer {
        return detail_player
    }

    /**
     * Returns no option builder.
     */
    override fun getGsyVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return null
    }

    /**
     * After entering full screen, the full-screen player's next-item listener is set to an empty
     * lambda, so that event does nothing there.
     */
    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
        super.onEnterFullscreen(url, *objects)

        (detail_player.currentPlayer as ListGSYVideoAlterPlayer).setOnPlayNextListener {  }
    }

    companion object {

        /**
         * 跳转
         *
         * @param activity 上下文
         * @param v        传递控件
         */
        fun intentAction(activity: Activity, v: View?) {
            // The bundle carries no extras. With a view, the launch goes through
            // CommonUtil.startActivity; without one, a plain Intent is used.
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, StartProjectActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, StartProjectActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

    }

    /**
     * Replaces the category list wholesale; when data is null the list is left empty before the
     * adapter is refreshed.
     */
    override fun getPrjCategorySuccess(it: ResultDataTypeVo) {
        prjCategoryVoList.clear()
        it.data?.apply {
            prjCategoryVoList.addAll(this)
        }
        itemCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Same refresh for the type list. model2Selected is left unchanged, so it can point at a
     * different item after a reload.
     */
    override fun getPrjTypeSuccess(it: ResultDataTypeVo) {
        prjTypeVoList.clear()
        it.data?.apply {
            prjTypeVoList.addAll(this)
        }
        itemTypeAdapter.notifyDataSetChanged()
    }

    /**
     * After a successful post, opens the success screen with 1 and closes the form, so back does
     * not return to it.
     */
    override fun getPrjSponsorSuccess(it: PostVo) {
        BindSuccessActivity.intentAction(this,null,1)
        finish()
    }

    /**
     * Builds one player model per URL, each with an empty title, then starts playback with the
     * entry at index 0.
     */
    public fun initSectionsInfo(sections: ArrayList<String>) {
        val videoQualityList = ArrayList<GSYVideoModel>()
        for (sectionUrl in sections) {
            val qualityVideoModel = GSYVideoModel(sectionUrl, "")
            videoQualityList.add(qualityVideoModel)
        }
        //默认线路
        getGsyVideoPlayer().setUp(videoQualityList, true, 0)
        getGsyVideoPlayer().startPlayLogic()

    }
}
