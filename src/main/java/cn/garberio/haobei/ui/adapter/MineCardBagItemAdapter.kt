/*
 * Shows a grouped card-bag list. Each outer row is one map key, titled by that key's category
 * code, and holds a nested vertical list of that key's benefit items. Tapping the outer row passes
 * its position to itemClick. Tapping an inner item opens the voucher details screen with the
 * category title and the item id.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.ui.activity.CardVoucherDetailsActivity
import cn.garberio.haobei.ui.widget.decoration.ListItemFristDecoration

class MineCardBagItemAdapter (
    var map: HashMap<String, List<UserBenefitItem>>,
    var itemClick: (Int) -> Unit,
) : RecyclerView.Adapter<MineCardBagItemAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mine_card_bag, parent,
                false
            ), itemClick
        )
    }

    override fun getItemCount(): Int {
        // There is one row per map key, so row order follows the HashMap's key iteration order,
        // which bind reads again on every call.
        return map.keys.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position:Int) = with(itemView) {

          // The keys are copied to a list on each bind, so position indexes the same key set that
          // getItemCount counted.
          var key  = map.keys.toMutableList()[position]
          var value = map.get(key)
            var title :String = ""
            // Any key other than "2" to "5" leaves the title empty.
            when (key){
                "2"->{ title = "会员卡"}
                "3"->{ title = "套餐"}
                "4"->{ title = "积分"}
                "5"->{ title = "共建卡"}
            }

            itemView.findViewById<TextView>(R.id.item_title).setText(title)
            itemView.findViewById<RecyclerView>(R.id.card_recycler).layoutManager =
                LinearLayoutManager(context)

            // Clear decorations left from a previous bind before adding the spacing one
            for (i in 0 until itemView.findViewById<RecyclerView>(R.id.card_recycler).itemDecorationCount) {
                itemView.findViewById<RecyclerView>(R.id.card_recycler)
                    .removeItemDecorationAt(i)
            }
            itemView.findViewById<RecyclerView>(R.id.card_recycler).addItemDecoration(
                ListItemFristDecoration(
                    itemView.context.dp2px(10f)
                )
            )
            // The inner adapter gets its own copy of this group's items, and a missing group
            // becomes an empty list.
            itemView.findViewById<RecyclerView>(R.id.card_recycler).adapter =
                CardBagItemAdapter(
                    ArrayList(value ?: arrayListOf()),
                    ) { onItemClick(it, value, title) }


            setOnClickListener {
                itemClick(position)
            }
        }


        fun onItemClick(index: Int, value: List<UserBenefitItem>?, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            // The index comes from the inner adapter, which was built from the same list order. A
            // null id is sent as 0.
            val id = ArrayList(value ?: arrayListOf())[index].id ?: 0
            bundle.putInt("id", id)
            // The view's context is cast to Activity, so this adapter must be shown inside an
            // Activity.
            CommonUtil.startActivity(itemView.context as Activity,itemView.findViewById<RecyclerView>(R.id.card_recycler), CardVoucherDetailsActivity::class.java,bundle)
        }

    }
}
