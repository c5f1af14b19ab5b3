/*
 * Builds UserRemoteService objects from providers of a Retrofit client, a UserDao and a
 * NetworkConnectivity helper, in the same shape as the article factory with the DAO type changed.
 * create stores the three providers. get reads them and forwards the values to newInstance, which
 * can also be called on its own with ready values.
 */
package com.android.bastillepost.data.remote.service;

import com.android.bastillepost.data.database.dao.UserDao;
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
public final class UserRemoteService_Factory implements Factory<UserRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public UserRemoteService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<UserDao> userDaoProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.retrofitProvider = retrofitProvider;
    this.userDaoProvider = userDaoProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public UserRemoteService get() {
    // The argument order must match the constructor: retrofit, then userDao, then
    // networkConnectivity. Each call yields a new service because nothing is cached.
    return newInstance(retrofitProvider.get(), userDaoProvider.get(), networkConnectivityProvider.get());
  }

  public static UserRemoteService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<UserDao> userDaoProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new UserRemoteService_Factory(retrofitProvider, userDaoProvider, networkConnectivityProvider);
  }

  public static UserRemoteService newInstance(Retrofit retrofit, UserDao userDao,
      NetworkConnectivity networkConnectivity) {
    return new UserRemoteService(retrofit, userDao, networkConnectivity);
  }
}
