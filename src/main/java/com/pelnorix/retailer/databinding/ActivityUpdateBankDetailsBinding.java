/*
 * Wraps the bank-details update screen's view tree in one object whose public fields give typed
 * access to its toolbar, four text fields, update button, layouts and the nested error and loading
 * bindings. Both inflate overloads build the tree from R.layout.activity_update_bank_details and
 * pass its root to bind. bind looks up each required child by ID, one after another. It stops with
 * a NullPointerException that names the first child it cannot find. Callers keep the returned
 * object and show getRoot.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class ActivityUpdateBankDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in main as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnUpdate;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etBankAccountHolderName;

  @NonNull
  public final PrimaryTextField etBankAccountNo;

  @NonNull
  public final PrimaryTextField etBankName;

  @NonNull
  public final PrimaryTextField etIfscCode;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityUpdateBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnUpdate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etBankAccountHolderName,
      @NonNull PrimaryTextField etBankAccountNo, @NonNull PrimaryTextField etBankName,
      @NonNull PrimaryTextField etIfscCode, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etBankAccountHolderName = etBankAccountHolderName;
    this.etBankAccountNo = etBankAccountNo;
    this.etBankName = etBankName;
    this.etIfscCode = etIfscCode;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use parent only to build matching layout
    // parameters. Attaching happens separately afterwards, so bind always receives the inflated
    // root rather than the parent. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID being
    // searched for. The success path returns from inside the block, so reaching the code after it
    // always means a view was missing.
    missingId: {
      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run; if
      // a later lookup fails, this binding is dropped with the rest.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etBankAccountHolderName;
      PrimaryTextField etBankAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountHolderName == null) {
        break missingId;
      }

      id = R.id.etBankAccountNo;
      PrimaryTextField etBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      PrimaryTextField etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      PrimaryTextField etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root itself is the main layout, so it is cast rather than searched for and can never
      // be reported missing; a root of another type throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUpdateBankDetailsBinding((LinearLayout) rootView, btnUpdate, binding_errorView,
          etBankAccountHolderName, etBankAccountNo, etBankName, etIfscCode, binding_loadingView,
          main, mainLayout, toolbar);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message. For example,
    // a tree lacking etIfscCode passes six lookups (counting both nested views) and stops with id
    // equal to R.id.etIfscCode, so the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
