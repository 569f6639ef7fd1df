/*
 * Shows the comments for one project, whose id comes from the launching intent. The presenter must
 * be injected and attached in onActivityInject before initViews asks it for comments, and its
 * reply comes back through initProjectComments, which fills the list.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.CommentVo
import cn.garberio.haobei.ui.adapter.CommentItemAdapter
import cn.garberio.haobei.ui.mvpview.EvaluationAllMvpView
import cn.garberio.haobei.ui.presenter.EvaluationAllPresenter

import kotlinx.android.synthetic.main.activity_evaluation_all.*

import javax.inject.Inject

class EvaluationAllActivity : BaseActivity(), EvaluationAllMvpView {
    var id=0
    override fun initProjectComments(it: List<CommentVo>) {
        recycler_evaluation.layoutManager = LinearLayoutManager(this)
        // The list is copied into a new ArrayList, so the adapter holds its own mutable copy
        // rather than the presenter's list.
        recycler_evaluation.adapter=CommentItemAdapter(ArrayList(it))

    }
    @Inject
    lateinit var mPresenter: EvaluationAllPresenter

    override val contentViewId = R.layout.activity_evaluation_all
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        // A missing bundle or key gives id 0, and 0 is still sent to the presenter.
        id =intent.extras?.getInt("id")?:0
        mPresenter.getPrjComment(id)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
    }
}
