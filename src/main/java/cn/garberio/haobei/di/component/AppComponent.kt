/*
 * Dagger component at application scope, built on CoreComponent and ApiModule; it injects App and
 * exposes HttpApi, the binding that the dependent ViewComponent can reach.
 */
package cn.garberio.haobei.di.component

import cn.garberio.appcore.dagger.component.CoreComponent
import cn.garberio.appcore.dagger.runtime.PerApplication
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.module.ApiModule
import cn.garberio.haobei.model.api.HttpApi

import dagger.Component

@PerApplication
@Component(dependencies = [CoreComponent::class], modules = [ApiModule::class])
interface AppComponent {

    fun inject(app: App)

    fun httpApi(): HttpApi

}
