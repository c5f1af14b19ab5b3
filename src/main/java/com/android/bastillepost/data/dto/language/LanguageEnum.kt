/*
 * Pairs each supported language with a locale code string held in title.
 */
package com.android.bastillepost.data.dto.language

enum class LanguageEnum (val title:String){
    TRADITIONAL("zh-rTW"),
    ENGLISH("en")
}
