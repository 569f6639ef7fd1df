/*
 * Binds a list of sponsor projects into RecyclerView rows. Each row shows a cover image, title,
 * join count, progress bar and percentage label, plus either a live countdown or a funded state,
 * and tapping a row opens the details screen with the item id. Each view holder owns one RxJava
 * interval subscription that updates the countdown on the main thread. Binding and detaching from
 * the window dispose it, and reattaching restarts it from the stored end time.
 */
package cn.garberio.haobei.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.SponsorProjectDataItem
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.item_initiator_info.view.*

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class SponsorAdapter(var sponsorList: MutableList<SponsorProjectDataItem>): RecyclerView.Adapter<SponsorAdapter.RecyclerViewHolder>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
		return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_initiator_info, parent, false))
	}

	override fun getItemCount(): Int = sponsorList.size

	override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
		holder.bind(position)
	}

	inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var mDisposable: Disposable? = null
		/**
		 * End time the countdown targets; 0 means no countdown, so reattaching starts nothing.
		 */
		private var mEndTime: Long = 0L

		init {
			itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(v: View) {
					// The check is true when the subscription is null or already disposed, so a
					// live ticker is never duplicated.
					if (mEndTime != 0L && mDisposable?.isDisposed != false) minterval(mEndTime, itemView.tv_days)
				}

				override fun onViewDetachedFromWindow(v: View) {
					dimiss()
				}
			})
		}

		fun bind(position: Int) {
			// A recycled holder must stop the previous item's ticker and forget its end time
			// before showing a new item.
			dimiss()
			mEndTime = 0L
			with(itemView) {
				val item = sponsorList[position]
				// Uses the first of the comma-separated image URLs, or an empty path when there is
				// none.
				val url = (item?.mainImageUrl?.split(","))?.get(0) ?: ""
				Glide.with(context).load(CommonUtils.getImagePath(context, url)).into(iv_cover)
				tv_title.text = item.name
				tv_join_num.text = "${item.joinNum ?: 0}人"
				var mTime: Long? = null
				var progress: Double = 0.0
				item.endTime?.let {
					mTime = it - System.currentTimeMillis()
					tv_time_name.text = "拼团进度"
					// A future end time starts the countdown; a past one shows the funded
					// percentage in tv_days instead.
					if ((mTime ?: 0) > 0) {
						minterval(it, tv_days)
						tv_time_name.text = "剩余时间"
					} else {
						if ((item.target ?: 0.0) > 0) {
							progress = if ((item.balance ?: 0.0) > (item.target ?: 0.0)) 1.0
							else (item.balance ?: 0.0) / (item.target ?: 0.0)
							// Example: balance 3, target 8 gives 37.5, which rounds half up to
							// "38%".
							tv_days.text = "${BigDecimal(((item.balance ?: 0.0) / (item.target ?: 0.0) * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%"
							// The bar never shows less than 10 so small progress stays visible.
							if (progress < 0.1) progress_bar.progress = (100 * 0.1).toInt()
							else progress_bar.progress = (100 * progress).toInt()
						} else {
							progress = 1.0
							tv_days.text = "已完成"
							progress_bar.progress = (100 * progress).toInt()
						}
					}
				}
				tv_num.text = "已拼${item?.balance?.toInt()}/${item?.target?.toInt()}份"
				// Recomputes the bar for every item, overriding the value set in the end-time
				// branch. The label is not capped, so balance 12 and target 10 shows "120%" with a
				// full bar.
				if ((item.target ?: 0.0) > 0) {
					progress = if ((item.balance ?: 0.0) > (item.target ?: 0.0)) 1.0
					else (item.balance ?: 0.0) / (item.target ?: 0.0)
					tv_progress.text = "${BigDecimal(((item.balance ?: 0.0) / (item.target ?: 0.0) * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%"
					if (progress < 0.1) progress_bar.progress = (100 * 0.1).toInt()
					else progress_bar.progress = (100 * progress).toInt()
				} else {
					progress = 1.0
					tv_progress.text = "100%"
					progress_bar.progress = (100 * progress).toInt()
				}
				// Posted so the widths are measured before the label is shifted toward the end of
				// the filled part.
				fl_progress.post {
					if (((fl_progress.width - tv_progress.width) < fl_progress.width * progress)) {
						//偏移到右侧
						fl_progress.scrollX = -(fl_progress.width / 2)
					} else if (progress < 0.1) {
						fl_progress.scrollX = -((fl_progress.width * 0.1 - tv_progress.width) / 2).toInt()
					} else {
						// A negative scrollX moves the content right. Example: width 400, label
						// 60, progress 0.5 gives scrollX -70.
						fl_progress.scrollX = -((fl_progress.width * progress - tv_progress.width) / 2).toInt()
					}
				}
				setOnClickListener {
					CommonUtil.startActivity(context as Activity, it, ProjectDetailsActivity::class.java, Bundle().apply { putInt("id", item.id ?: 0) })
				}
			}
		}

		fun minterval(offerEndTime: Long, textView: TextView) {
			dimiss()
			mEndTime = offerEndTime
			if (offerEndTime == 0L) return
			// Ticks every 10 ms; on an error the handler calls minterval again, which disposes and
			// resubscribes.
			mDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({
						textView.text = DateFormatter.getDayTimem2(offerEndTime - System.currentTimeMillis())
					}, { minterval(offerEndTime, textView) })
		}

		/**
		 * Only disposes; the field keeps the disposed reference, which is why the attach listener
		 * checks isDisposed.
		 */
		fun dimiss() {
			if (mDisposable != null) {
				mDisposable?.dispose()
			}
		}
	}

}
