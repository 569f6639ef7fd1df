/*
 * Shows each LuckDrawCode's code as plain text in an item_luck_draw_code row, with no click
 * handling; the inner holder reads the adapter's list by position.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.LuckDrawCode

import java.util.ArrayList

class LuckDrawCodeItemAdapter(
         var list: ArrayList<LuckDrawCode>

) : RecyclerView.Adapter<LuckDrawCodeItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_luck_draw_code, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * Row count is list.size, read afresh each time the RecyclerView asks.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val baseEntity = list[position]

                // code is set as-is with no label or status icon, so each row holds only the
                // entry's code text.
                itemView.findViewById<TextView>(R.id.tv_code).text = baseEntity.code





        }


    }


}
