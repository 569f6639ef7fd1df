/*
 * Lists ReturnsVo entries as plain rows, showing each entry's name and content in two text views.
 * There is no click handling.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.ReturnsVo

/**
 * The list is public and mutable, and the adapter shows changes to it only after it is notified.
 */
class TextAdapter(var list: ArrayList<ReturnsVo>) : RecyclerView.Adapter<TextAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun onBind(position: Int) {
            // Reads the entry straight from the list, so the position must be inside the current
            // size.
            val p =list[position]
            itemView.findViewById<TextView>(R.id.tv_name).text=p.name
            itemView.findViewById<TextView>(R.id.tv_comment).text=p.content
        }

    }
}
