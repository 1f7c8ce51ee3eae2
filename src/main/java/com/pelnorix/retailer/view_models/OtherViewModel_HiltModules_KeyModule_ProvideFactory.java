package com.pelnorix.retailer.view_models;

import dagger.internal.Factory;

/**
 * Stateless factory for the OtherViewModel key entry, so one shared instance serves all callers.
 */
public final class OtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same singleton every time; the holder defers its creation.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, thread-safely, on first access.
   */
  private static final class InstanceHolder {
    private static final OtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
