/*
 * Lists LuckDrawVo entries in item_lucky_draw_ongoing rows with a Glide-loaded image, name, reward
 * price, end time, participant count and a participation button styled by isJoin. The inner holder
 * binds by position from the adapter's list, and row taps go to itemClick.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide

import java.util.ArrayList

class LuckyDrawOngoingItemAdapter(
        var list: ArrayList<LuckDrawVo>,
        var itemClick: (position: Int) -> Unit

) : RecyclerView.Adapter<LuckyDrawOngoingItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lucky_draw_ongoing, parent, false)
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
            // Glide drops any load still pending on this reused ImageView before starting the new
            // one.
            Glide.with(itemView.context).load(vo?.img).into(itemView.findViewById<ImageView>(R.id.iv_img))
            itemView.findViewById<TextView>(R.id.tv_name).text = vo?.name
            // rewardPrice is shown raw through toString, so null appears as the text "null".
            itemView.findViewById<TextView>(R.id.tv_price).text = vo?.rewardPrice.toString()
            // endTime must be non-null: the !! throws NullPointerException during bind, where the
            // issue list falls back to 0.
            itemView.findViewById<TextView>(R.id.tv_item_endtime).text = DateFormatter.getLongTime5(vo?.endTime!!) + " 自动开奖"
            itemView.findViewById<TextView>(R.id.tv_item_joinNum).text = vo?.joinNumber.toString() + "人"

            // isJoin 0 sets the first label, white text and the round background; any other value,
            // null included, sets the second label, blue_1ff text and the border background.
            // Setting all three in both branches keeps a recycled row from showing stale styling.
            when(vo?.isJoin){
                0->{
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).text = "参与抽奖"
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).setTextColor(itemView.context.ofColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)

                }
                else->{
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).text = "已参与"
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).setTextColor(itemView.context.ofColor(R.color.blue_1ff))
                    itemView.findViewById<TextView>(R.id.tv_participate_lucky_draw).setBackgroundResource(R.drawable.bg_blue_1ff_border_dp4)

                }
            }

            itemView.setOnClickListener {
                itemClick?.invoke(position)

            }

        }


    }


}
