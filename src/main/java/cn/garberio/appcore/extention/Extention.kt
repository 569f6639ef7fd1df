package cn.garberio.appcore.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

// Each pair below has an extension form and a plain form with the same JVM signature; the plain
// form carries a @JvmName.

/**
 * Works on an io thread and delivers on the main thread.
 */
fun <T> Flowable<T>.runOnMainThread(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("runOnMainThreadOf")
fun <T> runOnMainThread(f: Flowable<T>): Flowable<T> = f.runOnMainThread()

fun <T> Flowable<T>.subscribeX(onNext: Consumer<in T>, onError: Consumer<in Throwable>) =
    subscribe(onNext, onError)

@JvmName("subscribeXOf")
fun <T> subscribeX(f: Flowable<T>, onNext: Consumer<in T>, onError: Consumer<in Throwable>) =
    f.subscribeX(onNext, onError)

fun Context.ofColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("ofColorOf")
fun ofColor(ctx: Context, @ColorRes id: Int): Int = ctx.ofColor(id)

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(ctx: Context, dp: Float): Int = ctx.dp2px(dp)

fun ofScreenWidth(ctx: Context): Int = ctx.resources.displayMetrics.widthPixels

/**
 * Opens cls with the bundle as extras, scaling the new screen up from the view.
 */
fun Activity.startActivity(view: View, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
    ActivityCompat.startActivity(this, intent, options.toBundle())
}

@JvmName("startActivityOf")
fun startActivity(a: Activity, view: View, cls: Class<*>, bundle: Bundle? = null) =
    a.startActivity(view, cls, bundle)

fun getPhoneModel(): String = Build.MODEL

fun getPhoneRelease(): String = Build.VERSION.RELEASE
