/*
 * Shows wallet log entries, with one item_distribution row per UserWalletLogItem showing its
 * title, amount, time and status label. bind reads the entry at the row position and fills each
 * view in turn. The list is only read, and its size is the item count.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserWalletLogItem
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import com.parfoismeng.decimaltextviewlib.widget.DecimalTextView

class DistributionDetailAdapter(var distributionList: List<UserWalletLogItem>) :
    RecyclerView.Adapter<DistributionDetailAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_distribution,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return distributionList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val itemData = distributionList[position]
            itemView.findViewById<TextView>(R.id.tv_distribution_name).apply {
                text = itemData.title
            }
            itemView.findViewById<DecimalTextView>(R.id.tv_distribution_money).apply {
                // The amount goes through CommonUtils.getIntDouble before setDecimalValue shows it
                // in the DecimalTextView.
                setDecimalValue(CommonUtils.getIntDouble(itemData.amountDelta))
            }
            itemView.findViewById<TextView>(R.id.tv_distribution_time).apply {
                // A null created time is passed to DateFormatter.getLongTime2 as 0.
                text =
                    DateFormatter.getLongTime2(itemData.created ?: 0)
            }
            // The status codes map to these labels: 0 means in settlement, 1 completed, 2 failed
            // and 3 refunded. Any other value leaves tv_status_name holding whatever text the view
            // already had, which for a recycled row is the label from its previous entry.
            when (itemData.status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_status_name).apply {
                        text = "结算中"
                    }
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_status_name).apply {
                        text = "已完成"
                    }
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_status_name).apply {
                        text = "失败"
                    }
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_status_name).apply {
                        text = "退款"
                    }
                }
            }
        }

    }
}
