/*
 * Shows orders as RecyclerView rows built from item_order, with the order number, the first
 * product image, the paid amount, the product name, the benefit name and the quantity. The row's
 * buttons and status text depend on the adapter-wide status chosen at construction. When status is
 * 2, the row shows confirm-receipt and view-details buttons. Confirm opens a dialog that gets the
 * presenter and the order id. Tapping view-details or the row opens OrderDetailActivity with the
 * id in a Bundle. OrderList and status are read at bind time, so changes show only for rows bound
 * again afterwards.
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
import cn.garberio.haobei.ui.presenter.UnReceiveOrderPresenter
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.ShowDialog

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.parfoismeng.decimaltextviewlib.widget.DecimalTextView

import java.math.BigDecimal

class UnReceiveOrderAdapter(
    var OrderList: List<OrderListData>,
    var status: Int,
    var mPresenter: UnReceiveOrderPresenter
)  : RecyclerView.Adapter<UnReceiveOrderAdapter.RecyclerViewHolder>(){
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order,parent,false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int = OrderList.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(position: Int){
            // The row is looked up by position in the current OrderList, so the list must not
            // shrink between a bind request and this call.
            val data = OrderList[position]
            //订单编号
            itemView.findViewById<TextView>(R.id.tv_order_id).text =
                String.format(itemView.context.getString(R.string.order_id),data.orderNum)
            //图片
            val prjMainImage = data.prjMainImage?.split(",")?.get(0)?:""
            // Only the first comma-separated piece of prjMainImage is loaded, so "a.jpg,b.jpg"
            // loads "a.jpg". A null field becomes an empty string before it reaches Glide.
            Glide.with(itemView.context).load(prjMainImage).into(itemView.findViewById<RoundedImageView>(R.id.iv_product_logo))
            //价格
            val payMoneyObj = data.payMoney ?: BigDecimal.ZERO
            // A null payMoney is shown as zero; the text comes from DoubleUtils.doubleValue.
            itemView.findViewById<DecimalTextView>(R.id.tv_actually_paid_money).text = DoubleUtils.doubleValue(payMoneyObj)
            itemView.findViewById<TextView>(R.id.tv_name).text = data.prjName.toString()
            itemView.findViewById<TextView>(R.id.tv_info).text = data.benefitName
            itemView.findViewById<TextView>(R.id.tv_num).text =
                String.format(itemView.context.getString(R.string.num),data.num)
            // Visibility and status text change only for status 2. For any other status nothing
            // here resets them, so a recycled row keeps what an earlier bind set.
            if (status == 2) {
                itemView.findViewById<TextView>(R.id.tv_payment).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_confirm_receipt).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_look_details).visibility = View.VISIBLE
                //订单状态
                itemView.findViewById<TextView>(R.id.tv_status_content).text = "待收货"
                //查看详情
                itemView.findViewById<TextView>(R.id.tv_look_details).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View) {
                        val bundle = Bundle()
                        // The id is added only when it is non-null, so a missing id leaves the
                        // Bundle with no "id" key.
                        data.id?.let { bundle.putInt("id", it) }
                        // The context must be an Activity for this cast to succeed; the tapped
                        // button is passed as the view.
                        CommonUtil.startActivity(itemView.context as Activity, v,OrderDetailActivity::class.java,bundle )
                    }
                })
                //确认收货
                itemView.findViewById<TextView>(R.id.tv_confirm_receipt).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // A null id is sent to the dialog as 0, along with the fixed 0 argument
                        // and the presenter that handles the confirmation.
                        ShowDialog.showConfirmProductOrderListDialog(itemView.context, 0,mPresenter,data.id ?: 0)
                    }
                })
            }

            // This listener is set for every status and replaced on each bind, so a recycled
            // holder always opens the order it currently shows.
            itemView.findViewById<RelativeLayout>(R.id.rl_details).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val bundle = Bundle()
                    data.id?.let { bundle.putInt("id", it) }
                    // Unlike the details button, this passes the whole row view rather than the
                    // clicked view.
                    CommonUtil.startActivity(itemView.context as Activity, itemView,OrderDetailActivity::class.java,bundle )
                }
            })
        }
    }
}
