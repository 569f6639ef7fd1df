/*
 * Lists the user's saved addresses in a one-column list with pull-to-refresh and an add button.
 * Loads go through the presenter's getUsersAddress, whose result returns in getUsersAddressSuccess
 * and is written into addressItemList, the same list the adapter was built with. A successful
 * delete resets the page and reloads. When opened with isSelect true, tapping an address posts it
 * on the app bus as an "address" event and closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserAddressItem
import cn.garberio.haobei.pojo.UserAddressVo
import cn.garberio.haobei.ui.adapter.MineAddressItemAdapter
import cn.garberio.haobei.ui.mvpview.MineAddressView
import cn.garberio.haobei.ui.presenter.MineAddressPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_mine_address.*

import javax.inject.Inject

/**
 *描述: 我的地址
 */
class MineAddressActivity : BaseActivity(),MineAddressView,View.OnClickListener{

    @Inject
    lateinit var mPresenter: MineAddressPresenter
    /**
     * Page index sent to the presenter, set back to 0 on refresh or after a delete, and lowered
     * when a load-more page comes back empty.
     */
    var page = 0
    
    lateinit var mineAddressItemAdapter: MineAddressItemAdapter
    override val contentViewId = R.layout.activity_mine_address

    override fun deleteAddressSuccess() {
        page = 0
        mPresenter.getUsersAddress(page)
    }

    /**
     * The refresh state picks the case: None, the plain load from onResume or a delete, and
     * Refreshing replace the whole list, while Loading appends. Any other state ignores the data
     * but still refreshes the adapter and the empty check.
     */
    override fun getUsersAddressSuccess(it: UserAddressVo) {
        when(refresh.state){
            RefreshState.None ->{
                addressItemList.clear()
                it?.data?.let {
                    addressItemList.addAll(it)
                }
            }
            RefreshState.Refreshing ->{
                refresh.finishRefresh()
                addressItemList.clear()
                it?.data?.let {
                    addressItemList.addAll(it)
                }
            }
            RefreshState.Loading ->{
                refresh.finishLoadMore()
                // A null or empty page lowers the index, so a load-more that asked for page 2 and
                // got nothing leaves page at 1.
                if (it?.data == null || it?.data?.isEmpty() == true){
                    page --
                }else {
                    it?.data?.let {
                        addressItemList.addAll(it)
                    }
                }
            }
            else -> {}
        }
        // The whole adapter is notified because the list was changed in place rather than item by
        // item.
        mineAddressItemAdapter.notifyDataSetChanged()

        // Runs after notify, so deleting the last address leaves an empty list and shows the empty
        // page.
        if (addressItemList.isEmpty()){
            onPageEmpty()
        }
    }


    private val addressItemList = mutableListOf<UserAddressItem>()

    companion object{
        /**
         *@Description:页面跳转
         */
        fun intentAction(activity: Activity, v: View?, isSelect:Boolean = false) {
            val bundle = Bundle()
            bundle.putBoolean("isSelect",isSelect)
            if (v != null) {
                CommonUtil.startActivity(activity , v , MineAddressActivity::class.java , bundle)
            }else{
                val intent = Intent(activity , MineAddressActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }


    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this , ofColor(this ,R.color.white))
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Read once here and captured by the item-click lambda below.
        val isSelect = intent.getBooleanExtra("isSelect",false)

        mineAddressItemAdapter = MineAddressItemAdapter(addressItemList  , {
            // Outside select mode, tapping an item does nothing.
            if (isSelect){
                GenApp.bus.post(MessageDataEvent("address" , addressItemList[it]))
                finish()
            }
        })
        mineAddressItemAdapter.setOnItemDeleteClickListener(object : MineAddressItemAdapter.OnItemDeleteClickListener{
            override fun itemClick(position: Int) {
                // The !! throws if the tapped address has a null id.
                mPresenter.deleteAddress(addressItemList[position].id!!)
            }
        })
        rv_mine_address.layoutManager = StaggeredGridLayoutManager(1 , StaggeredGridLayoutManager.VERTICAL)
        rv_mine_address.adapter = mineAddressItemAdapter

        refresh.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page = 0
                mPresenter.getUsersAddress(page)
            }
        })
        // Only pull-to-refresh is enabled, so the list is loaded by refresh, onResume or a delete.
        refresh.setEnableLoadMore(false)

        tv_btn_mine_add_new_place.setOnClickListener(this)
    }



    override fun onClick(v: View?) {
        // A null view is ignored, and only the add button is handled.
        if (v!=null){
            when(v){
                tv_btn_mine_add_new_place ->{
                    AddOrModifyAddressActivity.intentAction(this , v ,1)
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        // Attached after inject, because the lateinit presenter is unset before injection.
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the front, for example after adding an address,
        // using the current page value.
        mPresenter.getUsersAddress(page = page)
    }

}
