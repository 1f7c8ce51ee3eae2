package com.pelnorix.retailer.view_models;

import com.pelnorix.retailer.repo.KeyRequestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for KeyRequestsViewModel. Each get() builds a new view model from the repository
 * provider.
 */
public final class KeyRequestsViewModel_Factory implements Factory<KeyRequestsViewModel> {
  private final Provider<KeyRequestsRepository> repositoryProvider;

  public KeyRequestsViewModel_Factory(Provider<KeyRequestsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KeyRequestsViewModel get() {
    // The repository is resolved per call, so its scope decides whether view models share it.
    return newInstance(repositoryProvider.get());
  }

  public static KeyRequestsViewModel_Factory create(
      Provider<KeyRequestsRepository> repositoryProvider) {
    return new KeyRequestsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without going through the
   * provider.
   */
  public static KeyRequestsViewModel newInstance(KeyRequestsRepository repository) {
    return new KeyRequestsViewModel(repository);
  }
}
