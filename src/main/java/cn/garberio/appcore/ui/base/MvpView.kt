package cn.garberio.appcore.ui.base

/**
 * The view side of a presenter: the progress dialog and the loading-area states.
 */
interface MvpView {

    fun setPresenter(presenter: BasePresenter<*>)

    fun onLoading(tip: String)

    fun onPost(tip: String = "")

    fun onPostEnd()

    fun onDataError(error: String = "")

    fun onNetworkError()

    fun onPageSuccess()

    fun onPageEmpty()

    fun onPageInquiryEmpty()

    fun onPageGoodsEmpty()

    fun onPageMessageEmpty()

    fun onPageInquiryOrderEmpty()

    fun onPageAddressEmpty()

    fun onPageSupplierEmpty()

    fun onPageBuyListEmpty()
}
