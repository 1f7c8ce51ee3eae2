package com.pelnorix.retailer.dialogs.auth;

/**
 * Members-injection entry point for ChangePasswordDialog; each call fills that instance's injected
 * fields.
 */
public interface ChangePasswordDialog_GeneratedInjector {
  void injectChangePasswordDialog(ChangePasswordDialog changePasswordDialog);
}
