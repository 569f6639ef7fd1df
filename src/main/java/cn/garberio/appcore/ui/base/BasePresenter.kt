package cn.garberio.appcore.ui.base

/**
 * Holds the attached view; callers reach it through mvpView?, so nothing is called once the view
 * is detached.
 */
open class BasePresenter<V : MvpView> {

    var mvpView: V? = null

    /**
     * Takes any MvpView (some screens pass `this as MvpView`); it must be a V.
     */
    @Suppress("UNCHECKED_CAST")
    fun attachView(view: MvpView) {
        mvpView = view as V
    }

    fun detachView() {
        mvpView = null
    }
}
