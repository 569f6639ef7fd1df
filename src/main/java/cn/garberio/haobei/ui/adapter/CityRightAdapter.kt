/*
 * Binds each NewStateItem to a row showing its name and, when it has cities, a nested three-column
 * grid driven by InternationalCityAdapter. A tap on a nested city and a tap on the whole row both
 * report a string through the single itemClick callback given to the constructor. The caller
 * therefore gets city picks and state picks on one path.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.NewStateItem

class CityRightAdapter(var list: ArrayList<NewStateItem>, var itemClick: (String) -> Unit) :
    RecyclerView.Adapter<CityRightAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_city_right, parent, false)

        return ViewHolder(view, itemClick)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.onBind(position)

    }

    /**
     * Holds the adapter's callback so the nested grid and the row click can both forward to it.
     */
    inner class ViewHolder(itemView: View, var itemClick: (s: String) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        fun onBind(position: Int) {

            itemView.apply {

                var item = list[position]

                findViewById<TextView>(R.id.tv_name).text = item.name

                // Null and empty city lists both take the else branch.
                if (!item.citys.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.recycler_city).layoutManager =
                        GridLayoutManager(context, 3)

                    findViewById<RecyclerView>(R.id.recycler_city).adapter = InternationalCityAdapter(
                        ArrayList(item.citys)
                    ) {

                        itemClick(it)
                    }
                } else {
                    // Clearing the adapter stops a recycled row from still showing the previous
                    // row's cities.
                    findViewById<RecyclerView>(R.id.recycler_city).adapter = null
                }


                setOnClickListener {

                    itemClick(item.name.toString())

                }
            }
        }


    }

}
