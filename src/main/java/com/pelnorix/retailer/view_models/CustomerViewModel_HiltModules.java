package com.pelnorix.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register CustomerViewModel in the ViewModel map; not meant to be
 * instantiated.
 */
public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds CustomerViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomerViewModel.class)
    public abstract ViewModel binds(CustomerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key-set entry for CustomerViewModel; only its presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
