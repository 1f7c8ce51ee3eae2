package com.pelnorix.retailer.dialogs.device;

/**
 * Members-injection entry point for OfflineUnlockKeyDialog; each call fills that instance's
 * injected fields.
 */
public interface OfflineUnlockKeyDialog_GeneratedInjector {
  void injectOfflineUnlockKeyDialog(OfflineUnlockKeyDialog offlineUnlockKeyDialog);
}
