/*
 * Wraps one private SharedPreferences file for typed reads and writes. On top of it sit the app's
 * language choice, a per-language list of followed authors stored as JSON, and a device id. Every
 * author operation reads the whole list, changes it in memory and writes it back. Its key depends
 * on the current language, so switching language switches which list is read. Writes go through
 * apply, which stores the change asynchronously.
 */
package com.android.bastillepost.utils.sys

import android.content.Context
import android.content.SharedPreferences
import com.android.bastillepost.constants.ACCOUNT_UUID
import com.android.bastillepost.constants.ENGLISH_SUBSCRIBE_AUTHORS
import com.android.bastillepost.constants.LANGUAGE
import com.android.bastillepost.constants.SUBSCRIBE_AUTHORS
import com.android.bastillepost.data.dto.language.LanguageEnum
import com.android.bastillepost.json.JacksonMapper
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.ui.component.main.author.AuthorInfoModel
import com.android.bastillepost.utils.CommonUtil

object SPUtil {
    private const val FILE_NAME = "share_data"

    private fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The type of the stored value is taken from the default's type.
     */
    operator fun get(context: Context, key: String, default: Any): Any {
        val sp = getSp(context)
        // Any other default type is read as a string, with its toString as the fallback. For
        // example, get(ctx, k, 0) calls getInt, so a value stored as a Long under k throws
        // ClassCastException.
        return when (default) {
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            else -> sp.getString(key, default.toString()) ?: default
        }
    }

    fun put(context: Context, key: String, value: Any) {
        val editor = getSp(context).edit()
        // Types other than Long, Float, Boolean and Int are stored through toString, so reading
        // them back needs a String default.
        when (value) {
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Traditional Chinese until a language is chosen.
     */
    fun getLanguage(context: Context): String? {
        return getSp(context).getString(LANGUAGE, LanguageEnum.TRADITIONAL.title)
    }

    fun setLanguage(context: Context, language: String) {
        put(context, LANGUAGE, language)
    }

    fun isEnglish(context: Context): Boolean {
        return getLanguage(context) == LanguageEnum.ENGLISH.title
    }

    /**
     * Followed authors are kept as a JSON list, one list per language.
     */
    fun getAuthors(context: Context): List<AuthorInfoModel> {
        val json = get(context, getAuthorsKey(context), "") as String
        // An empty string means no list has yet been stored under this language's key.
        if (json.isEmpty()) return arrayListOf()
        return JacksonMapper.parseList(json, AuthorInfoModel::class.java)
    }

    fun saveAuthor(context: Context, author: AuthorInfoModel) {
        // The list is copied into an ArrayList so that add can change it. The author is appended
        // without an id check, so removeAuthor's filter drops every entry with that id.
        val authors = ArrayList(getAuthors(context))
        authors.add(author)
        put(context, getAuthorsKey(context), JacksonMapper.toJsonString(authors))
    }

    fun removeAuthor(context: Context, id: Int) {
        val authors = getAuthors(context).filter { it.id != id }
        put(context, getAuthorsKey(context), JacksonMapper.toJsonString(authors))
    }

    fun isAuthorFollow(context: Context, id: Int): Boolean {
        return getAuthors(context).any { it.id == id }
    }

    /**
     * A random id made on first use and kept under ACCOUNT_UUID. Like LanguageUtil's defaults, it
     * reads through the current activity, so it throws when none is current.
     */
    fun getDeviceId(): String {
        val context = ActivityManager.getCurrentActivity()!!
        var uuid = get(context, ACCOUNT_UUID, "") as String
        // A new id is made only when the stored value is empty, so the id stays fixed once
        // written.
        if (uuid.isEmpty()) {
            uuid = CommonUtil.getUUID()
            put(context, ACCOUNT_UUID, uuid)
        }
        return uuid
    }

    private fun getAuthorsKey(context: Context): String {
        // The English list and the list for every other language are stored under separate keys.
        return if (isEnglish(context)) ENGLISH_SUBSCRIBE_AUTHORS else SUBSCRIBE_AUTHORS
    }
}
