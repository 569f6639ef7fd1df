/*
 * Binds each PrjItemVo to an item_search_prj row showing a cover image, the name, the tags joined
 * with slashes and a coloured status word. A tap reports the bound position to itemClick, so the
 * caller can look the project up in its own list.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 用于展示筛选项目页面的项目单项内容
 *
 */
class SearchPrjItemAdapter(
    var list: ArrayList<PrjItemVo>,
    var itemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<SearchPrjItemAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_prj, parent, false), itemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                with(list[position]){
                    // Only the first comma-separated address is loaded. A null mainImageUrl
                    // becomes an empty string, which is still passed through
                    // CommonUtils.getImagePath before Glide loads it.
                    val image = mainImageUrl?.split(",")?.get(0) ?: ""
                    Glide.with(context).load(CommonUtils.getImagePath(context, image))
                        .into(findViewById<RoundedImageView>(R.id.round_img))

                    findViewById<TextView>(R.id.tv_project_title).text = name
                    // Builds the tag line by splitting on ASCII and full-width commas and skipping
                    // empty pieces. For example "a，b,,c" becomes "a/b/c", and a null tag yields an
                    // empty line.
                    var flag = ""
                    (tag ?: "").split(",", "，").forEach continuing@{
                        if (it.isEmpty()) return@continuing
                        // The first non-empty piece starts the text so no leading slash appears;
                        // every later piece is prefixed with one.
                        if (flag.isEmpty()) flag = it
                        else flag += "/$it"
                    }
                    findViewById<TextView>(R.id.tv_project_tag).text = flag

                    //项目进程
                    if (state != null && state == 2) {
                        // State 2 shows in progress and state 5 shows completed. Any other state
                        // clears the status text.
                        findViewById<TextView>(R.id.tv_project_status).run {
                            text = "进行中"
                            setTextColor(ofColor(context, R.color.blueFF6))
                        }
                    } else if (state != null && state == 5) {
                        findViewById<TextView>(R.id.tv_project_status).run {
                            text = "已完成 "
                            setTextColor(ofColor(context, R.color.black_66))
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_project_status).text = ""
                    }
                }
                setOnClickListener() {
                    // position is the value captured when the row was bound, not re-read at the
                    // moment of the tap.
                    itemClick(position)
                }

            }

        }

    }
}
