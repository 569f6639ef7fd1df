/*
 * Shows a list of promotional entries, each row an image loaded with Glide plus a title, and
 * reports taps to the caller as a row index. RecyclerView inflates rows through onCreateViewHolder
 * and fills them through onBindViewHolder, which hands off to the holder's bind.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.HaobeiBannerData

import com.bumptech.glide.Glide

class AdvertiseAdapter(private val List: List<HaobeiBannerData>, var itemClick: ((Int) -> Unit)) :
    RecyclerView.Adapter<AdvertiseAdapter.HaoBeiViewHolder>() {

    inner class HaoBeiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reads the entry from the adapter's list at this position, so position must be below
         * getItemCount. The click listener is replaced on every bind and reports the position
         * captured at that bind.
         */
        fun bind(position: Int) {
            val data = List[position]
            itemView.run {
                Glide.with(context).load(data.img).into(findViewById<ImageView>(R.id.iv_img))
                findViewById<TextView>(R.id.tv_name).text = data.title
                setOnClickListener {
                    itemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HaoBeiViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_advertise, parent, false)
        return HaoBeiViewHolder(view)
    }

    override fun getItemCount() = List.size


    override fun onBindViewHolder(holder: HaoBeiViewHolder, position: Int) {
        holder.bind(position)
    }
}
