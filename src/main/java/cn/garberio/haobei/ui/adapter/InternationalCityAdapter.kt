/*
 * Lists state items by name in a RecyclerView. Tapping a row passes that item's name, as a string,
 * to the itemClick callback given at construction, which the adapter hands to every holder it
 * creates.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.StateItem

class InternationalCityAdapter(
    var list: ArrayList<StateItem>, var itemClick: (String) -> Unit
) :
    RecyclerView.Adapter<InternationalCityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_international_city, parent, false)
        return ViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View, var itemClick: (String) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            // Reads the list at bind time, so changes to list appear only after the adapter is
            // notified and rows rebind.
            val item = list[position]
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // Each bind sets a new listener, so a recycled row reports the name of its current
            // item rather than its previous one.
            itemView.setOnClickListener {
                itemClick(item.name.toString())
            }
        }
    }
}
