package com.pelnorix.retailer.repo;

import com.pelnorix.retailer.api.CustomerApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CustomerRepository. It keeps no instance, so scoping, if any, must be applied
 * by the component wrapping it.
 */
public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<CustomerApiService> apiServiceProvider;

  public CustomerRepository_Factory(Provider<CustomerApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CustomerRepository get() {
    // The API service is resolved from the provider on every call, so each get() returns a new
    // repository.
    return newInstance(apiServiceProvider.get());
  }

  public static CustomerRepository_Factory create(
      Provider<CustomerApiService> apiServiceProvider) {
    return new CustomerRepository_Factory(apiServiceProvider);
  }

  /**
   * Lets callers build the repository directly from an already resolved service, bypassing the
   * provider.
   */
  public static CustomerRepository newInstance(CustomerApiService apiService) {
    return new CustomerRepository(apiService);
  }
}
