/*
 * Shows a form for adding or editing a delivery address. intentAction puts a mode number and,
 * optionally, an existing UserAddressItem into the launch bundle. initViews resets the default
 * flag, and initIntent then fills the form and sets the mode. onClick checks the fields and passes
 * them to the injected presenter, which reports back through addressSuccess. The tag and
 * default-checkbox state live in fields shared by the click handlers and the prefill, so the view
 * styling and the submitted values change together.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserAddressItem
import cn.garberio.haobei.ui.mvpview.AddOrModifyAddressView
import cn.garberio.haobei.ui.presenter.AddOrModifyAddressPresenter
import kotlinx.android.synthetic.main.activity_add_or_modify_address.*

import javax.inject.Inject

class AddOrModifyAddressActivity : BaseActivity(), AddOrModifyAddressView, View.OnClickListener {

    companion object {
        private const val TYPE = "type"
        private const val OBJECT = "userAddressItem"

        /**
         * @param type  1 add  2 modify
         */
        fun intentAction(activity: Activity, v: View?, type: Int, item: UserAddressItem? = null) {

            // The item is stored only when one is given, so an add launch carries just the type.
            // When a view is passed, the launch goes through CommonUtil.startActivity with that
            // view; otherwise a plain explicit Intent carries the same bundle.
            val bundle = Bundle()
            bundle.putInt(TYPE,type)
            if(item != null){
                bundle.putParcelable(OBJECT,item)
            }

            if (v != null){
                CommonUtil.startActivity(activity,v, AddOrModifyAddressActivity::class.java,bundle)
            }else{
                val intent = Intent(activity,
                        AddOrModifyAddressActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
    /**
     * Any type other than 0 shows the modify message. In both cases the screen finishes
     * afterwards.
     */
    override fun addressSuccess(type: Int) {
        if (type == 0){
            ToastUtil.showShort("新增成功")
        }else{
            ToastUtil.showShort("修改成功")
        }
        finish()
    }

    override val contentViewId = R.layout.activity_add_or_modify_address

    /**
     * Mode read from the launch bundle: 1 means add and 2 means modify. It stays 1 when the
     * activity starts without extras.
     */
    var type = 1
    /**
     * Set from type in initIntent. It decides whether saving calls updateAddress or addAddress.
     */
    private var isModify = false
    /**
     * Id of the address being edited. It is 0 when no item was passed or the item's id is null.
     */
    private var mId = 0
    /**
     * Prefilled from the item, then replaced on save by the whole trimmed text of the location
     * field.
     */
    private var region = ""
    /**
     * Province, city and area are set only from a passed item and the form never edits them, so on
     * add they are sent as empty strings.
     */
    private var province = ""
    private var city = ""
    private var area = ""
    private var address = ""
    /**
     * Label of the selected tag button, written by clickAddressTag. It is empty until a tag is
     * picked or loaded.
     */
    private var tag = ""
    var defaultSelect = false
    @Inject
    lateinit var mPresenter: AddOrModifyAddressPresenter

    /**
     * Builds the Dagger component to fill mPresenter, then attaches this view. The lateinit
     * presenter cannot be used before this runs.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this,R.color.white))
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { this.finish() }

        // initDefault runs first so that an item loaded by initIntent can override the unchecked
        // default.
        initDefault()
        initIntent()
        tv_address_tag_home.setOnClickListener(this)
        tv_address_tag_company.setOnClickListener(this)
        tv_address_tag_school.setOnClickListener(this)
        rl_default_place.setOnClickListener(this)
        tv_btn_mine_save_place.setOnClickListener(this)
        iv_location.setOnClickListener(this)
    }

    private fun initIntent() {

        // With no extras, nothing is prefilled and type keeps its value 1. getInt yields 0 if the
        // bundle lacks the type key, and 0 matches neither branch of the when below.
        intent.extras?.run {
            type = this.getInt(TYPE)
            if (intent.hasExtra(OBJECT)) {
                val obj:UserAddressItem? = this.getParcelable(OBJECT)
                obj?.run {
                    mId = this.id ?: 0
                    this@AddOrModifyAddressActivity.tag = this.tag ?: ""
                    // A stored tag matching one of the three labels highlights its button. Any
                    // other text is kept in tag, but no button is highlighted.
                    when(this@AddOrModifyAddressActivity.tag){
                        "家" -> clickAddressTag(tv_address_tag_home.id)
                        "公司" -> clickAddressTag(tv_address_tag_company.id)
                        "学校" -> clickAddressTag(tv_address_tag_school.id)
                    }
                    this@AddOrModifyAddressActivity.region = this.region ?: ""
                    this@AddOrModifyAddressActivity.province = this.province ?: ""
                    this@AddOrModifyAddressActivity.city = this.city ?: ""
                    this@AddOrModifyAddressActivity.area = this.area ?: ""
                    // The location field shows the four parts joined by single spaces. For
                    // example, region "R", province "P", city "C" and area "A" give "R P C A".
                    et_address_place.setText(this@AddOrModifyAddressActivity.region + " " +
                            this@AddOrModifyAddressActivity.province + " " +
                            this@AddOrModifyAddressActivity.city + " " +
                            this@AddOrModifyAddressActivity.area)
                    this@AddOrModifyAddressActivity.address = this.address ?: ""
                    et_detailed_address.setText(this@AddOrModifyAddressActivity.address)
                    et_address_consignee.setText(this.receiver)
                    et_address_phone.setText(this.phone)
                    // Only isDefault == 1 counts as default. Any other value, including null,
                    // leaves the box unchecked.
                    if (this.isDefault == 1) {
                        defaultSelect = true
                        iv_default_place.setImageResource(R.mipmap.pay_checked)
                    } else  {
                        defaultSelect = false
                        iv_default_place.setImageResource(R.mipmap.pay_uncheck)
                    }
                }
            }
        }
        // Types other than 1 and 2 leave the title unset and isModify false, so saving adds a new
        // address.
        when(type){
            1 -> {
                tv_title.text = "新增地址"
                isModify = false
            }
            2 -> {
                tv_title.text = "修改地址"
                isModify = true
            }
        }
    }

    /**
     * Views are matched by comparison with the synthetic view references, and a null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if(v == tv_address_tag_home){
                clickAddressTag(tv_address_tag_home.id)
            }else if(v == tv_address_tag_company){
                clickAddressTag(tv_address_tag_company.id)
            }else if(v == tv_address_tag_school){
                clickAddressTag(tv_address_tag_school.id)
            }else if(v == rl_default_place){
                // The flag and its icon are flipped together, so the image matches the value that
                // will be submitted.
                if (defaultSelect) {
                    defaultSelect = false
                    iv_default_place.setImageResource(R.mipmap.pay_uncheck)
                } else {
                    defaultSelect = true
                    iv_default_place.setImageResource(R.mipmap.pay_checked)
                }
            }else if(v == tv_btn_mine_save_place){
                // Consignee, phone and location must be non-empty after trimming. The first empty
                // one shows a toast and stops the save.
                val partnerName = et_address_consignee.text.toString().trim()
                if (partnerName.isEmpty()) {
                    ToastUtil.showShort("请输入收货人")
                    return
                }
                val partnerPhone = et_address_phone.text.toString().trim()
                if (partnerPhone.isEmpty()) {
                    ToastUtil.showShort("请输入联系电话")
                    return
                }
                region = et_address_place.text.toString().trim()
                if (region.isEmpty()) {
                    ToastUtil.showShort("请填写所在地区")
                    return
                }
                // The detailed address is not checked, so an empty value is passed on as is.
                address = et_detailed_address.text.toString().trim()
                val defaultFlg:Int = if (defaultSelect) 1 else 0

                // Modify mode also sends mId. Tag, province, city and area come from the fields,
                // not from the form text.
                if (isModify){
                    mPresenter.updateAddress(mId,tag,province, city, area, region, address, partnerName, partnerPhone, defaultFlg)
                }else{
                    mPresenter.addAddress(tag,province, city, area, region, address, partnerName, partnerPhone, defaultFlg)
                }
            }
        }

    }

    /**
     * Resets all three tag buttons to the grey unselected style before one is highlighted.
     */
    private fun initAddressTag() {
        tv_address_tag_home.setBackgroundResource(R.drawable.bg_grey_99_border_50)
        tv_address_tag_home.setTextColor(resources.getColor(R.color.grey_99))

        tv_address_tag_company.setBackgroundResource(R.drawable.bg_grey_99_border_50)
        tv_address_tag_company.setTextColor(resources.getColor(R.color.grey_99))

        tv_address_tag_school.setBackgroundResource(R.drawable.bg_grey_99_border_50)
        tv_address_tag_school.setTextColor(resources.getColor(R.color.grey_99))
    }

    /**
     * Matches vid against the three button ids. An unknown id leaves every button grey and tag
     * unchanged.
     */
    private fun clickAddressTag(vid:Int) {
        initAddressTag()
        when (vid) {
            tv_address_tag_home.id -> {
                this.tag = "家"
                tv_address_tag_home.setBackgroundResource(R.drawable.bg_blue_1d_border_50)
                tv_address_tag_home.setTextColor(resources.getColor(R.color.blueFF6))
            }
            tv_address_tag_company.id -> {
                this.tag = "公司"
                tv_address_tag_company.setBackgroundResource(R.drawable.bg_blue_1d_border_50)
                tv_address_tag_company.setTextColor(resources.getColor(R.color.blueFF6))
            }
            tv_address_tag_school.id -> {
                this.tag = "学校"
                tv_address_tag_school.setBackgroundResource(R.drawable.bg_blue_1d_border_50)
                tv_address_tag_school.setTextColor(resources.getColor(R.color.blueFF6))
            }
        }
    }

    /**
     * Clears the default flag and shows the unchecked icon.
     */
    private fun initDefault() {
        defaultSelect = false
        iv_default_place.setImageResource(R.mipmap.pay_uncheck)
    }
}
