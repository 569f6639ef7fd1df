/*
 * Binds each BenefitVo in the list to an item_benefit card. The card shows a money label, a
 * picture strip, content as a text list or an image strip, a ratio, a period, sold and remaining
 * counts, and a support button. The adapter holds the list, one PrjItemVo shared by every row and
 * a click callback; each holder keeps the callback and reads the outer list by position in bind.
 * Tapping tv_earn_haobei hands the shared PrjItemVo to the callback. When isBuy is not 1, tapping
 * the support button opens ConfirmPaymentActivity carrying the row's BenefitVo. An expand/collapse
 * toggle kept per bind switches which blocks are visible.
 */
package cn.garberio.haobei.ui.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.HorizontalItemDecoration
import cn.garberio.haobei.utils.JsonUtil
import java.math.BigDecimal

/**
 * 回报详情项适配器
 * 显示回报档次列表
 */
class BenefitItemAdapter(
    var list: ArrayList<BenefitVo>,
    var it: PrjItemVo,
    var itemClick: (Context, PrjItemVo) -> Unit
) : RecyclerView.Adapter<BenefitItemAdapter.RecyclerViewHolder>() {


    /**
     * The layout is inflated without attaching to the parent. The holder stores the callback
     * reference it gets here, so reassigning itemClick on the adapter later does not reach holders
     * that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_benefit, parent, false)
        return RecyclerViewHolder(view, itemClick)
    }

    /**
     * The count follows the list's size, so replacing or editing the list needs a notify call
     * before rows reflect it.
     */
    override fun getItemCount(): Int =list?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {

        holder.bind(position)

    }

    /**
     * Declared inner so bind can read the adapter's list and its shared PrjItemVo directly.
     */
    inner class RecyclerViewHolder(
        itemView: View,
        var itemClick: (Context, PrjItemVo) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {


        /**
         * Holders are recycled, so bind rewrites each view it uses. Any visibility set on only
         * some paths keeps whatever the previous row left, so a new branch must set its views on
         * every path.
         */
        fun bind(position: Int) {

            val benefitVo = list!![position]
            var ls = ArrayList<PicData>()
            // Both null and empty text fall back to the fixed label 预约金.
            if (!benefitVo.moneyText.isNullOrEmpty() && benefitVo.moneyText != "") {
                itemView.findViewById<TextView>(R.id.tv_money_name).text = benefitVo.moneyText
            } else {
                itemView.findViewById<TextView>(R.id.tv_money_name).text = "预约金"
            }
            ls.clear()
            // imgs is a comma-separated list; null becomes "" and splits to one empty token, which
            // is skipped. For example, "a.jpg,,b.jpg" yields two pictures and null yields none.
            val imgList = (benefitVo.imgs ?: "").split(",")
            for (aa in imgList) {
                if (aa.isNotEmpty())
                    ls.add(PicData(aa))
            }
            // The picture block is hidden when no picture names survive, and the expand toggle
            // repeats this same test.
            if (ls.isEmpty()){
                itemView.findViewById<RelativeLayout>(R.id.rl_pic).visibility = View.GONE

            }else{
                itemView.findViewById<RelativeLayout>(R.id.rl_pic).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tv_unitNameCn).text = "/"+benefitVo.unitNameCn
            // Every row passes the same adapter-level PrjItemVo, not its own BenefitVo, so the
            // callback cannot tell which row was tapped.
            itemView.findViewById<TextView>(R.id.tv_earn_haobei).setOnClickListener {
                itemClick.invoke(itemView.context, this@BenefitItemAdapter.it)
            }
            // 0：收起，1：展开
            var showState = 0
            // A staggered grid with one horizontal span acts as a single scrolling row. The
            // adapter is replaced on every bind, but the spacing decoration is added only while
            // none is present, because a recycled RecyclerView keeps its decorations and would
            // stack the spacing.
            itemView.findViewById<RecyclerView>(R.id.rv_pic).apply {
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                adapter = PicAdapter(ls)
                if (itemDecorationCount == 0) addItemDecoration(
                    HorizontalItemDecoration(
                        10,
                        itemView.context
                    )
                )
            }
            // A null name is shown as empty text.
            itemView.findViewById<TextView>(R.id.tv_item_name).text =
                if (benefitVo.benefitName.isNullOrEmpty()) "" else benefitVo.benefitName
            // Only the first parsed entry's type picks the layout. Type 1 or 3 shows every entry
            // through TextAdapter; any other type builds an image strip from that first entry
            // alone. When parsing yields an empty list, neither recycler is touched in this block.
            val list = JsonUtil.getBenefitList(benefitVo.content ?: "")
            if (list.isNotEmpty()) {
                val vo = list[0]
                if (vo.type == 1 || vo.type == 3) {
                    itemView.findViewById<RecyclerView>(R.id.img_recycler).visibility =
                        View.GONE
                    itemView.findViewById<RecyclerView>(R.id.recycler_text).apply {
                        layoutManager = LinearLayoutManager(itemView.context)
                        adapter = TextAdapter(list)

                    }


                } else {
                    itemView.findViewById<RecyclerView>(R.id.recycler_text).visibility =
                        View.GONE
                    itemView.findViewById<RecyclerView>(R.id.img_recycler).apply {
                        visibility = View.VISIBLE
                        layoutManager =
                            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)

                        if (itemDecorationCount == 0) addItemDecoration(
                            HorizontalItemDecoration(
                                10,
                                itemView.context
                            )
                        )
                        var pics = ArrayList<PicData>()
                        // Splitting on both the ASCII and the full-width comma lets
                        // "a.png，b.png,c.png" give three pictures; empty tokens are dropped.
                        val cList = (vo.content?: "").split(",", "，")
                        for (aa in cList) {
                            if (aa.isNotEmpty())
                                pics.add(PicData(aa))
                        }
                        adapter = PicAdapter(pics)
                        // The strip is made visible above and then hidden again when the first
                        // entry gives no picture names.
                        if (pics.isNullOrEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }


                    }
                }
            }

            // The two title blocks are reset to visible first, because only the type 4 branch
            // below hides them.
            itemView.findViewById<LinearLayout>(R.id.ll_content_title2).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.ll_content_title3).visibility = View.VISIBLE
            // Types 5 and 7 show the construction block. In every branch the ratio is multiplied
            // by 100 before DoubleUtils formats it and % is appended, so 0.15 becomes 15 scaled,
            // and a null ratio is shown as zero.
            if (benefitVo.type == 5 || benefitVo.type == 7) {
                itemView.findViewById<LinearLayout>(R.id.ll_construction).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_ratio).text =
                    DoubleUtils.doubleValue(benefitVo.ratio?.multiply(BigDecimal.valueOf(100))
                        ?: BigDecimal.ZERO) + "%"


            } else if (benefitVo.type == 4) {
                // Type 4 swaps the second and third title blocks for ll_content_title and also
                // shows the construction block.
                itemView.findViewById<LinearLayout>(R.id.ll_content_title).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_content_title2).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_content_title3).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_construction).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_ratio).text =
                    DoubleUtils.doubleValue(benefitVo.ratio?.multiply(BigDecimal.valueOf(100))
                        ?: BigDecimal.ZERO) + "%"
                Log.d("比列====", itemView.findViewById<TextView>(R.id.tv_ratio).text.toString())
            } else {
                itemView.findViewById<TextView>(R.id.tv_ratio).text =
                    DoubleUtils.doubleValue(benefitVo.ratio?.multiply(BigDecimal.valueOf(100))
                        ?: BigDecimal.ZERO) + "%"
                Log.d("比列====", itemView.findViewById<TextView>(R.id.tv_ratio).text.toString())
                // Types other than 4, 5 and 7 still fill the ratio text but hide its block.
                itemView.findViewById<LinearLayout>(R.id.ll_construction).visibility = View.GONE
            }
           // The period and exit year are written only for types 5 and 7; other rows leave these
           // two texts untouched.
           if ( benefitVo.type == 5 || benefitVo.type == 7){
               // Codes 5, 1, 2 and 3 map to daily, weekly, monthly and quarterly; any other value,
               // null included, maps to yearly.
               val period = when (benefitVo.sharePeriod) {
                   5 -> "每天"
                   1 -> "周度"
                   2 -> "月度"
                   3 -> "季度"
                   else -> "年度"
               }
               itemView.findViewById<TextView>(R.id.tv_share_period).text = period
               itemView.findViewById<TextView>(R.id.tv_exit_year).text = "${benefitVo.exitYear}年"
           }

            Log.d("比列====", itemView.findViewById<TextView>(R.id.tv_ratio).text.toString())
            // A new listener replaces the old one on each bind and captures this bind's showState,
            // ls and benefitVo. Each rebind therefore starts collapsed.
            itemView.findViewById<LinearLayout>(R.id.ll_isUnfold).apply {


                setOnClickListener {
                    // Expanding shows the text list. Collapsing hides only recycler_text and
                    // leaves the image strip, the picture strip and the money area visible in both
                    // states.
                    if (showState == 0) {
                        itemView.findViewById<TextView>(R.id.tv_isUnfold).text = "收起"
                        itemView.findViewById<ImageView>(R.id.iv_isUnfold).setImageResource(R.mipmap.icon_arrows_top)
                        itemView.findViewById<RelativeLayout>(R.id.rl_moeny_btn).visibility = View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.recycler_text).visibility = View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.img_recycler).visibility = View.VISIBLE
                        // The picture block still follows ls, so a row with no pictures stays
                        // hidden in both states.
                        itemView.findViewById<RelativeLayout>(R.id.rl_pic).visibility =
                            if (ls.isEmpty()) View.GONE else View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.rv_pic).visibility = View.VISIBLE

                        // Types 4, 5 and 7 keep the construction block visible in both states.
                        if (benefitVo.type == 4 || benefitVo.type == 5|| benefitVo.type == 7) {
                            itemView.findViewById<LinearLayout>(R.id.ll_construction).visibility =
                                View.VISIBLE
                        }

                        itemView.findViewById<LinearLayout>(R.id.rl_text).visibility = View.VISIBLE
                        showState = 1
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_isUnfold).text = "详情"
                        itemView.findViewById<ImageView>(R.id.iv_isUnfold).setImageResource(R.mipmap.icon_arrows_bootom)
                        itemView.findViewById<RelativeLayout>(R.id.rl_moeny_btn).visibility = View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.recycler_text).visibility = View.GONE
                        itemView.findViewById<RecyclerView>(R.id.img_recycler).visibility = View.VISIBLE
                        if (benefitVo.type == 4 || benefitVo.type == 5|| benefitVo.type == 7) {
                            itemView.findViewById<LinearLayout>(R.id.ll_construction).visibility =
                                View.VISIBLE
                        }

                        itemView.findViewById<LinearLayout>(R.id.rl_text).visibility = View.VISIBLE
                        itemView.findViewById<RelativeLayout>(R.id.rl_pic).visibility =
                            if (ls.isEmpty()) View.GONE else View.VISIBLE
                        itemView.findViewById<RecyclerView>(R.id.rv_pic).visibility = View.VISIBLE

                        showState = 0

                    }

                }
            }

            // A null appointmentMoney is shown as zero.
            itemView.findViewById<TextView>(R.id.tv_item_full).text =
                DoubleUtils.doubleValue(benefitVo.appointmentMoney ?: BigDecimal.ZERO)
            Log.d(
                "tv_item_full=====",
                itemView.findViewById<TextView>(R.id.tv_item_full).text.toString()
            )
            itemView.findViewById<TextView>(R.id.tv_remaining).apply {
                // num 0 means the quantity is unlimited. Otherwise the sold count is num minus
                // leftNum, so num 100 and leftNum 30 with unit 件 gives 已售70件/剩余30件.
                if (benefitVo.num != 0) {
                    val l = (benefitVo.num ?: 0) - (benefitVo.leftNum ?: 0)
                    text = "已售" + l + benefitVo.unitNameCn + "/" +
                            "剩余" + benefitVo.leftNum + benefitVo.unitNameCn
                } else {
                    text = "无限制"
                }


            }
            // Only the branch for isBuy() other than 1 attaches the payment click here. When
            // isBuy() is 1, the button shows buttonText and any earlier listener is cleared.
            if (benefitVo.isBuy == 1) {
                itemView.findViewById<TextView>(R.id.tv_support).text = benefitVo.buttonText
                // Clearing the listener matters because the holder may have carried the payment
                // listener from a row where isBuy was not 1.
                itemView.findViewById<TextView>(R.id.tv_support).setOnClickListener(null)
                itemView.findViewById<TextView>(R.id.tv_support).setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)
            } else {
                // Null or empty button text falls back to 支持.
                if (benefitVo.buttonText.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_support).text = "支持"
                } else {
                    itemView.findViewById<TextView>(R.id.tv_support).text = benefitVo.buttonText

                }
                itemView.findViewById<TextView>(R.id.tv_support).setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)
                itemView.findViewById<TextView>(R.id.tv_support).setOnClickListener {
                    // The whole BenefitVo travels as the benefit extra, so it must stay a type
                    // that putExtra accepts.
                    itemView.context.startActivity(Intent(itemView.context, ConfirmPaymentActivity::class.java).apply {
                        putExtra("benefit", benefitVo)
                    })
                }
            }

        }
    }

}
