package com.android.bastillepost.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.android.bastillepost.data.database.dao.ArticleDao
import com.android.bastillepost.data.database.dao.UserDao
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.dto.user.User
import com.android.bastillepost.utils.LanguageUtil

/**
 * 數據庫名稱
 */
const val DATABASE_NAME = "bastille-db"
/**
 * Its own file name, so English data never mixes with the default database.
 */
const val ENGLISH_DATABASE_NAME = "bastille-db-en"

@Database(
    entities = [User::class, FavArticle::class],
    version = 14, exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun articleDao(): ArticleDao


    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        // if the INSTANCE is not null, then return it,
        // if it is, then create the database
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking with @Volatile lets only one thread build the database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            val dbBuilder =
                Room.databaseBuilder(
                    context, AppDatabase::class.java, LanguageUtil.getDbName()
                )
            // No migrations are kept, so a database from an earlier schema version is rebuilt
            // empty rather than failing to open.
            return dbBuilder.fallbackToDestructiveMigration().build()
        }
    }
}
