/*
 * Binds a list of PrjItemVo rows to a RecyclerView, choosing between two row layouts by each
 * item's isShowTime flag. Rows with isShowTime == 1 get the item_prj holder, which can show an
 * author, a funding progress bar and a live countdown; all other rows get the simpler item_prj_2
 * holder. Both holders report taps by passing the bound adapter position to the itemClick lambda.
 * Only the item_prj holder owns an Rx timer, which bind and onViewRecycled dispose so an old
 * countdown never writes into a view reused for another row.
 */
package cn.garberio.haobei.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.item_prj.view.*
import kotlinx.android.synthetic.main.item_prj_2.view.tv_description
import kotlinx.android.synthetic.main.item_prj_2.view.tv_online_time

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PrjItem2Adapter(var list: ArrayList<PrjItemVo>, var itemClick: (index: Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; getItemViewType hands these to onCreateViewHolder, which must pick the same
     * layout for the same code.
     */
    private var ITEM_VIEW_1 = 1
    private var ITEM_VIEW_2 = 2

    /**
     * Any viewType other than ITEM_VIEW_1 falls through to the item_prj_2 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == ITEM_VIEW_1){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_prj, parent, false)
            RecyclerViewHolder(view,itemClick)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_prj_2, parent, false)
            RecyclerViewHolder2(view,itemClick)
        }

    }

    override fun getItemCount() = list.size

    /**
     * Dispatches by holder class, so each holder reads list[position] itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecyclerViewHolder -> holder.bind(position)
            is RecyclerViewHolder2 -> holder.bind(position)
        }

    }

    /**
     * Stopping the interval here keeps a running countdown from updating tv_days after this view
     * has been handed to another row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RecyclerViewHolder) {
            holder.mDisposable?.dispose()
            holder.mDisposable = null
        }
    }

    /**
     * Any isShowTime other than 1, for example 0, yields ITEM_VIEW_2.
     */
    override fun getItemViewType(position: Int): Int {
        if(list[position].isShowTime == 1){
            return ITEM_VIEW_1;
        }
        return ITEM_VIEW_2;
    }

    inner class RecyclerViewHolder2(itemView: View, var itemClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val vo = list[position]
            //封面
            Glide.with(itemView.context).load(CommonUtils.getImagePath(itemView.context,vo.mainImageUrl?:""))
                    .apply(RequestOptions().centerCrop())
                    .into(itemView.iv_cover)

            itemView.tv_title.text = vo.name?:""
            itemView.tv_description.text = vo.name?:""

            if(vo.isShowTime == 1){
                itemView.tv_online_time.text = "上线时间${DateFormatter.getShortTime2(vo.startTime!!)}·${vo.collectNum}人关注"
            }else{
                itemView.tv_online_time.text = "上线时间待公布·${vo.collectNum}人关注"
            }

            // The lambda captures the position given to bind, not a position read when the tap
            // happens.
            itemView.setOnClickListener {
                itemClick.invoke(position)
            }
        }
    }

    inner class RecyclerViewHolder(itemView: View, var itemClick: (index: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the countdown subscription started by minterval; it stays null when no countdown
         * is running.
         */
        var mDisposable:Disposable? = null

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // minterval overwrites mDisposable, so the previous row's timer must be stopped first
            // or it would keep writing to tv_days.
            mDisposable?.dispose()
            mDisposable = null
            // For the cover only the first comma-separated entry of mainImageUrl is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg"; null becomes an empty path.
            val vo = list[position]
            //封面
            Glide.with(itemView.context).load(CommonUtils.getImagePath(itemView.context,(vo.mainImageUrl?:"").split(",")[0]))
                    .apply(RequestOptions().centerCrop())
                    .into(itemView.iv_cover)

            //用户信息
            if(vo.isShowCreate != 0){
                // The author block is shown for any isShowCreate other than 0.
                itemView.ll_show_user.visibility = View.VISIBLE
                val options = RequestOptions().circleCrop()
                options.placeholder(R.mipmap.icon_default_avatar)
                Glide.with(itemView.context)
                        .load(vo.userAvatar)
                        .apply(options)
                        .into(itemView.iv_author)
                itemView.tv_author.text = vo.userName?:""
            }else{
                itemView.ll_show_user.visibility = View.GONE
            }

            itemView.tv_title.text = vo.name?:""
            if(vo.isShowProgress != 0){
                itemView.ll_show_progress.visibility = View.VISIBLE

                CommonUtils.getIntDouble(vo.balance)
                CommonUtils.getIntDouble(vo.balance)
                itemView.tv_num.text = "已拼${vo.balance}/${vo.target}份"
                itemView.tv_join_num.text = "${vo.joinNum?:0}人"
                var fRatio:Double = 0.0
                // Milliseconds left until endTime, or null when endTime is null.
                val endTimeTemp = vo.endTime?.minus(System.currentTimeMillis())
                itemView.tv_time_name.text = "拼团进度"
                itemView.tv_days.text = ""
                // When endTime is null, this whole block is skipped, so tv_time_name and tv_days
                // keep the values set just above.
                endTimeTemp?.let {
                    // A positive remaining time starts the countdown; otherwise tv_days shows the
                    // fill percentage, e.g. balance 3 of target 12 gives 25% and bar 25, while 0.5
                    // of 10 shows 5% with the bar raised to 10.
                    if(it > 0 ){
                        minterval(vo.endTime?:0L,itemView.tv_days)
                        itemView.tv_time_name.text = "剩余时间"
                    }else{
                        if( vo.target?:0.0 > 0 ){
                            fRatio = if(vo.balance?:0.0 > vo.target?:0.0) 1.0 else ((vo.balance?:0.0) / (vo.target?:0.0))
                            // The percentage goes through a string into BigDecimal and is rounded
                            // half up to a whole number, e.g. 33.33 becomes 33; balance above
                            // target is not capped here, so 15 of 10 shows 150%.
                            itemView.tv_days.text = "${((vo.balance?:0.0) / (vo.target?:0.0)*100).toString().toBigDecimal().setScale(0, BigDecimal.ROUND_HALF_UP)}%"
                            if(fRatio < 0.1){
                                itemView.progress_bar.progress = 10
                            }else{
                                itemView.progress_bar.progress = (fRatio * 100).toInt()
                            }
                        }else{
                            fRatio = 1.0
                            itemView.tv_days.text = "已完成"
                            itemView.progress_bar.progress = (fRatio*100).toInt()
                        }
                    }
                }

                // Replaces the text from above with values truncated to Int, e.g. 2.7 shows as 2.
                itemView.tv_num.text = "已拼${vo.balance?.toInt()}/${vo.target?.toInt()}份"
                // Recomputes fRatio for tv_progress whether or not the countdown started; a target
                // of zero, negative or null shows 100%.
                fRatio = if( vo.target?:0.0 > 0 ){
                    fRatio = if(vo.balance?:0.0 > vo.target?:0.0) 1.0 else ((vo.balance?:0.0) / (vo.target?:0.0))
                    itemView.tv_progress.text = "${((vo.balance?:0.0) / (vo.target?:0.0)*100).toString().toBigDecimal().setScale(0, BigDecimal.ROUND_HALF_UP)}%"
                    if(fRatio < 0.1){
                        itemView.progress_bar.progress = 10
                    }else{
                        itemView.progress_bar.progress = (fRatio * 100).toInt()
                    }
                    fRatio
                }else{
                    fRatio = 1.0
                    itemView.tv_progress.text = "100%"
                    itemView.progress_bar.progress = (fRatio*100).toInt()
                    fRatio
                }

                // This assignment runs last, so the bar ends at the unclamped fRatio*100,
                // replacing the minimum of 10 set in the branches above.
                itemView.progress_bar.progress = (fRatio*100).toInt()
                // Posted so it runs after layout, when both widths are measured; a negative
                // scrollX shifts fl_progress content right. Example: width 400, label 60, ratio
                // 0.5: 340 < 200 fails, so scrollX = -((200-60)/2) = -70; at ratio 0.9, 340 < 360
                // holds and scrollX = -200.
                itemView.fl_progress.post{
                    val wLayout = itemView.fl_progress.width

                    val wProgress = itemView.tv_progress.width
                    if( wLayout - wProgress < wLayout * fRatio){
                        itemView.fl_progress.scrollX = -(itemView.fl_progress.width/2)
                    }else if(fRatio < 0.1){
                        itemView.fl_progress.scrollX = -( (itemView.fl_progress.width * 0.1 - itemView.tv_progress.width)/2).toInt()
                    }else{
                        itemView.fl_progress.scrollX = -( (itemView.fl_progress.width * fRatio - itemView.tv_progress.width)/2).toInt()
                    }
                }
            }else{
                itemView.ll_show_progress.visibility = View.GONE
            }

            itemView.setOnClickListener {
                itemClick.invoke(position)
            }
        }

        //设置一个定时器，每10毫秒执行一次，更新textView中的剩余时间
        fun minterval(offerEndTime: Long,textView: TextView){
            // A zero end time starts no timer and leaves mDisposable unchanged.
            if(offerEndTime == 0L){
                return
            }
            // Ticks every 10 ms on the main thread, each time formatting the milliseconds left
            // until offerEndTime into textView; it keeps ticking until disposed.
            mDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                val dayTimeM2 = DateFormatter.getDayTimem2(offerEndTime - System.currentTimeMillis())
                                textView.text = dayTimeM2
                            },
                            {
                                // On error the countdown restarts through a new call, which stores
                                // a new subscription in mDisposable.
                                minterval(offerEndTime,textView)
                            }
                    )
        }
    }
}
