/*
 * Entry screen that injects itself into the view component, then immediately opens SplashActivity
 * and finishes itself. Calling finish right away removes it from the back stack, so pressing back
 * from the splash screen does not land here.
 */
package cn.garberio.haobei.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent

class LauncherActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    fun doNext(){
        if(!GenApp.preferencesHelper.getBooleanConfig("isFirstLaunch")){
            GenApp.preferencesHelper.saveConfig("isFirstLaunch", true)
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            nextToMain()
        }
    }

    fun nextToMain(){
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
