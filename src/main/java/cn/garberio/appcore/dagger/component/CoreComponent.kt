package cn.garberio.appcore.dagger.component

import cn.garberio.appcore.dagger.module.CoreModule
import dagger.Component
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The app-wide network stack. One Retrofit (and one OkHttp client) per component.
 */
@Singleton
@Component(modules = [CoreModule::class])
interface CoreComponent {

    fun retrofit(): Retrofit

}
