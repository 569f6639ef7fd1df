package cn.garberio.haobei

import cn.garberio.haobei.testserver.Server
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** Robolectric with the server stand-in running before the app starts; its classes are shared by every sandbox. */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        Server.stub
    }

    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.")
            .doNotAcquirePackage("cn.garberio.haobei.testserver.")
            .build()
}
