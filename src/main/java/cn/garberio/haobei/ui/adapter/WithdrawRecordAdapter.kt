/*
 * Shows withdrawal records as RecyclerView rows built from item_record. Each row shows the
 * creation time, the amount and a status label. Tapping a row opens WithdrawResultActivity with
 * the record id in a Bundle. The list is read at bind time by position.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.WithdrawalListData
import cn.garberio.haobei.ui.activity.WithdrawResultActivity
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import com.parfoismeng.decimaltextviewlib.widget.DecimalTextView

class WithdrawRecordAdapter(
    var withdrawalList: List<WithdrawalListData>
) : RecyclerView.Adapter<WithdrawRecordAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false);
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return withdrawalList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            var data = withdrawalList[position]
            // A null created time is formatted as 0L.
            itemView.findViewById<TextView>(R.id.tv_withdrawal_history).text =
                DateFormatter.getLongTime2(data.created?:0L)
            // The amount is converted by CommonUtils.getIntDouble and then set as a decimal value.
            itemView.findViewById<DecimalTextView>(R.id.tv_withdrawal_money).setDecimalValue(CommonUtils.getIntDouble(data.money))

            // Status 0 means pending review, 1 means withdrawn and 2 means cancelled. Any other
            // value, including null, leaves the label untouched, so a recycled row keeps its
            // earlier text.
            when (data.status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_withdrawal_status).text = "待审核"
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_withdrawal_status).text = "已提现"
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_withdrawal_status).text = "已取消"
                }
            }

            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View) {
                    val bundle = Bundle()
                    // A null id is sent as 0, so the key is always present.
                    bundle.putInt("id",data.id?:0)
                    // p0 is the tapped view, which here is the row itself; the context must be an
                    // Activity.
                    CommonUtil.startActivity(itemView.context as Activity,p0,WithdrawResultActivity::class.java,bundle)
                }
            })
        }
    }

}
