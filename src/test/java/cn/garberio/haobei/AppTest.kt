package cn.garberio.haobei

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.core.exception.QuitException
import cn.garberio.haobei.core.App
import cn.garberio.haobei.testserver.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppTest {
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
        api.getUserProfile(user.id!!).test().await().assertError(QuitException::class.java)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheStoredProfileIsReadBack() {
        val phone = "13700000002"
        api.sms(phone, "+86", 0).blockingFirst()
        val code = Server.stub.smsCode(phone)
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
