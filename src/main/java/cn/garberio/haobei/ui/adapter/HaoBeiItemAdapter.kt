/*
 * Shows point-change records in a RecyclerView using two row kinds. getItemViewType picks the
 * all-data row when a record's ad equals 1 and the point row otherwise. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the position to that holder's bind. The
 * adapter-level ad, set through setStatus, is shared by every all-data row and is sent along when
 * such a row opens HaoBeiAllDataActivity.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserPointLogData
import cn.garberio.haobei.ui.activity.HaoBeiAllDataActivity
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.DoubleUtils

import java.math.BigDecimal

/**
 * 积分明细适配器
 */
class HaoBeiItemAdapter(
    private val haobeiItemList: List<UserPointLogData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at -1 until setStatus is called. It is separate from each record's own ad field.
     */
    var ad :Int = -1
    fun setStatus(status: Int) {
        ad=status
        // Rebinds every row. The click handler reads ad at tap time, so taps after this call carry
        // the new status.
        notifyDataSetChanged()
    }
    /**
     * View type ids: 0 selects item_haobei_point, and any other type falls to the else branch and
     * gets item_all_data.
     */
    private var pointType = 0
    private val allDataType = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == pointType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_haobei_point, parent, false)
            HaoBeiViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_all_data, parent, false)
            HaoBeiViewHolder2(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null ad fails the == 1 test, so records without it show as point rows.
        return if (haobeiItemList[position].ad == 1 && haobeiItemList[position].ad != null) {
            allDataType
        } else {
            pointType
        }
    }

    override fun getItemCount(): Int {
        return haobeiItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HaoBeiViewHolder -> {
                holder.bind(position)
            }
            is HaoBeiViewHolder2 -> {
                holder.bind(position)
            }
        }
    }

    inner class HaoBeiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val item = haobeiItemList[position]
                findViewById<TextView>(R.id.tv_haobei_title).text = item.describe
                // Only records whose description is exactly 商家派发 get a leading "+" before the
                // DoubleUtils value. Every other record shows that value unchanged.
                if (findViewById<TextView>(R.id.tv_haobei_title).text == "商家派发") {
                    findViewById<TextView>(R.id.tv_haobei_point).text =
                        "+" + DoubleUtils.doubleValue(item.changePoint ?: BigDecimal.ZERO)
                } else {
                    findViewById<TextView>(R.id.tv_haobei_point).text =
                        DoubleUtils.doubleValue(item.changePoint ?: BigDecimal.ZERO).toString()
                }

                findViewById<TextView>(R.id.tv_haobei_time).text =
                    DateFormatter.getLongTime(item.created ?: 0L)
            }
        }
    }

    inner class HaoBeiViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val item = haobeiItemList[position]
                if (item.ad == 1 && item.ad != null) {
                    findViewById<RelativeLayout>(R.id.rl_data).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_data).visibility = View.GONE
                }
                // Reads the adapter's ad when tapped and passes it as the "status" extra. The
                // row's context must be an Activity for the cast to succeed.
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("status", ad)
                    CommonUtil.startActivity(
                        context as Activity,
                        it, HaoBeiAllDataActivity::class.java, bundle
                    )
                }
            }
        }
    }
}
