/*
 * Shows collection items as rows with a cover, title, join count, share count, a progress bar
 * whose percentage label follows the bar's end, and a live countdown to the item's end time.
 * Tapping a row opens ProjectDetailsActivity with the item id. Each holder keeps one RxJava
 * interval subscription in mDisposable. bind replaces it through minterval, detaching from the
 * window disposes it, and attaching starts it again only when it was disposed and the holder still
 * has an adapter position.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal

class InitiatorInfoAdapter(var supportList: List<UserCollectionItem>) :
    RecyclerView.Adapter<InitiatorInfoAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_initiator_info, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return supportList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null until minterval first subscribes; an end time of 0 leaves the value as it was.
         */
        var mDisposable: Disposable? = null

        // The countdown stops while the row is off the window, also when the screen goes away,
        // and starts again when the row comes back.
        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val position = adapterPosition
                    // A null subscription, or one still running, is not restarted here; a null end
                    // time becomes 0, which minterval ignores.
                    if (mDisposable?.isDisposed == true && position != RecyclerView.NO_POSITION) {
                        minterval(supportList[position].endTime ?: 0L, itemView.findViewById(R.id.tv_days))
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    mDisposable?.dispose()
                }
            })
        }

        fun bind(position: Int) {
            val item = supportList[position]
            Glide.with(itemView.context)
                .load(CommonUtils.getImagePath(itemView.context, item.mainImageUrl ?: ""))
                .into(itemView.findViewById<ImageView>(R.id.iv_cover))
            itemView.findViewById<TextView>(R.id.tv_title).text = item.description
            var progress = 0.0
            itemView.findViewById<TextView>(R.id.tv_join_num).text = "${item.joinNum ?: 0}人"
            minterval(item.endTime ?: 0L, itemView.findViewById<TextView>(R.id.tv_days))
            itemView.findViewById<TextView>(R.id.tv_num).text = "已拼${item.balance?.toInt()}/${item.target?.toInt()}份"
            // Bar fraction kept within 0 to 1: balance 3 of target 4 gives 0.75, balance 5 of 4 is
            // capped at 1.0, and a target of 0 or null counts as full.
            progress = if (item.target ?: 0.0 > 0) {
                if (item.balance ?: 0.0 > item.target ?: 0.0) 1.0 else (item.balance
                    ?: 0.0) / (item.target ?: 0.0)
            } else {
                1.0
            }
            // The label uses the uncapped ratio and rounds half up, so 2 of 3 shows 67% and 5 of 4
            // shows 125%, while the bar stops at full.
            if (item?.target ?: 0.0 > 0) {
                itemView.findViewById<TextView>(R.id.tv_progress).text =
                    "${BigDecimal(((item?.balance ?: 0.0) / (item?.target ?: 0.0) * 100).toString()).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    )}%"
                // Anything under a tenth is drawn as 10 so a small share still shows on the bar;
                // 0.05 gives 10.
                if (progress < 0.1) {
                    itemView.findViewById<ProgressBar>(R.id.progress_bar).progress = 10
                } else {
                    itemView.findViewById<ProgressBar>(R.id.progress_bar).progress =
                        (progress * 100).toInt()
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_progress).text =
                    "100%"
                itemView.findViewById<ProgressBar>(R.id.progress_bar).progress = (1.0 * 100).toInt()
            }
            // Shift the percentage label so it follows the end of the progress bar
            itemView.findViewById<FrameLayout>(R.id.fl_progress).post {
                // Runs after layout so the widths are known. With frame width 400 and label width
                // 60, progress 0.5 gives 340 < 200, false, so the label is centred on the filled
                // part with scrollX -((200-60)/2) = -70; progress 0.9 gives 340 < 360, true, so
                // scrollX is -200.
                if ((itemView.findViewById<FrameLayout>(R.id.fl_progress).width - itemView.findViewById<TextView>(
                        R.id.tv_progress
                    ).width) < itemView.findViewById<FrameLayout>(
                        R.id.fl_progress
                    ).width * progress
                ) {
                    itemView.findViewById<FrameLayout>(R.id.fl_progress).scrollX =
                        -(itemView.findViewById<FrameLayout>(
                            R.id.fl_progress
                        ).width / 2)
                } else {
                    // Uses the same 0.1 floor as the bar, so the label centres on the drawn
                    // minimum of the bar rather than the real fraction.
                    if (progress < 0.1) {
                        itemView.findViewById<FrameLayout>(R.id.fl_progress).scrollX =
                            -((itemView.findViewById<FrameLayout>(
                                R.id.fl_progress
                            ).width * (0.1) - itemView.findViewById<TextView>(R.id.tv_progress).width) / 2).toInt()
                    } else {
                        itemView.findViewById<FrameLayout>(R.id.fl_progress).scrollX =
                            -((itemView.findViewById<FrameLayout>(
                                R.id.fl_progress
                            ).width * progress - itemView.findViewById<TextView>(R.id.tv_progress).width) / 2).toInt()
                    }
                }
            }

            itemView.setOnClickListener {
                val bundle = Bundle()
                // A null id is sent as 0.
                bundle.putInt("id",item.id ?: 0)
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    it,
                    ProjectDetailsActivity::class.java,
                    bundle
                )
            }
        }

        /**
         * Starts the countdown for one row. It first disposes any subscription the holder already
         * has, does nothing more for an end time of 0, and otherwise subscribes a new interval.
         */
        fun minterval(offerEndTime: Long, textView: TextView) {
            // A recycled holder must stop the countdown of its previous item
            mDisposable?.dispose()
            if (offerEndTime == 0L) return
            // Ticks every 10 ms. Each tick works out the remaining time from the wall clock, so
            // missed ticks cause no drift. Results are delivered on the main thread because they
            // write to the view.
            mDisposable = Observable.interval(10, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val day =
                        DateFormatter.getDayTimem2(offerEndTime - System.currentTimeMillis())
                    textView.text = day
                }, {
                    // On error the countdown starts again through this same method, which disposes
                    // the failed subscription first.
                    minterval(offerEndTime, textView)
                })
        }
    }
}
