/*
 * Lists help-and-feedback entries by title, with one item_help_back row per element of itemList
 * and a single view type. Tapping a row opens ProgramDetailActivity for that entry's id and passes
 * the tapped row view along with it.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.HelpFeedbackItem
import cn.garberio.haobei.ui.activity.ProgramDetailActivity

/**
 * 帮助与反馈适配器
 */
class HelpFeedbackItemAdapter(
    private val itemList: List<HelpFeedbackItem>
) :
    RecyclerView.Adapter<HelpFeedbackItemAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_help_back, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val item = itemList[position]
                findViewById<TextView>(R.id.tv_title).text = item.title
                setOnClickListener {
                    // The row's context must be an Activity, and item.id must be set, because !!
                    // throws NullPointerException when it is null.
                    ProgramDetailActivity.intentAction(
                        context as Activity, it
                        , item.id!!
                    )
                }
            }
        }
    }
}
