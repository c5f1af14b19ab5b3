/*
 * Checks, under Robolectric with the application context, that SPUtil answers its defaults when
 * nothing is stored and returns what put stored for Long, Float and Boolean keys. It also checks
 * that saved authors can be looked up, removed and listed, with a separate list once the language
 * is English, and that LanguageUtil keeps the top menus as JSON that parses back into equal Menu
 * objects.
 */
package com.android.bastillepost.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.language.LanguageEnum
import com.android.bastillepost.json.JacksonMapper
import com.android.bastillepost.ui.component.main.author.AuthorInfoModel
import com.android.bastillepost.utils.sys.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stored settings: SPUtil's defaults and round trips, and menus kept as JSON. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun freshInstallAnswersDefaultsAndValuesRoundTrip() {
        // Relies on each test starting with empty preferences, as Robolectric gives; a language or
        // author left over from another test would break these defaults.
        assertEquals(LanguageEnum.TRADITIONAL.title, SPUtil.getLanguage(context))
        assertFalse(SPUtil.isEnglish(context))
        // The bracket form is Kotlin's operator call of SPUtil.get, the same call as on the next
        // line.
        assertEquals(0L, SPUtil[context, "GPT_POPUP:unit", 0L])
        assertEquals(true, SPUtil.get(context, "SAVE_RECENT", true))

        SPUtil.put(context, "GPT_POPUP:unit", 1234L)
        SPUtil.put(context, "FONT_SCALE", 1.15f)
        SPUtil.put(context, "SAVE_RECENT", false)
        assertEquals(1234L, SPUtil[context, "GPT_POPUP:unit", 0L])
        assertEquals(1.15f, SPUtil[context, "FONT_SCALE", 1.0f])
        assertEquals(false, SPUtil[context, "SAVE_RECENT", true])

        SPUtil.setLanguage(context, LanguageEnum.ENGLISH.title)
        assertTrue(SPUtil.isEnglish(context))
    }

    @Test
    fun followedAuthorsAreKeptPerLanguage() {
        SPUtil.saveAuthor(context, AuthorInfoModel(102, "a.png", "Ann"))
        SPUtil.saveAuthor(context, AuthorInfoModel(103, "b.png", "Ben"))
        assertTrue(SPUtil.isAuthorFollow(context, 102))
        SPUtil.removeAuthor(context, 102)
        assertFalse(SPUtil.isAuthorFollow(context, 102))
        assertEquals(listOf("Ben"), SPUtil.getAuthors(context).map { it.name })

        SPUtil.setLanguage(context, LanguageEnum.ENGLISH.title)
        // Ben was saved under the default traditional language, so the English list starts empty.
        assertTrue(SPUtil.getAuthors(context).isEmpty())
    }

    @Test
    fun menusRoundTripThroughJsonWithTheirSelection() {
        val menus = listOf(
            Menu(11, "CAT", "", "", "Hong Kong", "ad0000", true),
            Menu(14, "HOT", "", "", "Hot", "0000ad", false)
        )
        val json = LanguageUtil.run {
            setTopMenu(context, menus)
            // The cast fails with a ClassCastException unless the stored menus come back as JSON
            // text.
            getTopMenu(context) as String
        }
        assertEquals(menus, JacksonMapper.parseList(json, Menu::class.java))
    }
}
