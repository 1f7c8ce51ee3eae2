package com.pelnorix.retailer.dialogs.key_requests;

/**
 * Members-injection entry point for RequestKeysDialog; each call fills that instance's injected
 * fields.
 */
public interface RequestKeysDialog_GeneratedInjector {
  void injectRequestKeysDialog(RequestKeysDialog requestKeysDialog);
}
