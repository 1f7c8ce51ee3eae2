package com.pelnorix.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register DeviceViewModel in the ViewModel map; not meant to be
 * instantiated.
 */
public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds DeviceViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeviceViewModel.class)
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key-set entry for DeviceViewModel; only its presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeviceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
