/*
 * Shows pictures in a RecyclerView, one row per picture, with Glide loading each picture's img
 * into the row's image view. Tapping a row opens ViewImageActivity with the "image_list" and
 * "image_index" extras.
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

class ImgAdapter(var list:ArrayList<PicData>): RecyclerView.Adapter<ImgAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgAdapter.ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_img,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun onBind(position: Int) {
            var testData = list[position]
            var iv=itemView.findViewById<ImageView>(R.id.iv_img)
            Glide.with(itemView.context).load(testData.img).into(iv)
            itemView.setOnClickListener {
                val bundle = Bundle()
                val intent = Intent(itemView.context, ViewImageActivity::class.java)
                // The viewer gets a list holding only this row's picture, so the index sent with
                // it is 0 and not the row position; with paths a and b in rows 0 and 1, tapping
                // row 1 sends [b] and 0.
                intent.putExtra("image_list", arrayListOf(testData.img))
                intent.putExtra("image_index", 0)
                itemView.context.startActivity(intent)
            }
        }

    }
}
