/*
 * Shows project types as selectable tiles, each with a name and an image that Glide loads from the
 * entry's img value. Selection appears only as a blue border and blue text driven by isSelected,
 * and a tap only passes the tile's position to itemSelectClickListener. Flags change only when the
 * listener's owner updates the list and notifies the adapter.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjTypeVo

import com.bumptech.glide.Glide

/**
 * 发起项目，项目类型适配器
 */
class StartProjectItemTypeAdapter(private val prjTypeVoList: List<PrjTypeVo>) :
    RecyclerView.Adapter<StartProjectItemTypeAdapter.ItemTagViewHolder>() {

    /**
     * Taps are ignored until this is set, either directly or through setOnItemDeleteClickListener.
     */
    var itemSelectClickListener: OnItemSelectClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_start_project_type, parent, false)
        return ItemTagViewHolder(view)
    }

    override fun getItemCount(): Int = prjTypeVoList.size

    override fun onBindViewHolder(holder: ItemTagViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Despite the name, this registers the selection listener and overwrites any earlier one.
     */
    fun setOnItemDeleteClickListener(listener: OnItemSelectClickListener) {
        this.itemSelectClickListener = listener
    }

    inner class ItemTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val prjTypeVo = prjTypeVoList[position]
            // The name is assigned as it is, so a null nameCn leaves the text empty.
            itemView.findViewById<TextView>(R.id.tv_item_type).text = prjTypeVo.nameCn
            // Glide loads the image asynchronously and binds the request to the ImageView, so a
            // reused tile gets the new entry's image.
            Glide.with(itemView.context).load(prjTypeVo.img).into(itemView.findViewById<ImageView>(R.id.iv_item_type))

            // Border and text colour are set in both branches so that recycled tiles do not keep a
            // previous selection style.
            if(prjTypeVo.isSelected){
                itemView.findViewById<RelativeLayout>(R.id.rl_item_type).setBackgroundResource(R.drawable.bg_blue_1d_border_dp2)
                itemView.findViewById<TextView>(R.id.tv_item_type).setTextColor(itemView.resources.getColor(R.color.blueFF6))
            }else{
                itemView.findViewById<RelativeLayout>(R.id.rl_item_type).setBackgroundResource(R.drawable.bg_gery_cc_border_dp2)
                itemView.findViewById<TextView>(R.id.tv_item_type).setTextColor(itemView.resources.getColor(R.color.black))
            }

            // The position is captured at bind time, so the listener gets that index until the
            // tile is bound again.
            itemView.setOnClickListener { itemSelectClickListener?.itemClick(position) }
        }
    }

    interface OnItemSelectClickListener {
        fun itemClick(position: Int)
    }
}
