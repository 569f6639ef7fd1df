/*
 * Supplies the pages of a swipeable guide, where each Int in list is a drawable resource shown in
 * one page and the page count equals the list size. instantiateItem inflates a page, attaches it
 * to the container and returns the view itself as the page key. That is why isViewFromObject
 * compares by identity and destroyItem can cast the key back to a View to remove it.
 */
package cn.garberio.haobei.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import cn.garberio.haobei.R

/**
 * 引导页面
 */
class GuideItemAdapter(
    var context: Context,
    var list: ArrayList<Int>,
    var openClick: () -> Unit
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_guide, null)
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(list[position])

        // Every listed case hides the tip row. Positions past 4 keep whatever visibility the
        // layout gives it.
        when (position) {
            0 -> {
                view.findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
            }

            1 -> {
                view.findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
            }

            2 -> {
                view.findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE

            }

            3 -> {
                view.findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
            }

            4 -> {
                view.findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
                // Only the fifth page (position 4) reacts to a tap on its image, and it runs the
                // caller's openClick.
                view.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
                    openClick()
                }

            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * POSITION_NONE makes the ViewPager drop and re-create every page after notifyDataSetChanged,
     * so a changed list is redrawn.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
