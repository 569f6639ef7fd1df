/*
 * Shows a single-choice list for one profile field, with the field picked by the "type" extra. The
 * extra also sets the title. initIntentData fills userInformations with fixed options and
 * pre-marks the entry whose name equals App.user's current edu, job or industry. It then binds the
 * list to SettingInformationItemAdapter, whose item callback keeps exactly one entry marked and
 * records selectPosition. The finish button writes the chosen name into the matching field of
 * App.user and closes. If nothing has been tapped, it only shows a toast. The injected presenter
 * is attached but not otherwise called here.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.adapter.SettingInformationItemAdapter
import cn.garberio.haobei.ui.adapter.UserInformation
import cn.garberio.haobei.ui.mvpview.SettingGenderMvpView
import cn.garberio.haobei.ui.presenter.SettingGenderPresenter
import kotlinx.android.synthetic.main.activity_setting_information.*

import javax.inject.Inject

class SettingInformationActivity : BaseActivity(), SettingGenderMvpView {
    override val contentViewId: Int = R.layout.activity_setting_information

    /**
     * Stays -1 until the user taps an item, even when an entry was pre-marked from App.user, so
     * finish needs at least one tap.
     */
    var selectPosition: Int = -1
    /**
     * 0 is education, 1 is job, 2 is industry; any other value leaves the list empty and the title
     * unset.
     */
    var type: Int = 0
    lateinit var informationItemAdapter: SettingInformationItemAdapter
    /**
     * The adapter is built from this list, and isSelect flags changed here are redrawn through
     * notifyDataSetChanged.
     */
    var userInformations : MutableList<UserInformation> = mutableListOf()
    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Must run in initViews, because it assigns the lateinit informationItemAdapter that the
        // click callback uses.
        initIntentData()
        tv_btn_finish.setOnClickListener(this)
    }

    private fun initIntentData(){
        // With no extras at all, type keeps its default of 0 and the education list is shown.
        intent.extras?.let {
            type = it.getInt("type", 0)
        }
        when(type){
            0->{
                tv_title.text = "学历"
                initEdu()
                // map is used only for its side effect and its result is dropped; marking needs an
                // exact name match, and a null App.user marks nothing.
                userInformations?.map { item->
                    App.user?.let {
                        if (it?.edu == item.name){
                            item.isSelect = true
                        }
                    }
                }
            }
            1->{
                tv_title.text = "职业"
                initProfession()
                userInformations?.map { item->
                    App.user?.let {
                        if (it?.job == item.name){
                            item.isSelect = true
                        }
                    }
                }
            }
            2->{
                tv_title.text = "行业"
                initIndustry()
                userInformations?.map { item->
                    App.user?.let {
                        if (it?.industry == item.name){
                            item.isSelect = true
                        }
                    }
                }
            }
        }
        informationItemAdapter = SettingInformationItemAdapter(userInformations)
        // Clearing every flag before setting one keeps a single mark: with entry 0 pre-marked,
        // tapping position 2 leaves only entry 2 marked.
        informationItemAdapter.setOnItemDeleteClickListener(object : SettingInformationItemAdapter.OnItemSelectClickListener {
            override fun itemClick(position: Int) {
                userInformations.forEach {
                    it.isSelect = false
                }
                selectPosition = position
                userInformations[selectPosition]?.isSelect = true
                informationItemAdapter.notifyDataSetChanged()
            }

        })
        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // vertical list.
        rv_set_information.layoutManager = StaggeredGridLayoutManager(1,  StaggeredGridLayoutManager.VERTICAL)
        rv_set_information.adapter = informationItemAdapter

    }

    override fun onClick(v: View?) {
        when(v!!){
            tv_btn_finish->{
               if (selectPosition == -1){
                   ToastUtil.showShort("请选择")
               }else{
                   // Each branch updates only the App.user field that matches type; if App.user is
                   // null the safe call skips the write, but the screen still closes.
                   when(type){
                       0->{
                           App.user?.edu = userInformations[selectPosition].name
                       }
                       1->{
                           App.user?.job = userInformations[selectPosition].name
                       }
                       2->{
                           App.user?.industry = userInformations[selectPosition].name
                       }
                   }
                   // Changes go only into the in-memory App.user; nothing is sent or saved here.
                   finish()
               }
            }
        }
    }

    @Inject
    lateinit var mPresenter : SettingGenderPresenter

    /**
     * Injection fills mPresenter before attachView reads it; reversing the two calls would throw
     * on the lateinit property.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }

    /**
     * The order of these adds sets the positions the adapter reports, so the first entry is
     * position 0 and selectPosition indexes straight into this list.
     */
    private fun initEdu(){
        userInformations.add(UserInformation("专科",false))
        userInformations.add(UserInformation("本科",false))
        userInformations.add(UserInformation("研究生",false))
        userInformations.add(UserInformation("博士",false))
        userInformations.add(UserInformation("其他",false))
    }

    private fun initProfession(){
        userInformations.add(UserInformation("学生",false))
        userInformations.add(UserInformation("公务员/国企/事业单位职员",false))
        userInformations.add(UserInformation("公司职员",false))
        userInformations.add(UserInformation("中层管理者",false))
        userInformations.add(UserInformation("企业高管",false))
        userInformations.add(UserInformation("创业者",false))
        userInformations.add(UserInformation("其他",false))
    }

    private fun initIndustry(){
        userInformations.add(UserInformation("金融",false))
        userInformations.add(UserInformation("教育培训",false))
        userInformations.add(UserInformation("医疗健康",false))
        userInformations.add(UserInformation("房地产/建筑",false))
        userInformations.add(UserInformation("采购/贸易",false))
        userInformations.add(UserInformation("咨询法律",false))
        userInformations.add(UserInformation("旅游/酒店/民宿",false))
        userInformations.add(UserInformation("餐饮",false))
        userInformations.add(UserInformation("零售/新零售",false))
        userInformations.add(UserInformation("生活服务",false))
        userInformations.add(UserInformation("文化传媒",false))
        userInformations.add(UserInformation("电子商务",false))
        userInformations.add(UserInformation("种植业/养殖业/林业",false))
        userInformations.add(UserInformation("制造业",false))
        userInformations.add(UserInformation("互联网",false))
        userInformations.add(UserInformation("其他",false))
    }

    companion object {
        /**
         * type goes under the "type" key that initIntentData reads back; the value should be 0, 1
         * or 2 to get a filled list.
         */
        fun intentAction(activity: Activity, v: View?,type: Int){
            var bundle: Bundle = Bundle()
            bundle.putInt("type", type)
            if (v!=null){
                CommonUtil.startActivity(activity, v, SettingInformationActivity::class.java,bundle)
            }else{
                val intent = Intent(activity, SettingInformationActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
