package com.pelnorix.retailer.di;

import com.pelnorix.retailer.api.DeviceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that creates DeviceApiService via NetworkModule using the Retrofit from
 * retrofitProvider.
 */
public final class NetworkModule_ProvideDeviceApiServiceFactory implements Factory<DeviceApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeviceApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApiService get() {
    // Retrofit is fetched from the provider on every call; this factory keeps no cached instance.
    return provideDeviceApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDeviceApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDeviceApiServiceFactory(module, retrofitProvider);
  }

  public static DeviceApiService provideDeviceApiService(NetworkModule instance, Retrofit retrofit) {
    // Fails immediately if the module method returns null, so consumers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApiService(retrofit));
  }
}
