package com.pelnorix.retailer.dialogs;

/**
 * Members-injection entry point for AadhaarOtpDialog; each call fills that instance's injected
 * fields.
 */
public interface AadhaarOtpDialog_GeneratedInjector {
  void injectAadhaarOtpDialog(AadhaarOtpDialog aadhaarOtpDialog);
}
