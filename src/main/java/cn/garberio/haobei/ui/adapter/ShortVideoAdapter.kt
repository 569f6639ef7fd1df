/*
 * Creates one item_short_video row per VideoVo in List, so the row count follows the size of
 * whatever list List currently holds.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.VideoVo

/**
 * 用于展示短视频单项
 *
 */
class ShortVideoAdapter(var List: List<VideoVo>):RecyclerView.Adapter<ShortVideoAdapter.RecyclerViewHolder>(){
    /**
     * Inflates with the parent but attachToRoot false, so RecyclerView attaches the view itself
     * while the parent's layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_short_video, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return List.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.run {
                with(List[position]) {

                }
            }
        }
    }
}
