/*
 * Binds one project per row: a cover, a title, an optional creator block and an optional group-buy
 * progress block, each block shown or hidden by its own flag. Both optional blocks set their
 * visibility in both branches, because a recycled row would otherwise keep the previous project's
 * state.
 */
package cn.garberio.haobei.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_prj.view.*

/**
 * 项目列表适配器: one item_prj row per project. itemClick receives the tapped row's index in list.
 */
class PrjItemAdapter(var list: List<PrjItemVo>, var itemClick: (index: Int) -> Unit) :
        RecyclerView.Adapter<PrjItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_prj, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // For the cover, a null mainImageUrl becomes an empty string, whose split still gives
            // one entry, so index 0 always exists; "a.jpg,b.jpg" yields "a.jpg".
            val vo = list[position]
            //封面: the first of the comma-separated images
            Glide.with(itemView.context)
                    .load(CommonUtils.getImagePath(itemView.context, (vo.mainImageUrl ?: "").split(",")[0]))
                    .apply(RequestOptions().centerCrop())
                    .into(itemView.iv_cover)
            itemView.tv_title.text = vo.name ?: ""

            //发起人
            if (vo.isShowCreate != 0) {
                itemView.ll_show_user.visibility = View.VISIBLE
                // The default avatar is shown while the avatar image loads.
                Glide.with(itemView.context)
                        .load(vo.userAvatar)
                        .apply(RequestOptions().circleCrop().placeholder(R.mipmap.icon_default_avatar))
                        .into(itemView.iv_author)
                itemView.tv_author.text = vo.userName ?: ""
            } else {
                itemView.ll_show_user.visibility = View.GONE
            }

            //拼团进度: balance of target, capped at 100% on the bar
            if (vo.isShowProgress != 0) {
                itemView.ll_show_progress.visibility = View.VISIBLE
                val target = vo.target ?: 0.0
                val balance = vo.balance ?: 0.0
                // With no positive target the bar reads full at 100; otherwise the ratio is
                // truncated, e.g. balance 30 of target 40 gives 75, and 50 of 40 gives 125.
                val percent = if (target > 0) (balance / target * 100).toInt() else 100
                // Amounts are truncated to whole shares for the label, so 2.9 shows as 2.
                itemView.tv_num.text = "已拼${balance.toInt()}/${target.toInt()}份"
                itemView.tv_join_num.text = "${vo.joinNum ?: 0}人"
                itemView.tv_progress.text = "$percent%"
                // The label keeps the raw percent such as 125%, while the bar is capped at 100.
                itemView.progress_bar.progress = percent.coerceAtMost(100)
            } else {
                itemView.ll_show_progress.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Reports the position captured at bind time.
                itemClick.invoke(position)
            }
        }
    }
}
