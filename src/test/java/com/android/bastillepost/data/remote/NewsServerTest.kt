/*
 * Runs ArticleRepository over the real ArticleRemoteService and the app's own Retrofit setup,
 * against a local news server started fresh for each test. Before each test the API_HOST
 * preference is pointed at the server and a current activity is set, and afterwards the server
 * stops. One test checks that replies become data with the expected content and that a counter
 * call reaches the server. The other checks that an HTTP 404 and a missing network each become an
 * Error carrying a code.
 */
package com.android.bastillepost.data.remote

import android.app.Activity
import android.content.Context
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.constants.API_HOST
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.database.AppDatabase
import com.android.bastillepost.data.dto.article.MenuType
import com.android.bastillepost.data.remote.repository.ArticleRepository
import com.android.bastillepost.data.remote.service.ArticleRemoteService
import com.android.bastillepost.di.AppModule
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.utils.NetworkConnectivity
import com.android.bastillepost.utils.sys.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/** The remote service and repository through Retrofit, against the news-server replacement. */
@RunWith(RobolectricTestRunner::class)
class NewsServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: NewsServer

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port, and baseUrl reports the one it chose.
        server = NewsServer.start(0, Paths.get("stubs/newsserver/data"))
        // The API_HOST setting points every address the app builds at this machine.
        SPUtil.put(context, API_HOST, server.baseUrl("hongkong").removeSuffix("/hongkong/"))
        // SPUtil.getDeviceId and the database name read through the current activity, so one must
        // be set before the repository runs.
        ActivityManager.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds a new repository on each call from AppModule's providers. The connectivity can be
     * swapped to simulate having no network.
     */
    private fun repository(connectivity: NetworkConnectivity = AppModule().provideNetworkConnectivity(context)) =
        ArticleRepository(
            ArticleRemoteService(
                AppModule().provideRetrofit(context),
                AppDatabase.getInstance(context).articleDao(),
                connectivity
            ),
            Dispatchers.IO
        )

    @Test
    fun successfulRepliesReachTheFlowsAsData() = runBlocking {
        val repository = repository()
        val menus = repository.requestTopMenus().first()
        assertTrue(menus is UiState.Success)
        // At least one CAT-type entry with a non-empty name must be present; the exact list comes
        // from the stub data.
        assertTrue(menus.data!!.any { it.type == MenuType.CAT.title && it.name.isNotEmpty() })

        val posts = repository.requestCategoryPosts(mapOf("categoryId" to 11, "page" to 2)).first()
        // In the stub data, page 2 of category 11 must hold exactly these ids in this order.
        assertEquals(listOf(1007, 1005, 1003), posts.data!!.posts.map { it.id })

        val article = repository.requestArticleDetail(1013).first()
        assertEquals(1013, article.data!!.id)
        assertEquals(1011, article.data!!.nextPost!!.id)

        // first() waits for the reply, so the server has counted the call before views is read.
        repository.counterArticle(mapOf("postId" to 1013)).first()
        // views returns how many counter calls the server received for that post id.
        assertEquals(1, server.views(1013))
    }

    @Test
    fun serverErrorCodesAndOfflineBecomeErrors() = runBlocking {
        val missing = repository().requestArticleDetail(99999).first()
        // A missing post id gets a 404 status, which reaches the Error as its code with an empty
        // message.
        assertEquals("Error[exception=404 msg=]", missing.toString())

        val offline = object : NetworkConnectivity {
            override fun getNetworkInfo(): NetworkInfo? = null
            override fun isConnected() = false
        }
        val menus = repository(offline).requestTopMenus().first()
        // With no network the service reports code -1 without sending a request.
        assertEquals("Error[exception=-1 msg=]", menus.toString())
        // This test's server is new, so 0 shows that the offline call recorded nothing.
        assertEquals(0, server.views(1013))
    }
}
