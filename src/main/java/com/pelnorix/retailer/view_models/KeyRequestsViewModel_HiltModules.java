package com.pelnorix.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register KeyRequestsViewModel in the ViewModel map; not meant to be
 * instantiated.
 */
public final class KeyRequestsViewModel_HiltModules {
  private KeyRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds KeyRequestsViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    public abstract ViewModel binds(KeyRequestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key-set entry for KeyRequestsViewModel; only its presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
