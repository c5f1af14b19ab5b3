@file:JvmName("AppDatabaseKt")

package com.android.bastillepost.data.database

/**
 * 數據庫名稱
 */
const val DATABASE_NAME = "bastille-db"
/**
 * Its own file name, so English data never mixes with the default database.
 */
const val ENGLISH_DATABASE_NAME = "bastille-db-en"
