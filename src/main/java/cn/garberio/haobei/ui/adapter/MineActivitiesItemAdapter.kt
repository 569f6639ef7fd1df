/*
 * Binds a list of UserCollectionItem to rows of the item_mine_join_project layout, showing each
 * item's name, tag and main image, and opens ProjectDetailsActivity on tap. RecyclerView calls
 * onCreateViewHolder to inflate a row, then onBindViewHolder hands the position to the holder.
 * Being an inner class, the holder reads the adapter's list directly.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_mine_join_project.view.*

/**
 * Package：cn.garberio.haobei.ui.adapter
 * Describe：recyclerView Adapter
 */
class MineActivitiesItemAdapter(private val joinProjectItemlist: List<UserCollectionItem>) : RecyclerView.Adapter<MineActivitiesItemAdapter.MineJoinProjectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = MineJoinProjectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_join_project, parent, false))

    override fun getItemCount(): Int = joinProjectItemlist.size

    override fun onBindViewHolder(holder: MineJoinProjectViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class MineJoinProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val item = joinProjectItemlist[position]

            // The empty-text branch matters because rows are recycled and would otherwise keep the
            // previous item's title.
            if (!item.name.isNullOrEmpty()) {
                itemView.tv_join_project_title.text = item.name
            } else {
                itemView.tv_join_project_title.text = ""
            }

            // A null mainImageUrl is passed on as an empty string to CommonUtils.getImagePath.
            Glide.with(itemView.context)
                    .load(CommonUtils.getImagePath(itemView.context, item.mainImageUrl?:""))
                    .into(itemView.ri_join_project_main_img)

            if (item.tag != null) {
                itemView.tv_join_project_tag.text = item.tag
            } else {
                itemView.tv_join_project_tag.text = ""
            }
            itemView.setOnClickListener {
                val bundle = Bundle()
                // A missing id is sent as 0 under the key "id".
                bundle.putInt("id", item.id?:0)
                // The cast throws ClassCastException if the row's context is not an Activity.
                CommonUtil.startActivity(itemView.context as Activity, it, ProjectDetailsActivity::class.java, bundle)
            }
        }
    }
}
