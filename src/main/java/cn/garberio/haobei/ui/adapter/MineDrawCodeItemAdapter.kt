/*
 * Shows the user's lucky-draw entries as rows of a RecyclerView, one per LuckDrawVo in the
 * supplied list. Each row sets a time line from the entry's status, fills a nested list with
 * LotteryYardsItemAdapter, and opens LuckyDrawDetailsActivity when its details area is tapped. The
 * holder is an inner class, so bind reads the adapter's current list by position.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity
import cn.garberio.haobei.utils.DateFormatter

class MineDrawCodeItemAdapter(var list: ArrayList<LuckDrawVo>, var status : Int):
    RecyclerView.Adapter<MineDrawCodeItemAdapter.MineDrawCodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineDrawCodeViewHolder {
        return MineDrawCodeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mine_draw_code,
                parent, false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MineDrawCodeViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class MineDrawCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds the entry at position. Nothing is cached on the holder, so each bind looks up the
         * views again and rebuilds the nested list.
         */
        fun bind(position: Int) {
            val data = list[position]

            // Status 2 shows the draw time formatted from endTime, with a null endTime passed as
            // 0. Status 1 shows a waiting message. Any other status, including null, leaves
            // tv_time's text unchanged.
            when (data.status) {
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                        "开奖时间：${DateFormatter.getLongTime4(data.endTime ?: 0L)}"
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_time).text = "等待开奖"
                }
            }

            // The nested list gets a new layout manager and a new adapter on each bind. Its
            // entries are copied into a fresh ArrayList, with null draws becoming an empty list,
            // and status and endTime defaulting to 0.
            val recyclerview = itemView.findViewById<RecyclerView>(R.id.recyclerview)
            recyclerview.layoutManager = LinearLayoutManager(itemView.context)
            recyclerview.adapter = LotteryYardsItemAdapter(
                ArrayList(data.userLuckDraws ?: ArrayList()),
                data.status ?: 0,
                data.endTime ?: 0L
            ) {

            }

            // Tapping the details area opens the details screen with the entry id under
            // "luckDrawId", or 0 when the id is null. The item's context is cast to Activity, so
            // the list must be hosted directly in an Activity.
            itemView.findViewById<LinearLayout>(R.id.ll_check_details).setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("luckDrawId", data.id ?: 0)
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    recyclerview,
                    LuckyDrawDetailsActivity::class.java,
                    bundle
                )
            }
        }
    }

}
