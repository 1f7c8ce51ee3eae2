package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.LoanApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds LoanApiService via NetworkModule from the Retrofit supplied by
 * retrofitProvider.
 */
public final class NetworkModule_ProvideLoanApiServiceFactory implements Factory<LoanApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoanApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanApiService get() {
    // Retrofit comes from the provider on every call; no instance is cached here.
    return provideLoanApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoanApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoanApiServiceFactory(module, retrofitProvider);
  }

  public static LoanApiService provideLoanApiService(NetworkModule instance, Retrofit retrofit) {
    // A null return from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoanApiService(retrofit));
  }
}
