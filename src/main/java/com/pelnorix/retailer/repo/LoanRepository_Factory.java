package com.pelnorix.retailer.repo;

import com.pelnorix.retailer.api.LoanApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoanRepository. It keeps no instance, so scoping, if any, is left to the
 * component.
 */
public final class LoanRepository_Factory implements Factory<LoanRepository> {
  private final Provider<LoanApiService> apiServiceProvider;

  public LoanRepository_Factory(Provider<LoanApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoanRepository get() {
    // The provider is queried on every call, so each get() returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static LoanRepository_Factory create(Provider<LoanApiService> apiServiceProvider) {
    return new LoanRepository_Factory(apiServiceProvider);
  }

  public static LoanRepository newInstance(LoanApiService apiService) {
    return new LoanRepository(apiService);
  }
}
