package com.pelnorix.retailer.dialogs.device;

/**
 * Members-injection entry point for CustomerPhoneNumbersDialog; each call fills that instance's
 * injected fields.
 */
public interface CustomerPhoneNumbersDialog_GeneratedInjector {
  void injectCustomerPhoneNumbersDialog(CustomerPhoneNumbersDialog customerPhoneNumbersDialog);
}
