/*
 * Lists LuckDrawVo entries in item_lucky_draw_issue rows showing a Glide-loaded image, the name,
 * the end time in two formats, the participant count and a win or not-win icon, and reports row
 * taps through itemClick. The inner holder reads the adapter's list by position, and the caller's
 * lambda decides what a tap does.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide

import java.util.ArrayList

class LuckyDrawIssueItemAdapter(
        var list: ArrayList<LuckDrawVo>,
        var itemClick: (position: Int) -> Unit

) : RecyclerView.Adapter<LuckyDrawIssueItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lucky_draw_issue, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount() = list!!.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (position: Int) -> Unit) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val vo = list?.get(position)

            // Glide replaces any load still pending on this ImageView, so a recycled row does not
            // end up with the previous entry's image.
            Glide.with(itemView.context).load(vo?.img).into(itemView.findViewById<ImageView>(R.id.iv_img))
            itemView.findViewById<TextView>(R.id.tv_name).text = vo?.name
            itemView.findViewById<TextView>(R.id.tv_time).text = DateFormatter.getLongTime4(vo?.endTime?:0).toString()
            // tv_time above formats 0 when endTime is null, and this line does the same.
            itemView.findViewById<TextView>(R.id.tv_item_endtime).text = DateFormatter.getLongTime5(vo?.endTime?:0) + " 自动开奖"
            // A null joinNumber becomes the text "null" before the suffix, since Kotlin's toString
            // on a null value returns that string.
            itemView.findViewById<TextView>(R.id.tv_item_joinNum).text = vo?.joinNumber.toString() + "人"
            // Any isWin other than 0 or 1 clears iv_status, so a reused holder does not keep the
            // previous row's icon.
            when(vo?.isWin){
                0->{
                    itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_notwin)
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_win)
                }
                else->{
                    itemView.findViewById<ImageView>(R.id.iv_status).setImageDrawable(null)
                }
            }

            // The listener reports the position this row had when bound, and it is replaced on
            // every bind.
            itemView.setOnClickListener {
                itemClick?.invoke(position)

            }

        }


    }


}
