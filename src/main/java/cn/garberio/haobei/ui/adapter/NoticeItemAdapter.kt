/*
 * Shows each MessageVo of list as one item_notice row with its title, content and formatted
 * creation time, and hands a tapped row's position to itemClick. onCreateViewHolder inflates the
 * row and gives itemClick to the holder, while onBindViewHolder leaves all filling to the holder's
 * bind, which reads list by position.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.MessageVo
import cn.garberio.haobei.utils.DateFormatter

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_notice.view.*

class NoticeItemAdapter(var list: ArrayList<MessageVo>, var itemClick: (Int) -> Unit) : RecyclerView.Adapter<NoticeItemAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit): RecyclerView.ViewHolder(itemView){
        fun bind(position: Int){
            // bind reads the outer list, so list and getItemCount must agree when a row is bound.
            // A null title or content shows as empty text, and a null created is formatted as 0.
            val messageVo = list[position]
            itemView.item_name.text = messageVo.title ?: ""
            itemView.item_content.text = messageVo.content ?: ""
            itemView.item_time.text = DateFormatter.generateStringByTime(messageVo.created?:0)
            itemView.setOnClickListener{
                itemClick(position)
            }
        }
    }
}
