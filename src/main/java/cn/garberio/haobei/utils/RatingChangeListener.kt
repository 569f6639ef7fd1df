/*
 * Copies each rating change into the shared IntRef as a whole number, truncating toward zero, e.g.
 * 3.5 stores 3.
 */
package cn.garberio.haobei.utils

import com.hedgehog.ratingbar.RatingBar

import kotlin.jvm.internal.Ref

class RatingChangeListener(private val score:Ref.IntRef):RatingBar.OnRatingChangeListener{
    override fun onRatingChange(RatingCount: Float) {
        score.element=RatingCount.toInt()
    }
}
