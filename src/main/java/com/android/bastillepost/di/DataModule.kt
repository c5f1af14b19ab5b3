/*
 * Tells Hilt which concrete repository to inject when a class asks for one of the three repository
 * interfaces. Binds adds no wrapper: a request for ArticleRepositorySource gets whatever the graph
 * builds for ArticleRepository, so that class's own scope and constructor decide whether instances
 * are shared.
 */
package com.android.bastillepost.di

import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.data.remote.interfaces.RecipesRepositorySource
import com.android.bastillepost.data.remote.interfaces.UserRepositorySource
import com.android.bastillepost.data.remote.repository.ArticleRepository
import com.android.bastillepost.data.remote.repository.RecipesRepository
import com.android.bastillepost.data.remote.repository.UserRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    @Binds
    abstract fun bindArticleRepository(articleRepository: ArticleRepository): ArticleRepositorySource

    @Binds
    abstract fun bindRecipesRepository(recipesRepository: RecipesRepository): RecipesRepositorySource

    @Binds
    abstract fun bindUserRepository(userRepository: UserRepository): UserRepositorySource
}
