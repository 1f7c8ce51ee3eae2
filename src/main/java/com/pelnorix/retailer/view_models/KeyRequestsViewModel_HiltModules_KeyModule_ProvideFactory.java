package com.pelnorix.retailer.view_models;

import dagger.internal.Factory;

/**
 * Stateless factory for the KeyRequestsViewModel key entry, so one shared instance serves all
 * callers.
 */
public final class KeyRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KeyRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same singleton every time; the holder class defers creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KeyRequestsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, thread-safely, on first access.
   */
  private static final class InstanceHolder {
    private static final KeyRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
