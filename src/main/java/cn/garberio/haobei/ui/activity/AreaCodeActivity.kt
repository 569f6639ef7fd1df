/*
 * Lets the user pick a country area code and sends the choice back over the app's event bus.
 * initViews reads countrycode.json through JsonUtil and parses it into AreaCodeVo items with
 * fastjson. It shows them in the RecyclerView and links a letter side bar to the same list.
 * Tapping a row posts the item under the key "area_code" and closes the screen, so a receiver must
 * already be subscribed to GenApp.bus.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.ui.adapter.AreaCodeItemAdapter
import cn.garberio.haobei.utils.JsonUtil

import com.alibaba.fastjson.JSON

import kotlinx.android.synthetic.main.activity_area_code.*

class AreaCodeActivity : BaseActivity() {

    override val contentViewId: Int = R.layout.activity_area_code

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = "选择区号"


        val content = JsonUtil.getJson(this, "countrycode.json")
        val list = JSON.parseArray(content, AreaCodeVo::class.java)
        recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter reports the tapped position p, and the item is taken from the parsed list at
        // that index, so adapter order must match list order.
        recyclerview.adapter = AreaCodeItemAdapter(ArrayList(list)) {p ->
            val vo= ArrayList(list)[p]
            GenApp.bus.post(MessageDataEvent("area_code",vo))
            finish()
        }

        // Scroll to the first entry whose English name starts with the selected letter
        side_bar.setOnSelectIndexItemListener {
            // The selected letter is compared with only the first character of en, e.g. "C"
            // matches an entry whose en is "China". The loop stops at the first hit, so the list's
            // order decides the target.
            for (s in 0 until list.size) {
                if (it == list[s].en[0].toString()) {
                    val layoutManager = recyclerview.layoutManager as LinearLayoutManager?
                    layoutManager!!.scrollToPositionWithOffset(s, 0)
                    break
                }
            }
        }

    }

    override fun onClick(v: View) {

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)

    }
}
