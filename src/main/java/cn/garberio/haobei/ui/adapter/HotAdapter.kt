/*
 * Shows hot cities as a RecyclerView of item_hot_city rows, each displaying one HotCityBean's
 * city. The itemClick callback is given to every ViewHolder when it is created. It is called with
 * the tapped row's city as a string, so the caller decides what picking a city does.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.HotCityBean

class HotAdapter(var list: ArrayList<HotCityBean>, var itemClick: (name: String) -> Unit) :
    RecyclerView.Adapter<HotAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hot_city, parent, false), itemClick
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View, var itemClick: (name: String) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            itemView.apply {
                // The bean is read at bind time, so a recycled holder's click reports the city it
                // currently shows.
                val bean = list[position]
                findViewById<TextView>(R.id.tv_name).text = bean.city
                setOnClickListener {
                    itemClick.invoke(bean.city.toString())
                }
            }
        }
    }
}
