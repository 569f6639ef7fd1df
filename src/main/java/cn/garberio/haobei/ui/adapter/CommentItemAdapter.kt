/*
 * Shows a list of comments, each with a round avatar, author, text, up/down/reply counts, a
 * read-only star rating, a horizontal strip of attached images and a formatted time. Every bind
 * rebuilds the image strip from the comma-separated img field and gives the row a fresh ImgAdapter
 * rather than sharing one across recycled views. Missing strings show empty and missing counts
 * show 0.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.CommentVo
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hedgehog.ratingbar.RatingBar

class CommentItemAdapter(var list: ArrayList<CommentVo>) :
    RecyclerView.Adapter<CommentItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val item = list[position]
            itemView.apply {
                // The placeholder is shown while the avatar loads, and circleCrop makes the image
                // round.
                val options = RequestOptions()
                    .apply {
                        circleCrop()
                        placeholder(R.mipmap.icon_default_avatar)
                    }
                Glide.with(itemView.context)
                    .load(item.userAvatar)
                    .apply(options)
                    .into(findViewById<ImageView>(R.id.iv_item_cover))

                findViewById<TextView>(R.id.tv_item_author).text = item.userName ?: ""
                findViewById<TextView>(R.id.tv_item_content).text = item.content ?: ""
                findViewById<TextView>(R.id.tv_item_up_num).text = (item.upNum ?: 0).toString()
                findViewById<TextView>(R.id.tv_item_down_num).text = (item.downNum ?: 0).toString()
                findViewById<TextView>(R.id.tv_item_comment_num).text = (item.commentNum ?: 0).toString()
                // A null score gives zero stars, and setmClickable(false) keeps the bar
                // display-only so the rating cannot be changed from the list.
                findViewById<RatingBar>(R.id.ratingbar).setStar(item.score?.toFloat() ?: 0f)
                findViewById<RatingBar>(R.id.ratingbar).setmClickable(false)

                // Each row gets its own list for its image strip. A null img yields no pictures.
                // Empty segments, such as those from ",," or a trailing comma, are dropped.
                val pic: ArrayList<PicData> = ArrayList()
                val splitStr = (item.img ?: "").split(",")// 逗号分隔每一个图片链接

                // For example, img "a.jpg,,b.jpg," splits into four segments, and only a.jpg and
                // b.jpg become PicData entries.
                splitStr.forEach {
                    if (it.isNotEmpty()) {
                        pic.add(PicData(it))
                    }
                }

                // One span in HORIZONTAL orientation lays the images out as a single scrolling
                // row.
                val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                findViewById<RecyclerView>(R.id.recycler_recycler_img).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.recycler_recycler_img).adapter = ImgAdapter(pic)
                // A null created value is formatted as time 0.
                findViewById<TextView>(R.id.tv_time).text = DateFormatter.generateStringByTime(item.created ?: 0)

            }
        }


    }


}
