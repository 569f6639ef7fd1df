/*
 * Shows each PicData in picList as one image cell. onCreateViewHolder inflates item_pic,
 * onBindViewHolder passes the position to the holder's bind, and bind loads the image with Glide
 * and sets a click that opens ViewImageActivity. The holder is an inner class, so it reads
 * whichever picList is assigned when a row is bound.
 */
package cn.garberio.haobei.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.ui.activity.ViewImageActivity

import com.bumptech.glide.Glide

//RecyclerView 中显示图片的 Adapter
class PicAdapter(var picList: List<PicData>) : RecyclerView.Adapter<PicAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            //itemView 为你每个 RecyclerView 中的 item 的布局
            val v = picList[position]
            // Glide loads v.img into the cell's iv_item_picture using the item view's own context.
            Glide.with(itemView.context).load(v.img).into(itemView.findViewById<ImageView>(R.id.iv_item_picture))
            itemView.setOnClickListener {
                val bundle = Bundle()

                //点击 item 可以跳到 ViewImageActivity 来查看图片
                val intent = Intent(itemView.context, ViewImageActivity::class.java)
                // Only the tapped image is sent, as a one-element list, so index 0 always points
                // at it.
                intent.putExtra("image_list", arrayListOf(v.img))
                intent.putExtra("image_index", 0)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_pic, parent, false)
        return RecyclerViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return picList.size
    }
}
