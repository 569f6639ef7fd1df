/*
 * Shows banner images, loading each with Glide into a rounded image view, and reports a tap
 * together with its context to the caller. Rows come from item_banner_item and are filled through
 * the holder's bind.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.BannerVo

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class BannerItemAdapter(
    var bannerlist: List<BannerVo>,
    var itemClick: ((Int, List<BannerVo>, View) -> Unit)
) :
    RecyclerView.Adapter<BannerItemAdapter.RecyclerViewHolder>() {

    /**
     * Like the adapter, the holder stores the callback passed when it was created, not a live link
     * to the adapter's field.
     */
    inner class RecyclerViewHolder(
        itemView: View,
        var itemClick: ((Int, List<BannerVo>, View) -> Unit))
        :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val vo = bannerlist[position]
            itemView.run {
                Glide.with(context).load(vo.img).into(findViewById<RoundedImageView>(R.id.iv_banner))
                setOnClickListener {
                    // The callback gets the tapped index, the list that index points into, and the
                    // clicked row view, which is the listener's it.
                    itemClick(position, bannerlist, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_item, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int {
        return bannerlist.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
