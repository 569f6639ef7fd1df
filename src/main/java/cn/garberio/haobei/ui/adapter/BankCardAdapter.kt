/*
 * Lists bank cards to pick from, each row showing the bank name and card number. Tapping a row
 * returns that card to the starting activity and closes the screen. Rows come from item_bank_card
 * and are filled by bind from bankList.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.BankCardData

class BankCardAdapter(var bankList: List<BankCardData>) :
    RecyclerView.Adapter<BankCardAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = bankList[position]
            itemView.run {
                // A null bank name hides its text view. Otherwise the view is made visible again,
                // because a recycled row may have been hidden for an earlier card.
                if (data.bankName == null) {
                    findViewById<TextView>(R.id.tv_bank_name).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_bank_name).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_bank_name).text = data.bankName
                }
                if (data.bankCardNo == null) {
                    findViewById<TextView>(R.id.tv_bank_num).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_bank_num).text = data.bankCardNo
                }

                // A tap sets the card as the activity's result with RESULT_OK and finishes it. The
                // row's context must be an Activity, or the cast throws ClassCastException.
                setOnClickListener {
                    // 传递值
                    val intent = Intent()
                    val bundle = Bundle()
                    // The card goes in as a Parcelable under the key "bankData", and the receiving
                    // side must read it back with that same key.
                    bundle.putParcelable("bankData", data)
                    intent.putExtras(bundle)
                    (context as Activity).setResult(Activity.RESULT_OK, intent)
                    (context as Activity).finish()
                }

            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bank_card, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bankList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
