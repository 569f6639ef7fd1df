/*
 * Shows a risk-warning screen that closes when btn_know is tapped. It has no presenter, and
 * injection only fills this activity's dependencies.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import kotlinx.android.synthetic.main.activity_risk_warning.*

class RiskWarningActivity: BaseActivity() {

    override val contentViewId: Int = R.layout.activity_risk_warning

    override fun initViews() {
        btn_know.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
    }

    override fun onClick(v: View?) {
        when(v) {
            // Any other view passed here is ignored.
            btn_know -> finish()
        }
    }


}
