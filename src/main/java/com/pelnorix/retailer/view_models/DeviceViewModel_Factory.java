package com.pelnorix.retailer.view_models;

import com.pelnorix.retailer.repo.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceViewModel. Each get() builds a new view model from the repository
 * provider.
 */
public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<DeviceRepository> repositoryProvider;

  public DeviceViewModel_Factory(Provider<DeviceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceViewModel get() {
    // The repository is resolved per call, so its scope decides whether view models share it.
    return newInstance(repositoryProvider.get());
  }

  public static DeviceViewModel_Factory create(
      Provider<DeviceRepository> repositoryProvider) {
    return new DeviceViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds.
   */
  public static DeviceViewModel newInstance(DeviceRepository repository) {
    return new DeviceViewModel(repository);
  }
}
