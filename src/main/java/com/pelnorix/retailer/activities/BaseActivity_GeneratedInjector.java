package com.pelnorix.retailer.activities;

/**
 * Entry point used to inject dependencies into {@link BaseActivity}.
 */
public interface BaseActivity_GeneratedInjector {
  /**
   * Called on the activity instance to fill its injected members, so it must run before those
   * members are read.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
