/*
 * Lists orders, with each item_order_list row holding a nested RecyclerView that shows the order
 * through OrderInfoAdapter. The status given to the constructor is shared by every row and passed
 * into each nested adapter.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.OrderListData

class FinishedOrderAdapter(var OrderList: List<OrderListData>,var status: Int) :
    RecyclerView.Adapter<FinishedOrderAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return OrderList.size
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                // A one-column vertical StaggeredGridLayoutManager stacks the nested items in a
                // single list. Like the adapter below, it is replaced on every bind.
                findViewById<RecyclerView>(R.id.rv_order_info).layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                // Each bind builds a new adapter from the order at position and status.
                val orderInfoAdapter = OrderInfoAdapter(listOf(OrderList[position]),status)
                // The nested list receives only the order at this position, wrapped in a
                // one-element list.
                findViewById<RecyclerView>(R.id.rv_order_info).adapter = orderInfoAdapter
            }


        }
    }
}
