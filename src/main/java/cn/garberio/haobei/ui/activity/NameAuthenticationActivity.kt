/*
 * Shows, fills and submits a real-name identity form. onActivityInject builds the Dagger component
 * and attaches the presenter. initViews uses mPresenter, so it depends on injection having run
 * first. It then wires the click handlers and requests the saved record, which arrives in
 * getusersAuthSuccess. That method fills the form and copies gender, the validity times and
 * profession into fields. The pickers and dialogs in onClick overwrite those fields, and the save
 * branch checks the visible fields in order before passing them to mPresenter.saveAuth. The
 * saveAuth callback then closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.ui.mvpview.NameAuthenticationMvpView
import cn.garberio.haobei.ui.presenter.NameAuthenticationPresenter
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.ShowDialogIntegration

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_name_authentication.*

/**
 *@Description :实名认证
 */
class NameAuthenticationActivity : BaseActivity(), NameAuthenticationMvpView {

    // Set by inject in onActivityInject; being lateinit, any use before that throws.
    @Inject lateinit var mPresenter : NameAuthenticationPresenter

    override val contentViewId = R.layout.activity_name_authentication


    // Value from DateFormatter.getLongTime for the picked start date; 0 means unset and is still
    // sent on save.
    var startTime = 0L

    var endTime = 0L

    // Must be initialised with this activity before showCityPicker is called.
    var mPicker: CityPickerView = CityPickerView()

    // Last non-null province, city and district names picked; a level the picker returns as null
    // keeps its previous value.
    var province1:String = ""
    var city1:String = ""
    var district1:String = ""

    // 1 is shown as 男 and 2 as 女; null is sent as 0 on save.
    var gender : Int ?= null

    var profession : String ?= null
    // Built on save as "area,detail"; getusersAuthSuccess splits a loaded address on its first
    // comma.
    var address:String = ""

    override fun initViews() {

        toolbar.apply {
            setNavigationIcon(R.mipmap.icon_black_back)
            setNavigationOnClickListener { finish() }
        }

        mPicker.init(this)

        rl_sex.setOnClickListener(this)

        rl_start_time.setOnClickListener(this)

        rl_end_time.setOnClickListener(this)

        rl_occupation_category.setOnClickListener(this)

        rl_address.setOnClickListener(this)

        tv_save.setOnClickListener(this)

        // The result comes back in getusersAuthSuccess, which overwrites the form fields.
        mPresenter.getusersAuth()

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build().inject(this)

        // Attached after inject so the presenter can call back into this view.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        if(v == null) return
        if (v==rl_sex){
            //性别选择
            ShowDialogIntegration.showGenderDialog(this){
                this.gender = it
                // Any other value is stored in gender but leaves the label unchanged.
                when(it){
                    1 -> tv_sex.text = "男"
                    2 -> tv_sex.text = "女"
                }
            }
        }else if (v == rl_start_time) {
            //有效开始时间
            val startDate = Calendar.getInstance()
            // Each click builds a new picker that starts at today, and setType limits it to year,
            // month and day.
            val pvStartTime = TimePickerBuilder(this, OnTimeSelectListener { time, _ ->
                tv_start_time.text = DateFormatter.getDataTime(time)

                // The label text and the stored value come from two separate conversions of the
                // same picked date.
                startTime= DateFormatter.getLongTime(DateFormatter.getDataTimeStartTime(time))

            }) .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
            pvStartTime.setDate(startDate)
            pvStartTime.show()

        }else if (v == rl_end_time) {
            //有效结束时间
            val endDate = Calendar.getInstance()
            val pvEndTime = TimePickerBuilder(this, OnTimeSelectListener { time, _ ->
                tv_end_time.text = DateFormatter.getDataTime(time)

                // Same pattern as the start picker, but through getDataTimeEndTime.
                endTime= DateFormatter.getLongTime(DateFormatter.getDataTimeEndTime(time))

            }) .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
            pvEndTime.setDate(endDate)
            pvEndTime.show()

        }else if (v == rl_occupation_category){
            //职业类别选择
            ShowDialogIntegration.showCategoryDialog(this){
                this.profession = it
                tv_occupation_category.text = it
            }

        } else if (v == rl_address) {
            //地区选择
            showSetAddressDialog()
        } else if (v == tv_save){
            //提交认证
            //姓名
            val nameText: String = et_name.text.toString()
            // Checks run in screen order, and the first empty field shows its toast and stops the
            // save. A field holding only spaces counts as empty.
            if (nameText.trim().isEmpty()) {
                ToastUtil.showShort("请完善姓名")
                return
            }
            //性别
            val sexText: String = tv_sex.text.toString()
            // This checks the label, not gender, so a gender that was loaded but never displayed
            // still blocks the save.
            if (sexText.trim().isEmpty()) {
                ToastUtil.showShort("请完善性别")
                return
            }
            //证件号
            val licenseText: String = et_license_number.text.toString()
            if (licenseText.trim().isEmpty()) {
                ToastUtil.showShort("请完善证件号")
                return
            }
            //有效开始时间
            val startTimeText: String = tv_start_time.text.toString()
            if (startTimeText.trim().isEmpty()) {
                ToastUtil.showShort("请完善有效开始时间")
                return
            }
            //有效结束时间
            val endTimeText: String = tv_end_time.text.toString()
            if (endTimeText.trim().isEmpty()) {
                ToastUtil.showShort("请完善有效结束时间")
                return
            }

            //职业类别
            val occupationText: String = tv_occupation_category.text.toString()
            if (occupationText.trim().isEmpty()) {
                ToastUtil.showShort("请完善职业类别")
                return
            }

            //地区
            val areaText: String = tv_address.text.toString()
            // Only real text counts here; a label showing just the 待完善 hint reads as empty.
            if (areaText.trim().isEmpty()) {
                ToastUtil.showShort("请完善地区")
                return
            }

            //详细地址
            val detailedAddress: String = et_detailed_address.text.toString()
            if (detailedAddress.trim().isEmpty()) {
                ToastUtil.showShort("请完善详细地址")
                return
            }

            //手机号
            val phoneCheck: String = et_phone.text.toString()
            if (phoneCheck.trim().isEmpty()) {
                ToastUtil.showShort("请完善手机号")
                return
            }

            //获取地址信息
            address = "${tv_address.text},${detailedAddress}"

            Log.d("address=====",address)

            val name : String= nameText.trim()//姓名
            val idCardNum:String = licenseText.trim()//证件号
            val idType:String = tv_card_type.text.toString().trim()//证件类型
            val nationality:String  = tv_nationality.text.toString().trim()//国籍
            // This local shadows the profession field and turns null into "".
            val profession:String = profession?:""//职业
            val phone:String = et_phone.text.toString().trim()//手机号码

            // gender, startTime and endTime hold the loaded values unless a picker changed them.
            mPresenter.saveAuth(name,0,idCardNum
                    ,idType,startTime,endTime,gender?:0,nationality
                    ,profession,address,phone)

        }
    }

    // Builds a fresh config each time and replaces the picker's listener, so only the latest
    // listener receives the selection.
    private fun showSetAddressDialog() {
        val cityConfig = CityConfig.Builder()
                .title("")
                .confirTextColor("#03A9F4")//确定按钮字体颜色
                .cancelTextColor("#03A9F4")
                .showBackground(false) //是否显示遮罩层
                .provinceCyclic(true) //是否允许滚动循环
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(5) //显示item的数量
                .build()

        mPicker.setConfig(cityConfig)

        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // The label joins the three names with spaces, while the fields change only for names
            // that are not null.
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                //省份
                val province = province?.name
                //城市
                val city = city?.name
                //地区
                val district = district?.name

                if (province != null) {
                    province1 = province
                }
                if (city != null) {
                    city1 =city
                }
                if (district != null) {
                    district1 = district
                }

                tv_address.text = "$province $city $district"
                tv_address.setTextColor(resources.getColor(R.color.black_FF3))
            }

            // Cancelling leaves the label and fields as they were.
            override fun onCancel() {

            }
        })

        mPicker.showCityPicker()
    }

    // If data is null, nothing on the form changes.
    override fun getusersAuthSuccess(it: UserAuthVo) {
        it.data?.apply {
            // The loaded values are kept, so a save that opens no picker sends them back unchanged.
            this@NameAuthenticationActivity.gender = gender
            // A missing time becomes 0, and that 0 is what a save sends if no picker is opened.
            this@NameAuthenticationActivity.startTime = startTime ?: 0L
            this@NameAuthenticationActivity.endTime = endTime ?: 0L
            this@NameAuthenticationActivity.profession = profession

            et_name.setText(name)
            // The hint only shows while the field's text is empty.
            if (name.isNullOrEmpty()){
                et_name.hint = "待完善"
                et_name.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }

            if(gender ==1){
                tv_sex.text = "男"
            }else if(gender ==2){
                tv_sex.text = "女"
            }

            // A gender other than 0, 1 or 2 leaves the label empty and without the hint, so the
            // save check blocks until the dialog is used.
            if (gender == null||gender == 0){
                tv_sex.hint = "待完善"
                tv_sex.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }

            //有效开始时间
            if (startTime == null||startTime==0L||tv_start_time.text=="1970-01-01"){
                // The "1970-01-01" comparison reads the label before this method sets it, so it
                // tests whatever text the label already held. A time of 0 or null always takes the
                // hint branch.
                tv_start_time.hint = "待完善"
                tv_start_time.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }else{
                // The label shows getShortTime2's text, while startTime keeps the loaded number.
                tv_start_time.text = DateFormatter.getShortTime2(startTime?:0)
            }


            //有效结束时间
            if (endTime == null||endTime==0L||tv_end_time.text=="1970-01-01"){
                // Same rule as the start time, applied to endTime and tv_end_time.
                tv_end_time.hint = "待完善"
                tv_end_time.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }else{
                tv_end_time.text = DateFormatter.getShortTime2(endTime?:0)
            }


            et_phone.setText(phone)
            if (phone.isNullOrEmpty()){
                et_phone.hint = "待完善"
                et_phone.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }

            et_license_number.setText(idCardNum)
            if (idCardNum.isNullOrEmpty()){
                et_license_number.hint = "待完善"
                et_license_number.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }

            //地址格式为“地区,详细地址”
            val commaIndex = address?.indexOf(",") ?: -1
            // Example: "Area X,Road 5,Unit 2" gives area "Area X" and detail "Road 5,Unit 2". With
            // no comma, the whole string is the area and the detail is "". A null address leaves
            // both as null.
            var str = if (commaIndex >= 0) address?.substring(0, commaIndex) else address
            var str2:String?= null
            address?.let {
                str2 = if (commaIndex >= 0) it.substring(commaIndex + 1, it.length) else ""
            }

            Log.d("str====",str ?: "")
            Log.d("str====222",str2 ?: "")

            tv_address.text = str

            et_detailed_address.setText(str2)

            //地区
            if (address.isNullOrEmpty()){
                // The hint depends on the whole address, so an address of only "," shows an empty
                // area without a hint.
                tv_address.hint = "待完善"
                tv_address.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }

            //职业类别
            tv_occupation_category.text = profession
            if (profession.isNullOrEmpty()){
                tv_occupation_category.hint = "待完善"
                tv_occupation_category.setHintTextColor(resources.getColor(R.color.ffedffe2))
            }
        }

    }

    // The save counts as done only when this callback runs; the screen closes without setting a
    // result.
    override fun saveAuth(it: PostVo) {
        ToastUtil.showShort("提交成功")
        finish()
    }

    companion object {

        /**
         * An empty bundle is passed either way. With a view the start goes through
         * CommonUtil.startActivity, and without one a plain intent is used.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, NameAuthenticationActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, NameAuthenticationActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
