/*
 * Base class for the app's fragments. It wraps the content layout in a frame and runs injection
 * and then view setup once the view exists. The MvpView callbacks from a presenter become states
 * of an optional loading area. A subclass supplies contentViewId, onFragmentInject and initViews,
 * and calls setUpLoadingArea with a view from its layout. It also hands its presenter over through
 * setPresenter, so that onDestroy can detach it. Until setUpLoadingArea runs, every loading-state
 * callback does nothing.
 */
package cn.garberio.appcore.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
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
import cn.garberio.appcore.util.progress.PostDialog

abstract class BaseFragment : Fragment(), MvpView {
    @get:LayoutRes
    protected abstract val contentViewId: Int
    protected var mBaseLoadService: LoadService<*>? = null
    /**
     * Kept only so that onDestroy can detach this fragment from it.
     */
    private var mPresenter: BasePresenter<*>? = null

    protected abstract fun initViews()

    protected abstract fun onFragmentInject()

    /**
     * The layout sits in a plain frame, so even its root view has a parent that setUpLoadingArea
     * can put the loading area into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned frame is the fragment's view, and at first the inflated layout is its only
        // child.
        return FrameLayout(inflater.context).apply {
            // Passing this with attachToRoot false gives the layout the frame's layout params, and
            // addView then adds it exactly once.
            addView(inflater.inflate(contentViewId, this, false))
        }
    }

    /**
     * Injection first (initViews uses the presenter), then initViews on the existing view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInject()
        initViews()
    }

    /**
     * 由孩子来实现加载区域的指定
     * @param view
     */
    protected fun setUpLoadingArea(view: View) {
        mBaseLoadService = Loader.default.register(view, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                // Only reloadable states (error, timeout) get a click listener, so this fires only
                // from those states; v is the state view that was clicked.
                this@BaseFragment.onReload(v!!)
            }
        })
    }

    /**
     * Does nothing by default; override it to retry the load.
     */
    open fun onReload(view: View) {

    }

    override fun setPresenter(presenter: BasePresenter<*>) {
        mPresenter = presenter
    }

    /**
     * tip is ignored, and the loading layout is shown as it stands.
     */
    override fun onLoading(tip: String) {
        mBaseLoadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * error is ignored, and the error layout shows no message.
     */
    override fun onDataError(error: String) {
        mBaseLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * A network failure shows the timeout layout.
     */
    override fun onNetworkError() {
        mBaseLoadService?.showCallback(TimeoutCallback::class.java)
    }

    override fun onPageEmpty() {
        mBaseLoadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * Each onPage...Empty callback shows the shared empty layout with its own text.
     */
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

    /**
     * Hides every state view and shows the registered area again.
     */
    override fun onPageSuccess() {
        mBaseLoadService?.showSuccess()
    }

    override fun onPost(tip: String) {
        // requireContext throws if the fragment is not attached.
        PostDialog.showProgress(requireContext(), tip)
    }

    override fun onPostEnd() {
        PostDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into this destroyed fragment.
        mPresenter?.detachView()
    }
}
