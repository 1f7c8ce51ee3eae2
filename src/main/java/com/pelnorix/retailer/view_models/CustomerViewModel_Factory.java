package com.pelnorix.retailer.view_models;

import com.pelnorix.retailer.repo.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CustomerViewModel. Each get() builds a new view model from the repository
 * provider.
 */
public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  public CustomerViewModel_Factory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomerViewModel get() {
    // The repository is resolved per call, so its scope decides whether view models share it.
    return newInstance(repositoryProvider.get());
  }

  public static CustomerViewModel_Factory create(
      Provider<CustomerRepository> repositoryProvider) {
    return new CustomerViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds.
   */
  public static CustomerViewModel newInstance(CustomerRepository repository) {
    return new CustomerViewModel(repository);
  }
}
