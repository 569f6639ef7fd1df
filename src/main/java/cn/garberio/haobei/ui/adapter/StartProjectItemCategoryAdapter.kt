/*
 * Shows a list of project category entries as selectable rows, each with a name, a description and
 * a checked or unchecked mark. The adapter only reads each entry's isSelected flag and never
 * changes it. A row tap only reports its position to itemSelectClickListener. Whoever owns the
 * list must update the flags and notify the adapter before any row's highlight changes.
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
import cn.garberio.haobei.pojo.PrjTypeVo

/**
 * 发起项目，选择项目分类适配器
 */
class StartProjectItemCategoryAdapter(private val prjCategoryVoList: List<PrjTypeVo>) :
    RecyclerView.Adapter<StartProjectItemCategoryAdapter.ItemTypeViewHolder>() {

    /**
     * Stays null until a listener is assigned, and while it is null, taps on rows do nothing.
     */
    var itemSelectClickListener: OnItemSelectClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_start_project_category, parent, false)
        return ItemTypeViewHolder(view)
    }

    override fun getItemCount(): Int = prjCategoryVoList.size

    override fun onBindViewHolder(holder: ItemTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Despite the name, this stores the row selection listener and replaces any listener set
     * before.
     */
    fun setOnItemDeleteClickListener(listener: OnItemSelectClickListener) {
        this.itemSelectClickListener = listener
    }

    inner class ItemTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val prjCategoryVo = prjCategoryVoList[position]
            itemView.findViewById<TextView>(R.id.tv_item_category_name).text =
                    if(!prjCategoryVo.nameCn.isNullOrEmpty()) prjCategoryVo.nameCn else ""//分类名称
            itemView.findViewById<TextView>(R.id.tv_item_category_des).text =
                    if(!prjCategoryVo.des.isNullOrEmpty()) prjCategoryVo.des else ""//分类描述


            // Both branches set the border and the icon, because a reused view may still show the
            // other state.
            if(prjCategoryVo.isSelected){
                itemView.findViewById<LinearLayout>(R.id.ll_item_category).setBackgroundResource(R.drawable.bg_blue_1d_border_dp2)
                itemView.findViewById<ImageView>(R.id.iv_item_category).setImageResource(R.mipmap.pay_checked)
            }else{
                itemView.findViewById<LinearLayout>(R.id.ll_item_category).setBackgroundResource(R.drawable.bg_gery_cc_border_dp2)
                itemView.findViewById<ImageView>(R.id.iv_item_category).setImageResource(R.mipmap.pay_uncheck)
            }

            // The lambda captures the position from bind time, so a row reports that index until
            // it is bound again.
            itemView.setOnClickListener { itemSelectClickListener?.itemClick(position) }
        }
    }

    interface OnItemSelectClickListener {
        fun itemClick(position: Int)
    }
}
