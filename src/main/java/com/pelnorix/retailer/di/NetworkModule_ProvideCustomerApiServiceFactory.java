package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.CustomerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds CustomerApiService through NetworkModule from the supplied Retrofit
 * instance.
 */
public final class NetworkModule_ProvideCustomerApiServiceFactory implements Factory<CustomerApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCustomerApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerApiService get() {
    // The provider is queried on each get, so reuse of Retrofit depends on how that provider is
    // scoped.
    return provideCustomerApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCustomerApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCustomerApiServiceFactory(module, retrofitProvider);
  }

  public static CustomerApiService provideCustomerApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module method fails here rather than being passed on to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerApiService(retrofit));
  }
}
