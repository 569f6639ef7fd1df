/*
 * Shows a user's benefit list in a RecyclerView and picks one of two row layouts from each item's
 * isUsed value: 0 uses the activities layout and every other value uses the used layout.
 * getItemViewType supplies that value, onCreateViewHolder inflates the matching layout, and bind
 * reads the same list entry again to fill in amount, title, rule text and date range. A tap on a
 * row opens the voucher details screen with the item's id. The list is kept by reference, so the
 * adapter must be notified before any change to it shows on screen.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.ui.activity.CardVoucherDetailsActivity
import cn.garberio.haobei.utils.DateFormatter

/**
 * 卡券列表适配器
 */
class MineCardVoucherItemAdapter (
        private val userBenefitList: MutableList<UserBenefitItem>
) : RecyclerView.Adapter<MineCardVoucherItemAdapter.MineCardVoucherViewHolder>() {


    /**
     * viewType is the item's isUsed value returned by getItemViewType. 0 inflates the activities
     * layout and any other number inflates the used layout, so bind has to look up view ids from
     * the matching layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineCardVoucherViewHolder {
        lateinit var holder:MineCardVoucherViewHolder
        when(viewType){
            0 ->{
                holder = MineCardVoucherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_card_voucher_activities, parent, false))
            }
            else ->{
                holder = MineCardVoucherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_card_voucher_used, parent, false))
            }
        }
    return holder

    }

    override fun getItemCount(): Int {
        return userBenefitList.size
    }

    override fun onBindViewHolder(holder: MineCardVoucherViewHolder, position: Int) {
        holder.bind(position)
    }
    /**
     * isUsed is returned as it is, so a null value throws at the !! here before any row is
     * created.
     */
    override fun getItemViewType(position: Int): Int {
        return userBenefitList[position].isUsed!!
    }

    inner class MineCardVoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {

            val item = userBenefitList[position]
            // itemViewType is the value computed for this row, so this branch always matches the
            // layout that was inflated for it.
            when (itemViewType) {
                0 -> {
                    // A present reduceMoney shows the tag and the amount as a whole number. For
                    // example, 20.0 displays 20. A missing amount hides the tag and shows "-".
                    if (item.reduceMoney != null) {
                        findViewById<TextView>(R.id.tv_item_voucher_activities_tag).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_item_voucher_activities_num).text = item.reduceMoney!!.toInt().toString()
                    } else {
                        findViewById<TextView>(R.id.tv_item_voucher_activities_tag).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_item_voucher_activities_num).text = "-"
                    }
                    // content stays empty for type 3. Every other type builds "满X减Y" from
                    // fullMoney and reduceMoney. For example, 100.0 and 20.0 give 满100减20. A null
                    // amount prints as "null" through the string template.
                    var content = ""
                    val title = when (item.type) {
                        1 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "优惠券"
                        }
                        2 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "消费券"
                        }
                        3 -> {
                            "套餐"
                        }
                        4 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "积分"
                        }
                        else -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "活动券"
                        }
                    }
                    findViewById<TextView>(R.id.tv_item_voucher_activities_title).text = title
                    findViewById<TextView>(R.id.tv_item_voucher_activities_content).text = content
                    // tv_temp repeats the title text.
                    findViewById<TextView>(R.id.tv_temp).text = title
                    // startTime and endTime must both be non-null or the !! throws. Each is
                    // formatted by getShortTime6 and the two are joined with a hyphen.
                    findViewById<TextView>(R.id.tv_item_voucher_activities_time).text = "${DateFormatter.getShortTime6(item.startTime!!)}-${DateFormatter.getShortTime6(item.endTime!!)}"
                }

                else -> {
                    // This mirrors the activities branch but uses the used layout's view ids.
                    if (item.reduceMoney != null) {
                        findViewById<TextView>(R.id.tv_item_voucher_used_tag).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_item_voucher_used_num).text = item.reduceMoney!!.toInt().toString()
                    } else {
                        findViewById<TextView>(R.id.tv_item_voucher_used_tag).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_item_voucher_used_num).text = "-"
                    }
                    var content = ""
                    val title = when (item.type) {
                        1 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "优惠券"
                        }
                        2 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "消费券"
                        }
                        3 -> {
                            "套餐"
                        }
                        4 -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "积分"
                        }
                        else -> {
                            content = "满${item.fullMoney?.toInt()}减${item.reduceMoney?.toInt()}"
                            "活动券"
                        }
                    }
                    findViewById<TextView>(R.id.tv_item_voucher_used_content).text = content
                    findViewById<TextView>(R.id.tv_temp_used).text = title
                    findViewById<TextView>(R.id.tv_item_voucher_used_title).text = title
                    findViewById<TextView>(R.id.tv_item_voucher_used_time).text = "${DateFormatter.getShortTime6(item.startTime!!)}-${DateFormatter.getShortTime6(item.endTime!!)}"
                    // Only isUsed 1 gets the used icon. Any other nonzero value gets the failure
                    // icon, and 0 never reaches this branch.
                    if (item.isUsed != 1) {
                        findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_voucher_failure)
                    } else {
                        findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_voucher_used)
                    }
                }
            }



            // The listener is set again on every bind, so it captures the item now shown. A null
            // id is sent as 0, and the title is always "优惠券" whatever the type. The context cast
            // throws if the RecyclerView is not hosted in an Activity.
            setOnClickListener {
                Bundle().let {
                    it.putString("title","优惠券")
                    it.putInt("id",item.id?:0)
                    CommonUtil.startActivity(context as Activity, itemView, CardVoucherDetailsActivity::class.java, it)
                }
            }


        }


    }
}
