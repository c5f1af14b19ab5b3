/*
 * Tells Hilt how to build app-wide dependencies. The database, Retrofit client and connectivity
 * checker are singletons, created once per application component. The DAO providers are unscoped,
 * so each injection asks that one database for a DAO again. The coroutine context and
 * RecipesLocalData are also unscoped, so each injection gets a fresh RecipesLocalData.
 */
package com.android.bastillepost.di

import android.content.Context
import com.android.bastillepost.data.database.AppDatabase
import com.android.bastillepost.data.database.dao.ArticleDao
import com.android.bastillepost.data.database.dao.UserDao
import com.android.bastillepost.data.local.RecipesLocalData
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.Network
import com.android.bastillepost.utils.NetworkConnectivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideArticleDao(appDatabase: AppDatabase): ArticleDao {
        return appDatabase.articleDao()
    }

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    /**
     * Anything injecting a plain CoroutineContext receives Dispatchers.IO, the pool meant for
     * blocking disk and network work.
     */
    @Provides
    fun provideCoroutineContext(): CoroutineContext {
        return Dispatchers.IO
    }

    @Provides
    fun provideLocalRepository(@ApplicationContext context: Context): RecipesLocalData {
        return RecipesLocalData(context)
    }

    /**
     * The base URL follows the language stored when the graph is first built.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context): Retrofit {
        // GsonConverterFactory turns JSON response bodies into the declared return types;
        // Retrofit.Builder rejects a base URL whose path does not end with a slash.
        return Retrofit.Builder()
            .baseUrl(LanguageUtil.getBaseUrl(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideNetworkConnectivity(@ApplicationContext context: Context): NetworkConnectivity {
        // Callers see only the NetworkConnectivity interface.
        return Network(context)
    }
}
