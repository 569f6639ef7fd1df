/*
 * Renders each comment as one line of styled text in which the names are coloured blue and not
 * underlined. For each row, bind reads the CommentVo at the row's position and compares its
 * toUserName with the userName passed in to choose one of two text layouts. Row clicks go back to
 * the caller through itemCommentClick along with the row position.
 */
package cn.garberio.haobei.ui.adapter

import android.text.Spannable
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
import cn.garberio.haobei.pojo.CommentVo

/**
 * list is read by index on every bind, and its size is the item count. userName is the name each
 * reply target is checked against.
 */
class CommentItemItemAdapter (
    var list: ArrayList<CommentVo>,
    var userName: String,
    var itemCommentClick: (Int) -> Unit
) : RecyclerView.Adapter<CommentItemItemAdapter.RecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_item_comment, parent, false)
        return RecyclerViewHolder(view, itemCommentClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View, var itemCommentClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int){
            var commentVo = list[position]
            // A reply to someone other than the current user shows "A回复B:content"
            if (commentVo.toUserName!=userName && !commentVo.toUserName.isNullOrEmpty()){
                // Null names or content become empty strings, so the separators always stay in
                // place. For example, userName "ab" and toUserName "cdef" give "ab回复cdef:…". The
                // first span covers 0 to 2, and the second starts at 2 plus the two characters of
                // "回复", which is 4. It ends at 8, just before the colon.
                val spannableStringBuilder = SpannableStringBuilder(
                    "${commentVo.userName ?: ""}回复${commentVo.toUserName ?: ""}:${commentVo.content ?: ""}"
                )
                val firstStart = 0
                val firstEnd = firstStart + (commentVo.userName ?: "").length
                // This UnderlineSpan overrides updateDrawState only to colour the text with
                // R.color.blueFF6 and to switch the underline off.
                spannableStringBuilder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ofColor(itemView.context, R.color.blueFF6)
                        ds.isUnderlineText = false
                    }
                }, firstStart, spannableStringBuilder.indexOf(commentVo.userName ?: "") + (commentVo.userName ?: "").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val secondStart = firstEnd + "回复".length
                val secondEnd = secondStart + (commentVo.toUserName ?: "").length

                spannableStringBuilder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ofColor(itemView.context, R.color.blueFF6)
                        ds.isUnderlineText = false
                    }
                }, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                itemView.findViewById<TextView>(R.id.tv_item_content).text = spannableStringBuilder
            }else{
                val spannableStringBuilder = SpannableStringBuilder(
                    "${commentVo.userName ?: ""}:${commentVo.content ?: ""}"
                )
                val firstStart = 0
                val firstEnd = firstStart + (commentVo.userName ?: "").length
                spannableStringBuilder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ofColor(itemView.context, R.color.blueFF6)
                        ds.isUnderlineText = false
                    }
                }, firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.tv_item_content).text = spannableStringBuilder
            }
            // The listener is set again on each bind and reports the position the row was bound
            // at.
            itemView.setOnClickListener {
                itemCommentClick(position)
            }
        }

    }

}
