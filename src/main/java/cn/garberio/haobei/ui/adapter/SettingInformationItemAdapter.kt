/*
 * Shows a list of UserInformation entries, each as a title with a check mark that is visible only
 * when isSelect is true. Taps go to a single optional OnItemSelectClickListener with the row
 * position. Nothing here changes isSelect, so the mark only moves once the data is updated and the
 * row is rebound.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R

/**
 * 用于设置项目回报的选择项
 *
 */
class SettingInformationItemAdapter(private val userInformation: List<UserInformation>):RecyclerView.Adapter<SettingInformationItemAdapter.ItemViewHolder>(){

    /**
     * Null until setOnItemDeleteClickListener is called; taps before then are ignored by the safe
     * call.
     */
    private var itemSelectClickListener:(OnItemSelectClickListener)?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_setting_information, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return userInformation.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setOnItemDeleteClickListener(listener:OnItemSelectClickListener){
        itemSelectClickListener=listener
    }



    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.run {
                with(userInformation[position]) {
                    //显示名称
                    findViewById<TextView >(R.id.tv_title).text =name
                    //显示是否被选中
                    if (isSelect){
                        // GONE rather than INVISIBLE, so an unselected row leaves no space for the
                        // mark.
                        findViewById<ImageView>(R.id.iv_male).visibility=View.VISIBLE
                    }else{
                        findViewById<ImageView>(R.id.iv_male).visibility=View.GONE
                    }
                }

                setOnClickListener{
                    itemSelectClickListener?.itemClick(position)
                }
            }
        }
    }
    interface OnItemSelectClickListener{
        fun itemClick(position: Int)
    }
}
