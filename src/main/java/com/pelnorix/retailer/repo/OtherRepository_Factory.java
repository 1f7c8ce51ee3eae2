package com.pelnorix.retailer.repo;

import com.pelnorix.retailer.api.OtherApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OtherRepository. It keeps no instance, so scoping, if any, is left to the
 * component.
 */
public final class OtherRepository_Factory implements Factory<OtherRepository> {
  private final Provider<OtherApiService> apiServiceProvider;

  public OtherRepository_Factory(Provider<OtherApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OtherRepository get() {
    // The provider is queried on every call, so each get() returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static OtherRepository_Factory create(Provider<OtherApiService> apiServiceProvider) {
    return new OtherRepository_Factory(apiServiceProvider);
  }

  public static OtherRepository newInstance(OtherApiService apiService) {
    return new OtherRepository(apiService);
  }
}
