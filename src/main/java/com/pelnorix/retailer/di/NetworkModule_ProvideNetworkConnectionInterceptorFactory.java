package com.pelnorix.retailer.di;

import com.pelnorix.retailer.network.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Despite its name, this factory yields an OkHttpClient: the module method receives the
 * interceptor and returns a client.
 */
public final class NetworkModule_ProvideNetworkConnectionInterceptorFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public NetworkModule_ProvideNetworkConnectionInterceptorFactory(NetworkModule module,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.module = module;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get requests the interceptor again, so a new client is built per call unless the
    // binding is scoped elsewhere.
    return provideNetworkConnectionInterceptor(module, networkConnectionInterceptorProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectionInterceptorFactory create(
      NetworkModule module,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new NetworkModule_ProvideNetworkConnectionInterceptorFactory(module, networkConnectionInterceptorProvider);
  }

  public static OkHttpClient provideNetworkConnectionInterceptor(NetworkModule instance,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // The module method must return a non-null client; a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectionInterceptor(networkConnectionInterceptor));
  }
}
