/*
 * Lists the projects the user has joined, one row per UserCollectionItem, showing title, main
 * image and tag. Tapping a row opens ProjectDetailsActivity for that project. The list passed in
 * is read-only here, and bind indexes it by adapter position.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.utils.CommonUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class MineJoinProjectItemAdapter(private val joinProjectItemlist: List<UserCollectionItem>):RecyclerView.Adapter<MineJoinProjectItemAdapter.MineJoinProjectViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineJoinProjectItemAdapter.MineJoinProjectViewHolder {
        return MineJoinProjectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_join_project,parent,false))
    }

    override fun getItemCount() = joinProjectItemlist.size

    override fun onBindViewHolder(holder: MineJoinProjectViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class MineJoinProjectViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * Sets every view on each bind, so a recycled row never shows the previous item's data.
         */
        fun bind(position: Int){
            var bean = joinProjectItemlist[position]
            // Both null and empty names go to the else branch and leave a blank title.
            if (!bean.name.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.tv_join_project_title).text = bean.name

            }else {
                itemView.findViewById<TextView>(R.id.tv_join_project_title).text = ""
            }


            // A null main image URL is handed to CommonUtils.getImagePath as an empty string.
            // Glide then loads whatever path that returns into the rounded image view.
            Glide.with(itemView.context).load(CommonUtils.getImagePath(itemView.context, bean.mainImageUrl ?: "" )).into(itemView.findViewById<RoundedImageView>(R.id.ri_join_project_main_img))
            // A null tag clears the tag view's text.
            if (bean.tag != null){
                itemView.findViewById<TextView>(R.id.tv_join_project_tag).text  = bean.tag
            }else {
                itemView.findViewById<TextView>(R.id.tv_join_project_tag).text = ""
            }

            // The listener captures the bean bound here. It passes its id under "id", or 0 when
            // the id is null. The cast to Activity needs the list to sit in an Activity context.
            itemView.setOnClickListener {
                //点击跳转项目详情页
                val bundle  = Bundle()
                bundle.putInt("id", bean.id ?:0)
                CommonUtil.startActivity(itemView.context as Activity, it, ProjectDetailsActivity::class.java, bundle)
            }
        }
    }


}
