/*
 * Lists a schedule as item_open_time rows, one per ScheduleListVo, each showing a weekday label
 * and an open-to-close time range. onBindViewHolder hands the position to the holder, whose bind
 * reads list directly and fills tv_day and tv_time. Nothing here reacts to taps.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.ScheduleListVo
import cn.garberio.haobei.utils.DateFormatter

import kotlinx.android.synthetic.main.item_open_time.view.*

class OpenTimeAdapter(var list: List<ScheduleListVo>) : RecyclerView.Adapter<OpenTimeAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_open_time, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val scheduleListVo = list[position]
            // Days 1 through 7 pick a label in order. Any other value, null included, matches no
            // branch, so tv_day keeps whatever text the recycled view last showed.
            when (scheduleListVo.day) {
                1 -> {
                    itemView.tv_day.text = "周一"
                }
                2 -> {
                    itemView.tv_day.text = "周二"
                }
                3-> {
                    itemView.tv_day.text = "周三"
                }
                4 -> {
                    itemView.tv_day.text = "周四"
                }
                5 -> {
                    itemView.tv_day.text = "周五"
                }
                6 -> {
                    itemView.tv_day.text = "周六"
                }
                7 -> {
                    itemView.tv_day.text = "周日"
                }

            }
            // Both ends go through getHourMinuteTime and are joined with " - ". A null open or
            // close is passed as 0.
            itemView.tv_time.text = "${DateFormatter.getHourMinuteTime(
                scheduleListVo.open ?: 0)} - ${DateFormatter.getHourMinuteTime(scheduleListVo.close ?: 0)}"
        }
    }
}
