package com.pelnorix.retailer.dialogs.device;

/**
 * Members-injection entry point for CustomerContactsDialog; each call fills that instance's
 * injected fields.
 */
public interface CustomerContactsDialog_GeneratedInjector {
  void injectCustomerContactsDialog(CustomerContactsDialog customerContactsDialog);
}
