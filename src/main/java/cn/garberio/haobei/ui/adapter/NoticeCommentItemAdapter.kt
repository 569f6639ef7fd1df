/*
 * Lists comment-reply notices, each showing the sender's avatar, a line naming who replied to my
 * comment, and the message content. Row taps go back to the caller through the itemClick lambda
 * with the bound position. The lambda passes from the adapter into each holder when the holder is
 * created.
 */
package cn.garberio.haobei.ui.adapter

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.extention.ofColor
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.MessageVo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class NoticeCommentItemAdapter(var list: ArrayList<MessageVo>,
                               var itemClick:(position:Int)->Unit)
    :RecyclerView.Adapter<NoticeCommentItemAdapter.RecyclerViewHolder>(){
    /**
     * Hands the adapter's click callback to the holder. The holder's own itemClick property is the
     * one each row invokes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notice_comment,
                parent, false), itemClick)
    }

    override fun getItemCount()= list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (position: Int) -> Unit)
        : RecyclerView.ViewHolder(itemView){

        fun bind(position: Int){
            val vo = list[position]

            // Crops the avatar to a circle and shows the default avatar icon as a placeholder
            // while loading.
            val options = RequestOptions().circleCrop()
            options.placeholder(R.mipmap.icon_default_avatar)
            Glide.with(itemView.context).load(vo.fromUserAvatar).apply(options)
                .into(itemView.findViewById(R.id.iv_cover))
            var name = vo.fromUserName?:""
            // Builds the text as the sender name followed by a fixed suffix. For example, a name
            // "Li" gives a span from 2 to 9, which restyles only the seven-character suffix. A
            // null name becomes "", so the span runs from 0 to 7 and covers the whole text.
            val builder =
                SpannableStringBuilder("${name}回复了我的评论")
            // Subclasses UnderlineSpan only to override drawing. It paints the suffix grey_99 and
            // turns the underline off, leaving the name in the TextView's own style.
            val pressTextClick = object : UnderlineSpan(){
                override fun updateDrawState(ds: TextPaint) {
                    ds.apply {
                        color = itemView.context.ofColor(R.color.grey_99)
                        isUnderlineText = false
                    }
                }
            }

            builder.setSpan(
                pressTextClick, name.length, "${name}回复了我的评论".length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            itemView.findViewById<TextView>(R.id.item_name).text = builder

            itemView.findViewById<TextView>(R.id.item_content).text = vo.content?:""
            // The position is captured at bind time, so a tap reports the index the row had when
            // it was last bound.
            itemView.setOnClickListener {itemClick(position)  }

        }
    }
}
