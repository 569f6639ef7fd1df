/*
 * Drives the app's HttpApi from its Dagger graph against the stub server that AppTestRunner
 * starts: a phone asks for an SMS code, the code is read back from Server.stub, and login returns
 * a user whose token and id are stored in RetrofitInterceptor and GenApp before any profile call.
 * That session state is global, so each test sets its own.
 */
package cn.garberio.haobei

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.dagger.component.DaggerCoreComponent
import cn.garberio.appcore.dagger.module.CoreModule
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.core.exception.QuitException
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerAppComponent
import cn.garberio.haobei.testserver.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64

@RunWith(AppTestRunner::class)
class AppTest {
    /**
     * A getter, so each use reads the component App holds at that moment.
     */
    private val api get() = App.appComponent.httpApi()

    @Test
    fun appStartsAndItsApiCarriesTheSessionToTheConfiguredServer() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val phone = "13700000001"
        api.sms(phone, "+86", 0).blockingFirst()
        val user = api.smsLogin(phone, Server.stub.smsCode(phone), "", "m", "15", 1, "+86", "r").blockingFirst()

        RetrofitInterceptor.setToken(user.token!!)
        GenApp.setSUid(user.id!!)
        assertEquals(phone, api.getUserProfile(user.id!!).blockingFirst().data!!.phone)

        RetrofitInterceptor.token = "not-the-token"
        // The same call with a foreign token fails with QuitException instead of returning a
        // profile.
        api.getUserProfile(user.id!!).test().await().assertError(QuitException::class.java)
    }

    @Test
    fun requestsCarryTheInterceptorsHeadersToTheConfiguredAddress() {
        val seen = mutableListOf<String>()
        // Port 0 lets the system pick a free port; the handler records path, Authorization and
        // Accept-Language, then answers with the two-byte body {}.
        val capture = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                seen += "${ex.requestURI} ${ex.requestHeaders.getFirst("Authorization")} ${ex.requestHeaders.getFirst("Accept-Language")}"
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        val endpoint = System.getProperty("appcore.endpoint")
        // Set before the components are built so the new graph sends to the capture server, and
        // put back in finally.
        System.setProperty("appcore.endpoint", "http://127.0.0.1:${capture.address.port}/")
        try {
            val core = DaggerCoreComponent.builder().coreModule(CoreModule(RuntimeEnvironment.getApplication())).build()
            RetrofitInterceptor.setToken("abc")
            RetrofitInterceptor.setLang("en")
            GenApp.setSUid(7)
            DaggerAppComponent.builder().coreComponent(core).build().httpApi().getUserProfile(7).blockingFirst()
        } finally {
            System.setProperty("appcore.endpoint", endpoint)
            capture.stop(0)
        }
        // Authorization is "hope " plus Base64 of uid:token, so uid 7 and token abc give the
        // Base64 of 7:abc; Accept-Language carries the en set above.
        assertEquals(listOf("/v1/users/7/profile hope " + Base64.getEncoder().encodeToString("7:abc".toByteArray()) + " en"), seen)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheStoredProfileIsReadBack() {
        val phone = "13700000002"
        api.sms(phone, "+86", 0).blockingFirst()
        val code = Server.stub.smsCode(phone)
        // Any code other than the issued one: 000000, or 111111 if 000000 was issued; the refused
        // login emits no user.
        api.smsLogin(phone, if (code == "000000") "111111" else "000000", "", "m", "15", 1, "+86", "r")
            .test().await().assertNoValues()

        val user = api.smsLogin(phone, code, "", "m", "15", 1, "+86", "r").blockingFirst()
        RetrofitInterceptor.setToken(user.token!!)
        GenApp.setSUid(user.id!!)
        assertEquals(200, api.postUserProfile(user.id!!, nickname = "Ann").blockingFirst().code)
        val profile = api.getUserProfile(user.id!!).blockingFirst().data!!
        assertEquals("Ann", profile.nickname)
        assertNotEquals(0, user.id)
    }
}
