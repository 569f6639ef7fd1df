/*
 * Shows LuckDrawCode entries as item_lottery_yards rows laid out by the adapter-wide status rather
 * than per entry. onBindViewHolder hands the position to the inner holder's bind, which reads
 * list, status and endTime straight from the adapter, so changing them affects only rows bound
 * afterwards.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.LuckDrawCode
import cn.garberio.haobei.utils.DateFormatter

import java.util.ArrayList

class LotteryYardsItemAdapter(
        var list: ArrayList<LuckDrawCode>,
        var status: Int,
        var endTime: Long,

        var itemClick: (position: Int) -> Unit

) : RecyclerView.Adapter<LotteryYardsItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_yards, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (position: Int) -> Unit) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {


            val baseEntity = list[position]
            // Hidden first on every bind so a recycled row never keeps the icon of the entry it
            // showed before.
            itemView.findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
            // status 1 shows the code with the draw time, status 2 shows the labelled code
            when(status){
                // A status other than 1 or 2 matches no branch and leaves ll_type_1 and ll_type_2
                // as they were.
                1->{
                    itemView.findViewById<LinearLayout>(R.id.ll_type_1).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_type_2).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_code_2).text = "${baseEntity.code}"
                    // Every row shows the same adapter-level endTime formatted by
                    // DateFormatter.getLongTime4, not a per-entry time.
                    itemView.findViewById<TextView>(R.id.tv_time).text = DateFormatter.getLongTime4(endTime).toString()
                }
                2->{
                    itemView.findViewById<LinearLayout>(R.id.ll_type_1).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_type_2).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_code).text = "抽奖号码:${baseEntity.code}"
                }
            }
            // Example: status 2 with isWin 0 shows the not-winning icon, while status 1 with isWin
            // 0 leaves the icon hidden from the reset above.
            if (status == 2&&baseEntity.isWin==0) {
                itemView.findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_not_winning)
            }
            // isWin 1 shows the winning icon under any status, including status 1.
            if (baseEntity.isWin==1) {
                itemView.findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_winning)
            }

        }


    }


}
