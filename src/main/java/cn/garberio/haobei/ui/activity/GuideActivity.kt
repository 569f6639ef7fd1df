/*
 * Shows five guide images in a swipeable ViewPager and keeps a row of indicator views in step with
 * the current page. initViews builds the adapter from the image list and attaches it. It also
 * registers a listener that passes each selected position to showTitle, which clears every
 * indicator with hindeIndicator and then marks one. The lambda given to the adapter opens
 * MainActivity and finishes this activity, so it leaves the back stack.
 */
package cn.garberio.haobei.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.adapter.GuideItemAdapter
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {
    lateinit var adapter: GuideItemAdapter;
    override val contentViewId = R.layout.activity_guide
    // Pages appear in this list's order. showTitle handles only positions 0 through 4, so adding
    // an image needs a matching branch and indicator view.
    var list = arrayListOf(R.mipmap.icon_guide_icon_1, R.mipmap.icon_guide_icon_2, R.mipmap.icon_guide_icon_3,
        R.mipmap.icon_guide_icon_4, R.mipmap.icon_guide_icon_5)

    override fun initViews() {
        StatusBarUtil.setStatusColor(this)
        adapter = GuideItemAdapter(this,list){
            startActivity(viewpager, MainActivity::class.java)
            finish()
        }
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // ViewPager calls this only when the page changes, so page 0's indicator state before
            // the first swipe comes from the layout.
            override fun onPageSelected(position: Int) {
                showTitle(position)
            }
        })
    }

    override fun initStatusBar() {
    }

    override fun onActivityInject() {
        // App.appComponent must already be built when this runs.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun onClick(v: View) {

    }

    fun showTitle(index : Int) {
        // Because every indicator is cleared first, only the branch below leaves one selected. A
        // position outside 0..4 leaves them all unselected and the row's visibility unchanged.
        hindeIndicator()
        when (index) {
            0 -> {
                ll_indicator.visibility = View.VISIBLE
                v_indicator_1.setBackgroundResource(R.drawable.bg_guide_indicator_select)
            }

            1 -> {
                ll_indicator.visibility = View.VISIBLE
                v_indicator_2.setBackgroundResource(R.drawable.bg_guide_indicator_select)
            }
            2 -> {
                ll_indicator.visibility = View.VISIBLE
                v_indicator_3.setBackgroundResource(R.drawable.bg_guide_indicator_select)
            }
            // Branches map positions to views by name, not by numeric suffix: position 3 selects
            // v_indicator_5.
            3 -> {
                ll_indicator.visibility = View.VISIBLE
                v_indicator_5.setBackgroundResource(R.drawable.bg_guide_indicator_select)
            }

            // the last page hides the indicator row
            4 -> {
                // Since the row is GONE here, the selected background set on the next line is not
                // visible.
                ll_indicator.visibility = View.GONE
                v_indicator_4.setBackgroundResource(R.drawable.bg_guide_indicator_select)
            }
        }
    }

    // Only backgrounds are reset; showTitle decides ll_indicator's visibility.
    fun hindeIndicator() {
        v_indicator_1.setBackgroundResource(R.drawable.bg_guide_indicator_unselect)
        v_indicator_2.setBackgroundResource(R.drawable.bg_guide_indicator_unselect)
        v_indicator_3.setBackgroundResource(R.drawable.bg_guide_indicator_unselect)
        v_indicator_5.setBackgroundResource(R.drawable.bg_guide_indicator_unselect)
        v_indicator_4.setBackgroundResource(R.drawable.bg_guide_indicator_unselect)
    }
}
