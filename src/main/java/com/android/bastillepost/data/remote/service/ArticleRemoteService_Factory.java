/*
 * Builds ArticleRemoteService objects for a dependency-injection graph from three providers: a
 * Retrofit client, an ArticleDao and a NetworkConnectivity helper. The static create method stores
 * the providers in a new factory. Each get call then pulls one value from every provider and hands
 * them to newInstance, which calls the service constructor.
 */
package com.android.bastillepost.data.remote.service;

import com.android.bastillepost.data.database.dao.ArticleDao;
import com.android.bastillepost.utils.NetworkConnectivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArticleRemoteService_Factory implements Factory<ArticleRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ArticleDao> articleDaoProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public ArticleRemoteService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.retrofitProvider = retrofitProvider;
    this.articleDaoProvider = articleDaoProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public ArticleRemoteService get() {
    // Providers are read left to right, retrofit first, and a new service is built on every call.
    // Nothing is cached here, so any sharing of instances depends only on what the providers
    // themselves return.
    return newInstance(retrofitProvider.get(), articleDaoProvider.get(), networkConnectivityProvider.get());
  }

  public static ArticleRemoteService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new ArticleRemoteService_Factory(retrofitProvider, articleDaoProvider, networkConnectivityProvider);
  }

  // Works from values already in hand, so code holding a Retrofit, DAO and connectivity helper can
  // build a service without any providers.
  public static ArticleRemoteService newInstance(Retrofit retrofit, ArticleDao articleDao,
      NetworkConnectivity networkConnectivity) {
    return new ArticleRemoteService(retrofit, articleDao, networkConnectivity);
  }
}
