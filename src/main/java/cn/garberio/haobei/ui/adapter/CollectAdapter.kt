/*
 * Lists a user's collected projects as cards with a cover, title, joiner count, days figure,
 * funding progress and a balance/target tally. Each bind reads collectList by position and derives
 * the progress text and bar from balance against target. It also wires a tap that opens
 * ProjectDetailsActivity with the item's id. Null numeric fields fall back to 0 throughout.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity

import com.bumptech.glide.Glide

import java.math.BigDecimal

class CollectAdapter(var collectList: List<UserCollectionItem>) :
    RecyclerView.Adapter<CollectAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_initiator_info, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount() = collectList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val item = collectList[position]
            itemView.apply {
                // Only the first URL of the comma-separated mainImageUrl is loaded. A null field
                // becomes an empty string, so split yields one empty segment.
                Glide.with(itemView.context)
                    .load(
                        CommonUtils.getImagePath(
                            context, (item.mainImageUrl ?: "")
                                .split(",")[0]
                        )
                    )
                    .into(findViewById<ImageView>(R.id.iv_cover))
                findViewById<TextView>(R.id.tv_title).text = item.description
                val balance = CommonUtils.getIntDouble(item.balance)
                findViewById<TextView>(R.id.tv_join_num).text = "${item.joinNum ?: 0}人"
                val target = CommonUtils.getIntDouble(item.target)
                findViewById<TextView>(R.id.tv_days).text = "${
                DateFormatter.getStringByTime3(
                    item.endTime ?: 0
                )
                }天"

                // A null or non-positive target skips the ratio and shows a full bar with "100%",
                // which also avoids dividing by zero.
                if ((item.target ?: 0.0) > 0) {
                    // The bar ratio is capped at 1.0, so balance 150 against target 100 gives 1.0.
                    val percent = when {
                        (item.balance ?: 0.0) > (item.target ?: 0.0) -> {// 超过100%
                            1.0
                        }
                        else -> {
                            (item.balance ?: 0.0) / (item.target ?: 0.0)
                        }
                    }

                    // The text uses the uncapped ratio rounded half-up to a whole number. Balance
                    // 150 and target 100 shows "150%" while the bar is full, and balance 1 with
                    // target 8 gives 12.5, shown as "13%".
                    findViewById<TextView>(R.id.tv_progress).text =
                        "${BigDecimal(((item.balance ?: 0.0) / (item.target ?: 0.0) * 100).toString()).setScale(
                            0, BigDecimal.ROUND_HALF_UP
                        )}%" // 取精度

                    // Ratios under 0.1 get a bar value of 10 so some progress stays visible.
                    // Balance 5 and target 100 gives percent 0.05, text "5%" and bar 10, while
                    // balance 30 and target 120 gives 0.25 and bar 25.
                    if (percent < 0.1) {
                        findViewById<ProgressBar>(R.id.progress_bar).progress = (1 * 10.0).toInt()
                    } else {
                        findViewById<ProgressBar>(R.id.progress_bar).progress =
                            (percent * 100).toInt()
                    }

                } else {
                    findViewById<TextView>(R.id.tv_progress).text = "100%"
                    findViewById<ProgressBar>(R.id.progress_bar).progress = (1 * 100)
                }

                findViewById<TextView>(R.id.tv_num).text =
                    "已拼${item.balance?.toInt()}" + "/" + "${item.target?.toInt()}" + "份"

                setOnClickListener {
                    val bundle = Bundle().apply {
                        putInt("id", item.id ?: 0)
                    }
                    // The row's context is cast to Activity, so the list must sit in a view whose
                    // context is an Activity. A null id is sent as 0.
                    CommonUtil.startActivity(
                        itemView.context as Activity, it,
                        ProjectDetailsActivity::class.java, bundle
                    )
                }
            }
        }
    }

}
