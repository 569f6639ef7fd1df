/*
 * Lists ResultDataAllVoV2 groups, each row holding an optional title and a nested vertical list of
 * that group's PrjItemVo entries shown through PrjItem2Adapter. onBindViewHolder forwards to the
 * holder's bind. bind sets the title, refills the holder's own prjList from the group's prj, and
 * builds a fresh inner adapter and layout manager for the nested RecyclerView. Picking an inner
 * entry starts ProjectDetailsActivity with that entry's id in a Bundle.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataAllVoV2
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity

//自定义 Adapter 适配器，用于对数据的填充
class PrjTemplate2Adapter(private val context: Context, private val list:ArrayList<ResultDataAllVoV2>, var ad:Int):
    RecyclerView.Adapter<PrjTemplate2Adapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_template_prj, parent, false)
        return RecyclerViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    //ViewHolder，上面泛型基类的 ViewHolder 后面的函数在这定义，上面的泛型可以直接调用
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var prjAdapter: PrjItem2Adapter
        val prjList = ArrayList<PrjItemVo>()
        fun bind(position: Int){
            val v = list[position]
            // The title is visible only when ad is 0 and the group name is not the literal "全部".
            // Any other ad value hides it.
            if (ad == 0 ){
                itemView.findViewById<TextView>(R.id.tv_prj_item_title).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_prj_item_title).text = v.name
                if (v.name == "全部"){
                    itemView.findViewById<TextView>(R.id.tv_prj_item_title).visibility=View.GONE
                }
            }else{
                itemView.findViewById<TextView>(R.id.tv_prj_item_title).visibility=View.GONE
            }
            // prjList belongs to the recycled holder, so it is cleared before refilling; otherwise
            // entries from an earlier position would remain. A null v.prj throws
            // NullPointerException here.
            prjList.clear()
            prjList.addAll(v.prj!!)
            prjAdapter = PrjItem2Adapter(prjList){ position ->
                val bundle  = Bundle()
                // This position is the inner adapter's index into prjList and shadows bind's
                // position. A null id is sent as 0.
                val id  = prjList[position].id
                bundle.putInt("id", id ?: 0)
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    itemView,
                    ProjectDetailsActivity::class.java,
                    bundle
                )
            }
            itemView.findViewById<RecyclerView>(R.id.prj_recycler_view_item).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            //绑实例
            itemView.findViewById<RecyclerView>(R.id.prj_recycler_view_item).adapter = prjAdapter
        }
    }
}
