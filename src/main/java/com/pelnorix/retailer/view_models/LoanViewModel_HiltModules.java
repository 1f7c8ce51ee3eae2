package com.pelnorix.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register LoanViewModel in the ViewModel map; not meant to be
 * instantiated.
 */
public final class LoanViewModel_HiltModules {
  private LoanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds LoanViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoanViewModel.class)
    public abstract ViewModel binds(LoanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key-set entry for LoanViewModel; only its presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
