/*
 * Base for screens that inflate a layout, register with GenApp, let subclasses inject and build
 * their views, and route MvpView state calls to a LoadService page switcher. A subclass must
 * supply contentViewId, onActivityInject and initViews; onCreate calls them in that order after
 * the status bar is set. State calls such as onPageEmpty or onDataError do nothing until
 * ofLoadingArea has registered a load area, because each one goes through the nullable
 * mBaseLoadService. onDestroy undoes the setup: it unregisters from GenApp, dismisses any post
 * dialog and detaches the presenter given to setPresenter.
 */
package cn.garberio.appcore.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import cn.garberio.appcore.R
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.load.callback.AddressEmptyCallback
import cn.garberio.appcore.load.callback.BuyListEmptyCallback
import cn.garberio.appcore.load.callback.Callback
import cn.garberio.appcore.load.callback.EmptyCallback
import cn.garberio.appcore.load.callback.ErrorCallback
import cn.garberio.appcore.load.callback.GoodsEmptyCallback
import cn.garberio.appcore.load.callback.InquiryEmptyCallback
import cn.garberio.appcore.load.callback.InquiryOrderEmptyCallback
import cn.garberio.appcore.load.callback.LoadingCallback
import cn.garberio.appcore.load.callback.MessageEmptyCallback
import cn.garberio.appcore.load.callback.SupplierEmptyCallback
import cn.garberio.appcore.load.callback.TimeoutCallback
import cn.garberio.appcore.load.core.LoadService
import cn.garberio.appcore.load.core.Loader
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.progress.PostDialog

abstract class BaseActivity : AppCompatActivity(), MvpView, View.OnClickListener {
    @get:LayoutRes
    protected abstract val contentViewId: Int
    protected lateinit var mRootView: View
    protected var mBaseLoadService: LoadService<*>? = null
    private var mPresenter: BasePresenter<*>? = null

    @Throws(PackageManager.NameNotFoundException::class)
    protected abstract fun initViews()

    protected abstract fun onActivityInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mRootView = View.inflate(this, contentViewId, null)
            setContentView(mRootView)
            initStatusBar()
            GenApp.pushActivity(this)
            // Injection runs before initViews so the views can use whatever onActivityInject sets
            // up.
            onActivityInject()
            initViews()
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        } catch (e: Exception) {
            throw InitViewException(e.message!!)
        }

    }

    /**
     * Subclasses may override this to replace the default light-mode, white status bar.
     */
    open fun initStatusBar() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ofColor(this, R.color.white), 0)
    }

    override fun onResume() {
        super.onResume()
        // Subclasses can refresh here each time the activity returns to the foreground; the base
        // resumeViews does nothing.
        resumeViews()
    }

    protected open fun resumeViews() {

    }

    /**
     * 由孩子来实现加载区域的指定
     * @param loadingArea
     */
    protected fun ofLoadingArea(loadingArea: View){
        // The given view is wrapped by the default Loader, and reload taps on any callback page
        // are forwarded to this activity's onReload.
        mBaseLoadService = Loader.default.register(loadingArea, object : Callback.OnReloadListener{
            override fun onReload(v: View?) {
                this@BaseActivity.onReload(v!!)
            }
        })
    }

    open fun onReload(view: View) {

    }

    override fun setPresenter(presenter: BasePresenter<*>) {

        // The presenter is kept only so onDestroy can detach it; a later call replaces the earlier
        // presenter.
        mPresenter = presenter
    }

    /**
     * The tip text is ignored here; only the loading page is shown.
     */
    override fun onLoading(tip: String) {
        mBaseLoadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 显示错误数据服务
     * @param error
     */
    override fun onDataError(error: String) {
        mBaseLoadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onNetworkError() {
        mBaseLoadService?.showCallback(TimeoutCallback::class.java)
    }

    override fun onPageEmpty() {
        mBaseLoadService?.showCallback(EmptyCallback::class.java)
    }

    override fun onPageInquiryEmpty() {
        mBaseLoadService?.showCallback(InquiryEmptyCallback::class.java)
    }

    override fun onPageGoodsEmpty() {
        mBaseLoadService?.showCallback(GoodsEmptyCallback::class.java)
    }

    override fun onPageMessageEmpty() {
        mBaseLoadService?.showCallback(MessageEmptyCallback::class.java)
    }

    override fun onPageInquiryOrderEmpty() {
        mBaseLoadService?.showCallback(InquiryOrderEmptyCallback::class.java)
    }

    override fun onPageAddressEmpty() {
        mBaseLoadService?.showCallback(AddressEmptyCallback::class.java)
    }

    override fun onPageSupplierEmpty() {
        mBaseLoadService?.showCallback(SupplierEmptyCallback::class.java)
    }

    override fun onPageBuyListEmpty() {
        mBaseLoadService?.showCallback(BuyListEmptyCallback::class.java)
    }

    override fun onPageSuccess() {
        mBaseLoadService?.showSuccess()

    }

    /**
     * Unlike the state pages, progress goes through the shared PostDialog rather than the load
     * area, so it works without ofLoadingArea.
     */
    override fun onPost(tip: String) {
        PostDialog.showProgress(this, tip)
    }

    override fun onPostEnd() {
        PostDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.popActivity(this)
        // Dismissing here also covers a dialog opened by onPost when onPostEnd was never called.
        PostDialog.dismiss()
        mPresenter?.detachView()
    }

    override fun finish() {
        // The keyboard is closed on every finish, before the activity's own finish runs.
        CommonUtil.closeKeyboard(this)
        super.finish()
    }

    class InitViewException(msg: String): RuntimeException(msg)
}
