/*
 * Checks through ArticleRemoteService that the favourites table keeps one row per id and type pair
 * and that deletes match on both. It also checks that a database file left at an older schema
 * version still opens. An offline connectivity object and a Retrofit pointing at the loopback
 * address are used because only database calls are made. Each test first sets a current activity,
 * since the database file name is derived from it.
 */
package com.android.bastillepost.data

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.data.database.AppDatabase
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.remote.service.ArticleRemoteService
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.NetworkConnectivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** Favourites and recent reads in Room, through the service the view models call. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * Reports no network at all, so the service has nothing to reach.
     */
    private val offline = object : NetworkConnectivity {
        override fun getNetworkInfo(): NetworkInfo? = null
        override fun isConnected() = false
    }

    @Test
    fun insertsOncePerIdAndTypeAndDeletesByBoth() {
        // AppDatabase names its file through the current activity's language, as the app does.
        ActivityManager.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        // runBlocking on Dispatchers.IO keeps the database calls off the test's main thread.
        runBlocking(Dispatchers.IO) { insertAndDelete() }
    }

    private suspend fun insertAndDelete() {
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val service = ArticleRemoteService(retrofit, db.articleDao(), offline)

        // AppDatabase keeps one instance for the process, so earlier tests' rows may be there.
        service.deleteArticlesByType(1)
        service.deleteArticlesByType(2)
        service.insertArticle(FavArticle(7, 1, "Harbour", "a.png"))
        // This has the same id 7 and type 1 as the row above. The count of 2 and the title
        // "Harbour" below show that this insert is ignored rather than replacing the first row.
        service.insertArticle(FavArticle(7, 1, "Harbour again", "b.png"))
        // Same id but another type, so it is stored as its own row.
        service.insertArticle(FavArticle(7, 2, "Harbour", "a.png"))
        assertEquals(2, service.getAllArticles().size)
        assertEquals("Harbour", service.getArticle(7, 1)?.title)

        // Deleting (7, 1) leaves (7, 2), which shows the delete matches the type as well as the
        // id.
        service.deleteArticle(7, 1)
        assertNull(service.getArticle(7, 1))
        assertEquals(2, service.getArticle(7, 2)?.type)

        service.deleteArticlesByType(2)
        assertEquals(0, service.getAllArticles().size)
    }

    @Test
    fun aDatabaseFromAnEarlierSchemaVersionStillOpens() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        ActivityManager.setCurrentActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val file = app.getDatabasePath(LanguageUtil.getDbName())
        file.parentFile!!.mkdirs()
        // Creates a database file with no tables whose user_version is 13, at the path the app
        // will open.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 13 }
        // Clears AppDatabase's cached instance through reflection, so that getInstance opens the
        // file just written instead of returning a database opened earlier in the process.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val db = AppDatabase.getInstance(app)
        // Opening and querying succeed with no rows, so the version 13 file does not stop the
        // database from opening.
        assertEquals(0, runBlocking(Dispatchers.IO) { db.articleDao().getAll() }.size)
    }
}
