package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that produces UserApiService via NetworkModule from the Retrofit supplied by
 * retrofitProvider.
 */
public final class NetworkModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // Retrofit is obtained from the provider on each get; this class stores no instance.
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService provideUserApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method fails here instead of being passed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiService(retrofit));
  }
}
