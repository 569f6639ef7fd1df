/*
 * Fills each item_card_bag row from the UserBenefitItem at the same index in the adapter's shared
 * list. It loads the shop avatar, shows the shop and card names, and describes the card with the
 * first benefit parsed from the item's JSON content. It then colours the text and picks the card
 * background from the item's isUsed state. The holder is an inner class, so it reads the adapter's
 * current list at bind time, and the itemClick lambda given to the adapter is handed to every
 * holder it creates.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.utils.JsonUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CardBagItemAdapter(var list: ArrayList<UserBenefitItem>,
var itemClick : (Int) ->Unit) : RecyclerView.Adapter<CardBagItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_bag,parent,false)
        // The adapter's own itemClick is passed in, so every row reports clicks to the same
        // callback.
        return RecyclerViewHolder(view,itemClick)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView){

        fun bind(position: Int){
            // getItemCount returns list.size, so RecyclerView only asks for positions inside the
            // list.
            val item = list[position]
            // A fresh circle-crop option is built on each bind, and the default avatar is shown
            // while the real image loads.
            val options = RequestOptions().circleCrop()
            options.placeholder(R.mipmap.icon_default_avatar)
            Glide.with(itemView.context)
                    .load(item.shopUserAvatar)
                    .apply(options)
                    .into(itemView.findViewById(R.id.iv_cover) as ImageView)
            itemView.findViewById<TextView>(R.id.tv_account).text = item.shopUserName
            val content = item.content
            // A null content is turned into an empty string before parsing, so the parser never
            // receives null.
            val benefitList =
                JsonUtil.getBenefitList(
                    content ?: ""
                )
            itemView.findViewById<TextView>(R.id.tv_card_title).text = item.name
            // Only the first benefit's content is shown as the description. An empty list clears
            // the description text here.
            if (benefitList.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_card_des).text =
                    benefitList[0].content
            } else {
                itemView.findViewById<TextView>(R.id.tv_card_des).text = ""
            }
            // 0: usable, 1: used, 2: expired
            when (item.isUsed) {
                // A usable card gets white text on the normal card background.
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_card_title)
                        .setTextColor(itemView.context.ofColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.tv_card_des)
                        .setTextColor(itemView.context.ofColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.tv_account)
                        .setTextColor(itemView.context.ofColor(R.color.white))
                    itemView.findViewById<LinearLayout>(R.id.ll_bg_card).setBackgroundResource(R.mipmap.icon_card_bg)

                }
                // Used and expired cards (below) share the same grey text and differ only in their
                // background image.
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_card_title)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<TextView>(R.id.tv_card_des)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<TextView>(R.id.tv_account)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<LinearLayout>(R.id.ll_bg_card).setBackgroundResource(
                        R.mipmap.icon_card_has_used_bg
                    )
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_card_title)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<TextView>(R.id.tv_card_des)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<TextView>(R.id.tv_account)
                        .setTextColor(itemView.context.ofColor(R.color.black_66))
                    itemView.findViewById<LinearLayout>(R.id.ll_bg_card).setBackgroundResource(
                        R.mipmap.icon_card_has_failure_bg
                    )
                }
            }
            // The listener is replaced on every bind, so a recycled row reports the position it
            // was last bound to, not an older one.
            itemView.setOnClickListener {
                itemClick(position)
            }
        }
    }
}
