package com.pelnorix.retailer.fragments.loan;

/**
 * Members-injection entry point for LoanTermsConditionsFragment; each call fills that instance's
 * injected fields.
 */
public interface LoanTermsConditionsFragment_GeneratedInjector {
  void injectLoanTermsConditionsFragment(LoanTermsConditionsFragment loanTermsConditionsFragment);
}
