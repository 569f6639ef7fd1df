/*
 * Lists the returns of one project. initViews builds the toolbar, a risk-warning link and a
 * RecyclerView bound to the benefits list, then asks the injected presenter for that project's
 * benefits. The presenter answers through initList, which replaces the list contents. The adapter
 * holds the same ArrayList that initList fills, so updates show without rebinding.
 * onActivityInject must attach the presenter before initViews sends the request.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.ui.adapter.ProjectReturnListItemAdapter
import cn.garberio.haobei.ui.mvpview.ProjectReturnsListMvpView
import cn.garberio.haobei.ui.presenter.ProjectReturnsListPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_project_return_list.*

class ProjectReturnListActivity : BaseActivity(), ProjectReturnsListMvpView {

    @Inject lateinit var mPresenter: ProjectReturnsListPresenter

    // Owned by the activity and shared with the adapter; it is only changed in place.
    private val benefits: ArrayList<BenefitVo> = ArrayList()
    private lateinit var adapter: ProjectReturnListItemAdapter
    override val contentViewId: Int get() {
        return R.layout.activity_project_return_list
    }

    override fun initViews() {
        ofLoadingArea(recyclerview)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = "项目回报"
        tv_right.visibility = View.VISIBLE
        tv_right.text = "风险提示"
        tv_right.setOnClickListener {
            CommonUtil.startActivity(this@ProjectReturnListActivity, it, RiskWarningActivity::class.java)
        }
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = ProjectReturnListItemAdapter(benefits)
        recyclerview.adapter = adapter
        // A missing projectId extra falls back to 0, and that value is still sent to the
        // presenter.
        val projectId = intent.getIntExtra("projectId", 0)
        mPresenter.getBenefitList(projectId)


    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    override fun initList(it: List<BenefitVo>) {
        // Clearing and refilling the shared list keeps the adapter's reference valid, and
        // notifyDataSetChanged then redraws every row. An empty result leaves the list empty.
        benefits.clear()
        benefits.addAll(it)
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
    }
}
