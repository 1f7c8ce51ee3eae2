/*
 * Holds typed references to every view of the add-customer layout, built by bind after inflate has
 * created the tree. Plain views come straight from id lookups. The included error and loading
 * layouts are found as bare views and then wrapped in ItemErrorBinding and ItemLoadingBinding, so
 * callers reach their children through those nested objects. Lookups run in field order, and the
 * first missing id aborts with an exception, so a partly filled binding is never returned. The
 * root LinearLayout serves both getRoot and the field main.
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
import com.pelnorix.retailer.views.AvatarImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class ActivityAddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final AvatarImagePicker btnPickCustomerImage;

  /**
   * Nested binding for the included error layout; its root is the view found under R.id.errorView,
   * not a view of this class's own type.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etMobileNo;

  @NonNull
  public final PrimaryTextField etName;

  @NonNull
  public final LinearLayout llCustomerImage;

  /**
   * Nested binding for the included loading layout, built the same way as errorView from the view
   * under R.id.loadingView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull AvatarImagePicker btnPickCustomerImage,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etMobileNo,
      @NonNull PrimaryTextField etName, @NonNull LinearLayout llCustomerImage,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnPickCustomerImage = btnPickCustomerImage;
    this.errorView = errorView;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.llCustomerImage = llCustomerImage;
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
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPickCustomerImage;
      AvatarImagePicker btnPickCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCustomerImage == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View because it is the root of an included layout; the typed binding is
      // made from it on the next step.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping the included root here lets callers reach the error layout's children through
      // errorView instead of separate fields on this class.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etMobileNo;
      PrimaryTextField etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etName;
      PrimaryTextField etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llCustomerImage;
      LinearLayout llCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same two-step pattern as errorView: find the include's root, then hand it to its own
      // binding class.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main is the root cast to LinearLayout, so no lookup can fail for it; the constructor call
      // repeats the same cast for rootView.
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

      // All nine lookups have succeeded at this point. main and rootView refer to the same object.
      return new ActivityAddCustomerBinding((LinearLayout) rootView, btnCreate, btnPickCustomerImage,
          binding_errorView, etMobileNo, etName, llCustomerImage, binding_loadingView, main,
          mainLayout, toolbar);
    }
    // If btnCreate and btnPickCustomerImage are found but errorView is missing, id equals
    // R.id.errorView and the message ends with its resource name. etMobileNo and every later
    // lookup are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
