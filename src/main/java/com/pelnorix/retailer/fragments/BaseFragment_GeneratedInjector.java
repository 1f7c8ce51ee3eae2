package com.pelnorix.retailer.fragments;

/**
 * Members-injection entry point for BaseFragment; each call fills that instance's injected fields.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
