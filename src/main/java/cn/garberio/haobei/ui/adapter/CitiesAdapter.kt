/*
 * Binds a two-level list: each outer row shows one group's name and hosts its own nested grid,
 * filled by a CityAdapter made at bind time. CityAdapter is an inner class, so its cells read
 * openCityList and itemClick from the outer adapter rather than keeping copies of them.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.CitiesList
import cn.garberio.haobei.pojo.LocListVo

/**
 * 国内城市: one row per group of city.json (its name, then its cities three to a row), so the side
 * bar can scroll to a group by its position. Cities in openCityList, where the service is open,
 * are shown in blue. itemClick receives the tapped city's name.
 */
class CitiesAdapter(
    var list: ArrayList<LocListVo>,
    var openCityList: ArrayList<String>,
    var itemClick: (String) -> Unit
) : RecyclerView.Adapter<CitiesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_city_right, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            val item = list[position]
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // Holders are recycled between groups, so the layout manager and nested adapter are
            // replaced on every bind rather than set once.
            itemView.findViewById<RecyclerView>(R.id.recycler_city).apply {
                layoutManager = GridLayoutManager(context, 3)
                // A group with null cities gets an empty grid.
                adapter = CityAdapter(item.cities ?: listOf())
            }
        }
    }

    inner class CityAdapter(private val cities: List<CitiesList>) : RecyclerView.Adapter<CityAdapter.CityHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CityHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hot_city, parent, false))

        override fun getItemCount() = cities.size

        override fun onBindViewHolder(holder: CityHolder, position: Int) {
            holder.onBind(position)
        }

        inner class CityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun onBind(position: Int) {
                // A null name becomes an empty string, which is both shown and passed to itemClick
                // on tap.
                val name = cities[position].name ?: ""
                itemView.findViewById<TextView>(R.id.tv_name).apply {
                    text = name
                    // Blue needs an exact string match in openCityList, so a name differing by one
                    // character or a space keeps the plain color.
                    setTextColor(ofColor(context, if (openCityList.contains(name)) R.color.blueFF6 else R.color.black_33))
                }
                // Set on each bind so a recycled cell reports the city it now shows.
                itemView.setOnClickListener { itemClick(name) }
            }
        }
    }
}
