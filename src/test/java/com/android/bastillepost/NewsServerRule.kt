package com.android.bastillepost

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.constants.API_HOST
import com.android.bastillepost.utils.sys.SPUtil
import newsserver.NewsServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/** Starts the news-server replacement and points the app's API_HOST setting at it, for one test. */
class NewsServerRule : ExternalResource() {
    lateinit var server: NewsServer

    override fun before() {
        server = NewsServer.start(0, Paths.get("stubs/newsserver/data"))
        SPUtil.put(ApplicationProvider.getApplicationContext(), API_HOST, server.baseUrl("hongkong").removeSuffix("/hongkong/"))
    }

    override fun after() = server.stop()

    /** Runs [block] with the server stopped, so the app's requests fail, then starts it again on its port. */
    fun down(block: () -> Unit) {
        val port = URI(server.baseUrl("hongkong")).port
        server.stop()
        block()
        server = NewsServer.start(port, Paths.get("stubs/newsserver/data"))
    }
}

/** Runs the main looper until [done] holds or [seconds] pass: the app's requests answer on other threads. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(50)
    }
}

/** Lets layout passes and animations run: the main looper's clock only moves when told. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
