package com.pelnorix.retailer.dialogs.loan;

/**
 * Members-injection entry point for LoanBillDialog; each call fills that instance's injected
 * fields.
 */
public interface LoanBillDialog_GeneratedInjector {
  void injectLoanBillDialog(LoanBillDialog loanBillDialog);
}
