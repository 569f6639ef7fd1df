/*
 * Keeps one selected index for a country list: a tap moves it and reports the index, and each bind
 * compares the row's position with it to pick the color. citys is read at the tapped row's
 * position, so it must be indexed in step with countries and be at least as long.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.CountryRegionItem
import cn.garberio.haobei.pojo.NewStateItem

/**
 * 国际城市左侧国家列表: citys[i] holds the cities of countries[i]. The picked country is shown in
 * blue; itemClick receives its index, and only for a country that has cities.
 */
class CityLeftAdapter(
    var countries: ArrayList<CountryRegionItem>,
    var citys: ArrayList<ArrayList<NewStateItem>>,
    var itemClick: (Int) -> Unit
) : RecyclerView.Adapter<CityLeftAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first country is blue before any tap, whether or not it has cities.
     */
    private var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_international_city, parent, false))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).apply {
                text = countries[position].name ?: ""
                setTextColor(ofColor(context, if (position == selected) R.color.blueFF6 else R.color.black_FF6))
            }
            itemView.setOnClickListener {
                if (citys[position].isEmpty()) return@setOnClickListener
                selected = position
                // Rebinds every row, so the old pick returns to the plain color as the new one
                // turns blue.
                notifyDataSetChanged()
                itemClick(position)
            }
        }
    }
}
