/*
 * Binds each ReturnsVo to an item_project_returns row. The name always goes in tv_item_name, and
 * the type decides whether content is shown as plain text or split into picture addresses for a
 * nested horizontal list driven by PicAdapter. Every row forwards taps to the same no-argument
 * itemClick, so the caller is not told which row was tapped.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.pojo.ReturnsVo
import cn.garberio.haobei.utils.HorizontalItemDecoration

/**
 * 用于展示回报项
 *
 */
class ProjectReturnsItemAdapter(
    var list: ArrayList<ReturnsVo>,
    var itemClick: () -> Unit
) :
    RecyclerView.Adapter<ProjectReturnsItemAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_project_returns, parent, false), itemClick
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * itemClick is copied from the adapter when the holder is created, so reassigning the
     * adapter's itemClick later reaches only holders created afterwards.
     */
    inner class RecyclerViewHolder(itemView: View, var itemClick: () -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                list[position].run {
                    findViewById<TextView>(R.id.tv_item_name).text = name
                    //如果内容为文字
                    if (type == 1 || type == 3) {
                        // Types 1 and 3 show content as text. Both views get their visibility set
                        // on every bind because a recycled row may last have shown the other kind
                        // of content.
                        findViewById<TextView>(R.id.tv_item_content).run {
                            visibility = View.VISIBLE
                            text = content
                        }
                        findViewById<RecyclerView>(R.id.recycler).run {
                            visibility = View.GONE
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_item_content).run {
                            visibility = View.GONE
                        }
                        findViewById<RecyclerView>(R.id.recycler).run {
                            visibility = View.VISIBLE
                            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                            // Item decorations survive recycling, so this check keeps a reused row
                            // from stacking another HorizontalItemDecoration on each bind.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(HorizontalItemDecoration(10, context))
                            }

                            val listPic = ArrayList<PicData>()
                            // Splits on both the ASCII and the full-width comma. For example
                            // "a.jpg,,b.jpg，c.jpg" gives four pieces; the empty one is dropped,
                            // leaving three PicData.
                            content.split(",", "，").forEach {
                                //地址不能为空
                                if (it.isNotEmpty()){
                                    listPic.add(PicData(it))
                                }
                            }
                            adapter = PicAdapter(listPic)
                        }
                    }
                }
                setOnClickListener {
                    itemClick()
                }
            }

        }

    }
}
