/*
 * Lists area entries with their name and phone code, and reports a tapped row by its index. Rows
 * are inflated from item_area_code and filled by the holder's bind, which reads from the adapter's
 * replaceable list.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.AreaCodeVo

class AreaCodeItemAdapter(var list: ArrayList<AreaCodeVo>, var itemClick: ((Int) -> Unit)) :
    RecyclerView.Adapter<AreaCodeItemAdapter.RecyclerViewHolder>() {


    /**
     * The holder keeps its own reference to the callback it was given at creation. A new itemClick
     * assigned on the adapter later therefore reaches only holders created after that.
     */
    inner class RecyclerViewHolder(itemView: View, var itemClick: ((Int) -> Unit)) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val vo = list[position]
            itemView.run {
                findViewById<TextView>(R.id.item_name).text = vo.cn
                findViewById<TextView>(R.id.item_code).text = vo.phone_code
                setOnClickListener {
                    itemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_area_code, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
