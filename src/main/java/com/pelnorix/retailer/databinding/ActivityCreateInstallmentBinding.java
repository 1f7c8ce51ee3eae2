/*
 * Exposes the views of the activity_create_installment layout as typed, non-null fields. inflate
 * builds the view tree from that layout resource and hands its root to bind. bind looks up each
 * required child by id and passes them all to the private constructor, so a returned binding
 * always has every field filled. The included error and loading sections are wrapped in
 * ItemErrorBinding and ItemLoadingBinding instead of being exposed as raw views. main is the root
 * itself, not a looked-up child.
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
import com.pelnorix.retailer.views.PrimaryDropdown;
import com.pelnorix.retailer.views.PrimaryTextField;

/**
 * Instances come only from bind, since the constructor is private; every field is final and keeps
 * the view it was given for the binding's whole lifetime.
 */
public final class ActivityCreateInstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final PrimaryDropdown dropdownPaymentMode;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAmount;

  @NonNull
  public final PrimaryTextField etInstallmentDate;

  @NonNull
  public final PrimaryTextField etPassword;

  @NonNull
  public final PrimaryTextField etRemarks;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCreateInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryDropdown dropdownPaymentMode,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAmount,
      @NonNull PrimaryTextField etInstallmentDate, @NonNull PrimaryTextField etPassword,
      @NonNull PrimaryTextField etRemarks, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.errorView = errorView;
    this.etAmount = etAmount;
    this.etInstallmentDate = etInstallmentDate;
    this.etPassword = etPassword;
    this.etRemarks = etRemarks;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was inflated or passed to bind, which is the same object stored in
    // main.
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the inflater build layout params suited to
    // that parent; attaching happens by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_create_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each one. For example, if both
    // etAmount and toolbar are absent, the break fires at etAmount, so R.id.etAmount is the id
    // reported.
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.dropdownPaymentMode;
      PrimaryDropdown dropdownPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found view becomes the root of the included layout's own binding, which resolves that
      // section's children.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAmount;
      PrimaryTextField etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etInstallmentDate;
      PrimaryTextField etInstallmentDate = ViewBindings.findChildViewById(rootView, id);
      if (etInstallmentDate == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      PrimaryTextField etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main needs no lookup; the root is cast directly, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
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

      return new ActivityCreateInstallmentBinding((LinearLayout) rootView, btnCreate,
          dropdownPaymentMode, binding_errorView, etAmount, etInstallmentDate, etPassword, etRemarks,
          binding_loadingView, main, mainLayout, toolbar);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
