/*
 * Shows the user's collected projects in a RecyclerView with a single row layout. bind fills the
 * name, the first main image, the tag and a state label from the list entry at the given position.
 * A tap opens the project details screen with the item's id. The list is kept by reference, so
 * changes show only after the adapter is notified.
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

/**
 * 收藏列表适配器
 */
class MineCollectionItemAdapter(
        private val userCollection: MutableList<UserCollectionItem>
) : RecyclerView.Adapter<MineCollectionItemAdapter.MineCollectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineCollectionViewHolder = MineCollectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_collection, parent, false))

    override fun getItemCount(): Int {
        return userCollection.size
    }

    override fun onBindViewHolder(holder: MineCollectionViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class MineCollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {
            val item = userCollection[position]

            findViewById<TextView>(R.id.tv_collection_title).text = item.name
            // mainImageUrl may hold several comma-separated paths, and only the first is resolved
            // through getImagePath and loaded. For example, "a.jpg,b.jpg" loads a.jpg. A null
            // value becomes an empty string, so split still yields one element and index 0 cannot
            // go out of range.
            Glide.with(context)
                .load(CommonUtils.getImagePath(context,(item.mainImageUrl?:"").split(",")[0]))
                .into(findViewById<RoundedImageView>(R.id.ri_collection_main_img))
            findViewById<TextView>(R.id.tv_collection_tag).text = item.tag
            // Only state 2 shows 进行中. Any other value, null included, shows 已完成.
            if (item.state != 2){
                findViewById<TextView>(R.id.tv_collection_state).text = "已完成"
            }else{
                findViewById<TextView>(R.id.tv_collection_state).text = "进行中"
            }

            // view is the tapped row and is passed on to startActivity. A null id is sent as 0,
            // and the context cast throws if the host is not an Activity.
            setOnClickListener { view ->
                Bundle().let {
                    it.putInt("id",item.id?:0)
                    CommonUtil.startActivity(context as Activity,view,ProjectDetailsActivity::class.java,it)
                }
            }
        }

    }



}
