package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.OtherApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds OtherApiService through NetworkModule from the supplied Retrofit
 * instance.
 */
public final class NetworkModule_ProvideOtherApiServiceFactory implements Factory<OtherApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOtherApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtherApiService get() {
    // Queries the provider on every call, so how Retrofit is shared follows the provider's scope.
    return provideOtherApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideOtherApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOtherApiServiceFactory(module, retrofitProvider);
  }

  public static OtherApiService provideOtherApiService(NetworkModule instance, Retrofit retrofit) {
    // Throws if the module method returns null, so no null service reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherApiService(retrofit));
  }
}
