/*
 * Shows the chosen certification pictures from pictureUrls, followed by an upload tile while there
 * are fewer than five. Tapping the tile opens a PictureSelector gallery for images with request
 * code 2000, so the host Activity receives the result. The adapter only reads pictureUrls. Adding
 * the selected pictures to the list and refreshing the adapter is left to the caller.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.ui.widget.GlideEngine

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class CertificationItemAdapter(private val pictureUrls: MutableList<String>) :
    RecyclerView.Adapter<CertificationItemAdapter.CentificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CentificationViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_certification_picture, parent, false)
        return CentificationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CentificationViewHolder, position: Int) {
        holder.bind(position)
    }

    // Up to 5 pictures; an extra "add" slot is shown until the limit is reached
    override fun getItemCount(): Int = if (pictureUrls.size == 5) pictureUrls.size else pictureUrls.size + 1

    inner class CentificationViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        fun bind(position: Int) {
            // Positions past the last URL are the upload tile. For example, 3 URLs give 4 items,
            // and position 3 shows the upload icon.
            if (position >= pictureUrls.size) {
                itemView.isClickable = true
                Glide.with(itemView)
                    .load(R.mipmap.icon_upload_picture)
                    .into(itemView.findViewById<ImageView>(R.id.ri_picture))
                itemView.setOnClickListener {
                    // The row's context is cast to Activity, so the RecyclerView must be inflated
                    // from an Activity context or this cast throws.
                    PictureSelector
                        .create(itemView.context as Activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.custom_picture_default_style)
                        .enableCrop(false)
                        .isDragFrame(false)
                        .circleDimmedLayer(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        // multiple selection
                        .selectionMode(2)
                        .forResult(2000)
                }
            } else {
                // A view recycled from the upload tile keeps its old click listener. Clearing
                // isClickable stops taps on a picture from opening the gallery.
                itemView.isClickable = false
                Glide.with(itemView)
                    .load(pictureUrls[position])
                    .into(itemView.findViewById<ImageView>(R.id.ri_picture))
            }
        }

    }

}
