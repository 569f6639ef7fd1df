package cn.garberio.haobei.testserver

import stubserver.StubServer

/** The server stand-in, started once per test JVM outside Robolectric's sandboxes; the app reaches it through appcore.endpoint. */
object Server {
    val stub: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("appcore.endpoint", it.url()) }
    }
}
