/*
 * Lists payment types as item_pay_type_list rows, where the selected row also reveals its
 * ll_visa_bank section. bind loads the image with Glide, sets the title, and then picks the check
 * icon and section visibility by comparing the row's position with index. Taps only report the
 * position to itemClick, so a new selection shows only after index is changed and the rows are
 * bound again.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PayTypeVo

import com.bumptech.glide.Glide
import com.stripe.android.view.CardInputWidget

import java.util.ArrayList

import kotlinx.android.synthetic.main.item_pay_type_list.view.*

class PayTypeListAdapter(var list: ArrayList<PayTypeVo>, var itemClick: (Int) -> Unit) : RecyclerView.Adapter<PayTypeListAdapter.RecyclerViewHolder>() {

    // Selected position, defaulting to row 0. If the list is empty, no row matches and nothing is
    // shown as selected.
    var index = 0
    lateinit var input:CardInputWidget
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_type_list, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit): RecyclerView.ViewHolder(itemView){
        fun bind(position: Int){
            val payTypeVo = list[position]
            Glide.with(itemView.context).load(payTypeVo.img).into(itemView.iv_pay_img)
            itemView.tv_pay_name.text = payTypeVo.title
            // Unselected rows hide ll_visa_bank. The selected row shows it, whatever state a
            // recycled view had before.
            if (index == position) {
                itemView.iv_pay_check.setImageResource(R.mipmap.icon_check)
                itemView.ll_visa_bank.visibility = View.VISIBLE
            } else {
                itemView.iv_pay_check.setImageResource(R.mipmap.icon_check_not)
                itemView.ll_visa_bank.visibility = View.GONE
            }
            // The listener is replaced on every bind, so it reports the position the view was last
            // bound to.
            itemView.setOnClickListener{
                itemClick(position)
            }
        }
    }

}
