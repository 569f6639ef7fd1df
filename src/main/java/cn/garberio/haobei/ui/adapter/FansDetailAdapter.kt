/*
 * Shows fans, with one item_fans row per FansListData showing the avatar, nickname, phone and
 * invitation time. bind reads the entry at the row position and fills the views of itemView in
 * order, using the row's own context for image loading and string lookup.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.FansListData
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class FansDetailAdapter(var fansList: List<FansListData>) :
    RecyclerView.Adapter<FansDetailAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fans,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return fansList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val fansListData = fansList[position]
            itemView.apply {
                // Glide loads fansListData.avatar into the RoundedImageView, and the request is
                // tied to the row view's context.
                Glide.with(context).load(fansListData.avatar).into(findViewById<RoundedImageView>(R.id.rv_fans_head))
                findViewById<TextView>(R.id.tv_fans_name).apply {
                    text = fansListData.nickname
                }
                findViewById<TextView>(R.id.tv_fans_phone).apply {
                    text = fansListData.phone
                }
                findViewById<TextView>(R.id.tv_invitation_time).apply {
                    // The invitation_time string resource serves as a format pattern, and the date
                    // from DateFormatter.getShortTime6 fills its placeholder. A null created time
                    // is passed as 0, and the phone and nickname are shown as given.
                    text = String.format(
                        context.getString(R.string.invitation_time),
                        DateFormatter.getShortTime6(fansListData.created ?: 0)
                    )
                }
            }
        }

    }
}
