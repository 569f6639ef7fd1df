/*
 * Binds each BenefitVo in the list to an item_project_return_list row, filling in its name, sale
 * counts, image strip, amount fields and a nested list of reward entries. All the work happens in
 * bind: it reads the item at the position, picks one of three layouts from type, and then wires up
 * navigation. The row and the nested entries open ProjectReturnsActivity with the benefit id, and
 * the button opens ConfirmPaymentActivity with the whole benefit once CommonUtils.toLogin returns
 * true. The adapter reads the public list field directly and keeps no copy of it.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity
import cn.garberio.haobei.ui.activity.ProjectReturnsActivity
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.HorizontalItemDecoration
import cn.garberio.haobei.utils.JsonUtil

import kotlinx.android.synthetic.main.item_project_return_list.view.*

import java.math.BigDecimal

/**
 * 项目详情回报项目适配器
 */

class ProjectReturnListItemAdapter(var list: ArrayList<BenefitVo>) : RecyclerView.Adapter<ProjectReturnListItemAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_project_return_list, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder looks up the item itself, using the position to index the adapter's list.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Declared inner so that bind can read the adapter's list field.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            val data = list[position]

            itemView.tv_name.text = data.benefitName

            // A num of 0 shows the unlimited label; any other value shows the sold joinNum and the
            // remaining leftNum.
            if (data.num != 0) {
                itemView.tv_join.text = "已售${data.joinNum}份/剩余${(data.leftNum)}份"
            } else {
                itemView.tv_join.text = "无限制"
            }

            val imgList = arrayListOf<PicData>()
            imgList.clear()

            // A null imgs becomes an empty string, which splits into one empty entry that the
            // isNotEmpty check drops, so the strip stays empty; for example, "a.jpg,,b.jpg" gives
            // two PicData items.
            val data1: List<*> = (data.imgs ?: "").split(",")

            for (url in data1) {
                if (url.toString().isNotEmpty()) {
                    imgList.add(cn.garberio.haobei.pojo.PicData(url.toString()))
                }
            }


            // Holders are recycled, so the layout manager and the image adapter are replaced on
            // every bind.
            itemView.rv_img.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            itemView.rv_img.adapter = PicAdapter(imgList)
            // The count check keeps a recycled holder from stacking another spacing decoration
            // each time it is bound.
            if (itemView.rv_img.itemDecorationCount == 0) itemView.rv_img.addItemDecoration(HorizontalItemDecoration(10, itemView.context))


            // Each branch sets the visibility of all three containers, so a recycled row never
            // keeps the previous item's layout.
            when {
                data.type == 4 || data.type == 7 -> {
                    itemView.ll_construction.visibility = View.VISIBLE
                    itemView.iv_to_build.visibility = View.GONE
                    itemView.rl_build.visibility = View.VISIBLE
                    if (data.type == 4) {
                        //分红节点
                        itemView.tv_exit_tip.text = "分红节点"
                    } else if (data.type == 7) {
                        //分红节点
                        itemView.tv_exit_tip.text = "分红节点"
                    }
                    itemView.tv_full_amount.text = DoubleUtils.doubleValue(data.appointmentMoney
                            ?: BigDecimal.ZERO)
                    itemView.tv_full_money.text = DoubleUtils.doubleValue(data.fullAmount ?: BigDecimal.ZERO)
                    // ratio is scaled by 100 for display; for example, 0.15 becomes 15 before
                    // formatting and then gets a percent sign. A null ratio shows zero.
                    itemView.tv_ratio.text = "${DoubleUtils.doubleValue(data.ratio?.multiply(BigDecimal.valueOf(100))
                            ?: BigDecimal.ZERO)}%"
                    itemView.tv_money_title.text = data.moneyText

                    // When moneyText is null or empty, this overwrites the text just set with the
                    // default deposit label.
                    if (data.moneyText == null || data.moneyText!!.isEmpty()) {
                        itemView.tv_money_title.text = "预约金"
                    }

                    // Codes 1, 2, 3 and 5 map to the weekly, monthly, quarterly and daily labels;
                    // any other value falls through to the yearly label.
                    val sharePeriod = when (data.sharePeriod) {
                        1 -> "周度"
                        2 -> "月度"
                        3 -> "季度"
                        5 -> "每天"
                        else -> "年度"
                    }

                    itemView.tv_share_period.text = sharePeriod
                    itemView.tv_exit_year.text = "${data.exitYear}年"
                }

                // This branch shows the amount block but hides the construction section.
                data.type == 5 -> {
                    itemView.ll_construction.visibility = View.GONE
                    itemView.iv_to_build.visibility = View.GONE
                    itemView.rl_build.visibility = View.VISIBLE

                    itemView.tv_full_amount.text = DoubleUtils.doubleValue(data.appointmentMoney
                            ?: BigDecimal.ZERO)
                    itemView.tv_full_money.text = DoubleUtils.doubleValue(data.fullAmount
                            ?: BigDecimal.ZERO)

                }

                else -> {
                    itemView.ll_construction.visibility = View.GONE
                    itemView.iv_to_build.visibility = View.GONE
                    itemView.rl_build.visibility = View.GONE
                    // Other types hide all three containers, and tv_full_amount shows fullAmount
                    // instead of appointmentMoney.
                    itemView.tv_full_amount.text = DoubleUtils.doubleValue(data.fullAmount ?: BigDecimal.ZERO)
                }
            }
            itemView.recyler_view.layoutManager = LinearLayoutManager(itemView.context)
            // content is parsed by JsonUtil.getBenefitList, with null passed as an empty string;
            // the lambda runs when a nested entry is clicked.
            itemView.recyler_view.adapter = ProjectReturnsItemAdapter(JsonUtil.getBenefitList(data.content
                    ?: "")) {
                //跳转回报详情
                val bundle = Bundle()
                // A null id is sent as 0.
                bundle.putInt("benefitId", data.id ?: 0)
                CommonUtil.startActivity(itemView.context as Activity, itemView, ProjectReturnsActivity::class.java, bundle)
            }


            // Without buttonText, isBuy decides the button. A value of 1 shows the supported label
            // and clears the listener, so a recycled row does not keep a payment click. With
            // buttonText, a click always goes to payment, whatever isBuy is.
            if (data.buttonText.isNullOrEmpty()) {

                if (data.isBuy == 1) {
                    itemView.tv_btn.text = "已支持"
                    itemView.tv_btn.setOnClickListener(null)
                    itemView.tv_btn.setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)

                } else {
                    itemView.tv_btn.text = "我要支持"
                    itemView.tv_btn.setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)

                    itemView.tv_btn.setOnClickListener {
                        // Navigation happens only when toLogin returns true.
                        if (CommonUtils.toLogin(itemView.context as Activity)) {
                            val bundle = Bundle()
                            bundle.putParcelable("benefit", data)
                            CommonUtil.startActivity(itemView.context as Activity, itemView.tv_btn, ConfirmPaymentActivity::class.java, bundle)
                        }
                    }

                }

            } else {
                itemView.tv_btn.text = data.buttonText
                itemView.tv_btn.setOnClickListener {
                    if (CommonUtils.toLogin(itemView.context as Activity)) {
                        val bundle = Bundle()
                        bundle.putParcelable("benefit", data)
                        CommonUtil.startActivity(itemView.context as Activity, itemView.tv_btn, ConfirmPaymentActivity::class.java, bundle)
                    }
                }
            }

            // Tapping the whole row opens the same details screen as the nested list, with the
            // same id.
            itemView.setOnClickListener {
                //跳转回报详情
                val bundle = Bundle()
                bundle.putInt("benefitId", data.id ?: 0)
                CommonUtil.startActivity(itemView.context as Activity, itemView, ProjectReturnsActivity::class.java, bundle)
            }


        }


    }

}
