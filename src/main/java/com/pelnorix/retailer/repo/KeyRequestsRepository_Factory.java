package com.pelnorix.retailer.repo;

import com.pelnorix.retailer.api.KeyRequestsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for KeyRequestsRepository. It keeps no instance, so scoping, if any, is left to
 * the component.
 */
public final class KeyRequestsRepository_Factory implements Factory<KeyRequestsRepository> {
  private final Provider<KeyRequestsApiService> apiServiceProvider;

  public KeyRequestsRepository_Factory(Provider<KeyRequestsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public KeyRequestsRepository get() {
    // The provider is queried on every call, so each get() yields a fresh repository object.
    return newInstance(apiServiceProvider.get());
  }

  public static KeyRequestsRepository_Factory create(
      Provider<KeyRequestsApiService> apiServiceProvider) {
    return new KeyRequestsRepository_Factory(apiServiceProvider);
  }

  public static KeyRequestsRepository newInstance(KeyRequestsApiService apiService) {
    return new KeyRequestsRepository(apiService);
  }
}
