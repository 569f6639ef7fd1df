/*
 * Shows one row per URL in pictureUrls, with no upload slot. A tap on a row's iv_select image
 * passes that row's position to itemSelect. The adapter never changes the list itself, so the
 * caller reacts to the selection and updates the adapter.
 */
package cn.garberio.haobei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R

import com.bumptech.glide.Glide

class CertificationItemAdapter2(private val pictureUrls: MutableList<String>,
var itemSelect : (Int) ->Unit) :
        RecyclerView.Adapter<CertificationItemAdapter2.CentificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CentificationViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_certification_picture, parent, false)
        return CentificationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CentificationViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The item count matches the list exactly, unlike the first certification adapter, which adds
     * an upload tile.
     */
    override fun getItemCount(): Int = pictureUrls.size

    inner class CentificationViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        fun bind(position: Int) {
            if (position < pictureUrls.size) {
                // Only the whole row is made non-clickable. The iv_select child below still
                // receives its own taps.
                itemView.isClickable = false
                Glide.with(itemView)
                        .load(pictureUrls[position])
                        .into(itemView.findViewById<ImageView>(R.id.ri_picture))
            }
            // The listener is re-set on every bind, so a recycled row's select icon reports its
            // current position.
            itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener{
                itemSelect(position)
            }
        }

    }

}
