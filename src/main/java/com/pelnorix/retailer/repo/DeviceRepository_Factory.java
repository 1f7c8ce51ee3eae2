package com.pelnorix.retailer.repo;

import com.pelnorix.retailer.api.DeviceApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceRepository. It keeps no instance, so scoping, if any, is left to the
 * component.
 */
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceApiService> apiServiceProvider;

  public DeviceRepository_Factory(Provider<DeviceApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceRepository get() {
    // The provider is queried on every call, so each get() returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceApiService> apiServiceProvider) {
    return new DeviceRepository_Factory(apiServiceProvider);
  }

  public static DeviceRepository newInstance(DeviceApiService apiService) {
    return new DeviceRepository(apiService);
  }
}
