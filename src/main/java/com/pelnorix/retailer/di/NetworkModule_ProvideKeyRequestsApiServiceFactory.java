package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.KeyRequestsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that produces KeyRequestsApiService through NetworkModule from the supplied
 * Retrofit instance.
 */
public final class NetworkModule_ProvideKeyRequestsApiServiceFactory implements Factory<KeyRequestsApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideKeyRequestsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeyRequestsApiService get() {
    // The provider is read on every get, so whether Retrofit is shared depends on the provider's
    // scope.
    return provideKeyRequestsApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideKeyRequestsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideKeyRequestsApiServiceFactory(module, retrofitProvider);
  }

  public static KeyRequestsApiService provideKeyRequestsApiService(NetworkModule instance,
      Retrofit retrofit) {
    // The module method must not return null; a null result throws here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyRequestsApiService(retrofit));
  }
}
