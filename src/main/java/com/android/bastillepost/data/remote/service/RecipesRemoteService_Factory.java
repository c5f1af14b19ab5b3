/*
 * Builds RecipesRemoteService objects from a Retrofit provider and a NetworkConnectivity provider;
 * unlike the article and user factories, it takes no DAO. create stores the two providers in a new
 * factory, and get reads both and passes them to newInstance, which calls the service constructor.
 */
package com.android.bastillepost.data.remote.service;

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
public final class RecipesRemoteService_Factory implements Factory<RecipesRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public RecipesRemoteService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public RecipesRemoteService get() {
    // Both providers are read again on each call and a new service is returned, so this factory
    // holds no instance of its own.
    return newInstance(retrofitProvider.get(), networkConnectivityProvider.get());
  }

  public static RecipesRemoteService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new RecipesRemoteService_Factory(retrofitProvider, networkConnectivityProvider);
  }

  public static RecipesRemoteService newInstance(Retrofit retrofit,
      NetworkConnectivity networkConnectivity) {
    return new RecipesRemoteService(retrofit, networkConnectivity);
  }
}
