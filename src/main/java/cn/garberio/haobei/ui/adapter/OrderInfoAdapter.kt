/*
 * Binds a list of orders into RecyclerView rows inflated from item_order, one row per entry in
 * OrderList. Each bind fills in the order number, the first product image, the amount paid, the
 * name, the benefit and the quantity. It then uses the order's status to choose the status label
 * and which action button is visible. Every action button, and the row's rl_details area, opens
 * OrderDetailActivity with the order id in the bundle under "id". No id is added when data.id is
 * null.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.ui.activity.OrderDetailActivity
import cn.garberio.haobei.utils.DoubleUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.parfoismeng.decimaltextviewlib.widget.DecimalTextView
import java.math.BigDecimal

/**
 * OrderList is read again on each bind and on each count, so after it is reassigned or changed the
 * adapter must be told through RecyclerView's notify methods before rows update.
 */
class OrderInfoAdapter(var OrderList: List<OrderListData>,var status: Int) :
    RecyclerView.Adapter<OrderInfoAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return OrderList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The row is always rebuilt from the list entry at this position, so nothing from the
            // view's earlier use is trusted except what the code below resets.
            val data: OrderListData = OrderList[position]

            itemView.findViewById<TextView>(R.id.tv_order_id).text = String.format(itemView.context.getString(R.string.order_id),(data.orderNum))
            // prjMainImage is split on commas and only the first piece is loaded; for example
            // "a.jpg,b.jpg" loads "a.jpg", and a null value becomes a single empty piece.
            var image=(data.prjMainImage?:"").split(",")[0]
            Glide.with(itemView.context).load(image).into(itemView.findViewById<RoundedImageView>(R.id.iv_product_logo))
            // A null payMoney is formatted as zero, so the paid field is never left with a stale
            // amount from a recycled row.
            itemView.findViewById<DecimalTextView>(R.id.tv_actually_paid_money).text = (DoubleUtils.doubleValue(data.payMoney?: BigDecimal.ZERO))
            itemView.findViewById<TextView>(R.id.tv_name).text = (data.prjName.toString())
            itemView.findViewById<TextView>(R.id.tv_info).text = (data.benefitName)
            itemView.findViewById<TextView>(R.id.tv_num).text = String.format(itemView.context.getString(R.string.num),(data.num))
            // Rows are recycled, so these buttons are hidden on every bind and shown again
            // only by the status branch that needs them.
            itemView.findViewById<TextView>(R.id.tv_upload_certificate).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.tv_refunded).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.tv_evaluate).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.tv_evaluate2).visibility=View.GONE
            itemView.findViewById<TextView>(R.id.tv_look_details).visibility=View.GONE
            // Only statuses 0, 1, 3 and 4 have branches. Any other value, such as 2, leaves
            // tv_status_content and tv_payment as a previous bind set them on this recycled row,
            // while the five buttons above stay hidden.
            when (data.status){
                // Status 0 is awaiting payment. A non-null orderBank swaps the pay button for the
                // certificate button.
                0->{ itemView.findViewById<TextView>(R.id.tv_status_content).text="待付款"
                    if (data.orderBank!=null){
                        itemView.findViewById<TextView>(R.id.tv_payment).visibility=View.GONE
                        itemView.findViewById<TextView>(R.id.tv_upload_certificate).visibility=View.VISIBLE
                        // The label comes from orderBank.status: 0 gives "上传凭证", 3 gives "重新上传",
                        // and any other value gives "查看凭证". All three open the same detail page.
                        if (data.orderBank?.status==0) itemView.findViewById<TextView>(R.id.tv_upload_certificate).text="上传凭证"
                        else if (data.orderBank?.status==3) itemView.findViewById<TextView>(R.id.tv_upload_certificate).text="重新上传"
                        else itemView.findViewById<TextView>(R.id.tv_upload_certificate).text="查看凭证"
                    }else  itemView.findViewById<TextView>(R.id.tv_payment).visibility=View.VISIBLE
                    // This listener is attached even when orderBank is null; the button is then
                    // GONE, so it cannot be clicked.
                    itemView.findViewById<TextView>(R.id.tv_upload_certificate).setOnClickListener{
                        // The cast assumes the row's context is an Activity and throws a
                        // ClassCastException if the adapter is attached under any other context.
                        CommonUtil.startActivity(
                            itemView.context as Activity, it,
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                    itemView.findViewById<TextView>(R.id.tv_payment).setOnClickListener{
                        CommonUtil.startActivity(
                            itemView.context as Activity, it,
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                }
                // Status 1 is awaiting shipment; only the look-details button is shown.
                1->{    itemView.findViewById<TextView>(R.id.tv_payment).visibility=View.GONE
                    itemView.findViewById<TextView>(R.id.tv_look_details).visibility=View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_status_content).text="待发货"
                    itemView.findViewById<TextView>(R.id.tv_look_details).setOnClickListener{
                        CommonUtil.startActivity(
                            itemView.context as Activity, it,
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                }
                3->{
                    itemView.findViewById<TextView>(R.id.tv_payment).visibility=View.GONE
                    itemView.findViewById<TextView>(R.id.tv_status_content).text="已完成"
                    // When isEvaluate is 0, tv_evaluate is shown. Any other value shows
                    // tv_evaluate2. Exactly one of the pair is visible, and both open the same
                    // detail page.
                    if (data.isEvaluate==0){
                        itemView.findViewById<TextView>(R.id.tv_evaluate).visibility=View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_evaluate2).visibility=View.GONE
                    }else{
                        itemView.findViewById<TextView>(R.id.tv_evaluate2).visibility=View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_evaluate).visibility=View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.tv_evaluate).setOnClickListener{
                        CommonUtil.startActivity(
                            itemView.context as Activity, it,
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                    itemView.findViewById<TextView>(R.id.tv_evaluate2).setOnClickListener{
                        CommonUtil.startActivity(
                            itemView.context as Activity, it,
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                }
                // Status 4 is refunded. The evaluate buttons were already hidden at the top of
                // bind, so the refunded button is the only action shown.
                4->{
                    itemView.findViewById<TextView>(R.id.tv_payment).visibility=View.GONE
                    itemView.findViewById<TextView>(R.id.tv_evaluate2).visibility=View.GONE
                    itemView.findViewById<TextView>(R.id.tv_evaluate).visibility=View.GONE
                    itemView.findViewById<TextView>(R.id.tv_refunded).visibility=View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_status_content).text="已退款"
                   itemView.findViewById<TextView>(R.id.tv_refunded).setOnClickListener{
                        // The refunded view is looked up again instead of using the click's view
                        // argument; both refer to the same button.
                        CommonUtil.startActivity(
                            itemView.context as Activity, itemView.findViewById(R.id.tv_refunded),
                            OrderDetailActivity::class.java,
                            Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
                    }
                }
            }
            // The details area gets its listener on every bind, including statuses with no branch,
            // so every row can open its order. The whole row view is passed instead of the clicked
            // area.
            itemView.findViewById<RelativeLayout>(R.id.rl_details).setOnClickListener{
                CommonUtil.startActivity(
                    itemView.context as Activity, itemView,
                    OrderDetailActivity::class.java,
                    Bundle().apply { data.id?.let { it1 -> putInt("id", it1) } })
            }
        }
    }
}
