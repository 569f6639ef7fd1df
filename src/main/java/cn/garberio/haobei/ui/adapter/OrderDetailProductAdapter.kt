/*
 * Provides a single fixed row of item_order_detail_product. getItemCount always returns 1 and the
 * holder's bind sets nothing, so the row shows the layout exactly as inflated, whatever the order
 * data.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R

class OrderDetailProductAdapter() : RecyclerView.Adapter<OrderDetailProductAdapter.RecyclerViewHolder>(){
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail_product, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * position is ignored here, and the only position ever bound is 0.
         */
        fun bind(position: Int){
        }
    }
}
