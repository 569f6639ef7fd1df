/*
 * Shows UserAddressItem rows with receiver, phone, a joined address line and a default marker,
 * plus row, delete and modify actions. Row taps go to the itemClick lambda from the constructor.
 * Delete taps go to the optional OnItemDeleteClickListener. Modify taps open
 * AddOrModifyAddressActivity with the item. Holders read addressItemList through the inner-class
 * reference.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserAddressItem
import cn.garberio.haobei.ui.activity.AddOrModifyAddressActivity
import kotlinx.android.synthetic.main.item_address.view.*

class MineAddressItemAdapter(private val addressItemList: List<UserAddressItem>, var itemClick: (Int) -> Unit): RecyclerView.Adapter<MineAddressItemAdapter.MineAddressViewHolder>() {

    // Stays null until setOnItemDeleteClickListener is called, so delete taps do nothing before
    // then.
    var itemDeleteClickListener: OnItemDeleteClickListener ?= null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = MineAddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false), itemClick)

    override fun getItemCount() = addressItemList.size

    override fun onBindViewHolder(holder: MineAddressViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class MineAddressViewHolder(itemView: View, var itemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView){

        fun bind(position: Int) {
            val item = addressItemList[position]
            itemView.tv_address_name.text = item.receiver
            itemView.tv_address_phone.text = item.phone
            // Joins the non-empty parts with spaces. For example, region "A", province null, city
            // "C", area "" and address "X" give "A C X".
            val builder = StringBuilder()
            if (!item.region.isNullOrEmpty()) {
                builder.append(item.region)
                builder.append(" ")
            }
            if (!item.province.isNullOrEmpty()) {
                builder.append(item.province)
                builder.append(" ")
            }
            if (!item.city.isNullOrEmpty()) {
                builder.append(item.city)
                builder.append(" ")
            }
            if (!item.area.isNullOrEmpty()) {
                builder.append(item.area)
                builder.append(" ")
            }
            if (!item.address.isNullOrEmpty()) {
                builder.append(item.address)
            }
            itemView.tv_address_place.text = builder.toString()
            // Only the value 1 shows the checked icon; null or any other number shows the
            // unchecked one.
            if (item.isDefault == 1) {
                itemView.iv_address_default.setImageResource(R.mipmap.pay_checked)
            } else {
                itemView.iv_address_default.setImageResource(R.mipmap.pay_uncheck)
            }
            // The position is captured at bind time, so callbacks report the index from the last
            // bind.
            itemView.setOnClickListener { itemClick(position) }
            itemView.ll_item_delete.setOnClickListener { itemDeleteClickListener?.itemClick(position) }
            itemView.ll_item_modify.setOnClickListener {
                // Passes the literal mode 2 along with the bound item.
                AddOrModifyAddressActivity.intentAction(itemView.context as Activity, it, 2, item)
            }
        }
    }

    fun setOnItemDeleteClickListener(listener: OnItemDeleteClickListener) {

        itemDeleteClickListener = listener
    }

    interface OnItemDeleteClickListener {
        fun itemClick(position: Int)
    }
}
