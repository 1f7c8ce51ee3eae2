package com.pelnorix.retailer.view_models;

import com.pelnorix.retailer.repo.OtherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OtherViewModel. Each get() builds a new view model from the repository
 * provider.
 */
public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  private final Provider<OtherRepository> repositoryProvider;

  public OtherViewModel_Factory(Provider<OtherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtherViewModel get() {
    // The repository is resolved per call, so its scope decides sharing.
    return newInstance(repositoryProvider.get());
  }

  public static OtherViewModel_Factory create(Provider<OtherRepository> repositoryProvider) {
    return new OtherViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds.
   */
  public static OtherViewModel newInstance(OtherRepository repository) {
    return new OtherViewModel(repository);
  }
}
