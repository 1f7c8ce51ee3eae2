/*
 * Binds the edit-profile layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up each required child by id and calls the private constructor only after
 * every lookup has succeeded. The error and loading areas are included layouts, so bind wraps each
 * one in its own binding object instead of keeping the raw view. After construction the object
 * holds no other state, only final references into that one view tree.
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
import com.pelnorix.retailer.views.DocumentImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryDropdown;
import com.pelnorix.retailer.views.PrimaryTextField;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the view tree it was built from.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * This is the same object as main; it is kept separately so getRoot can return it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImagePicker btnPickOwnerImage;

  @NonNull
  public final DocumentImagePicker btnPickPaymentQr;

  @NonNull
  public final AvatarImagePicker btnPickShopImage;

  @NonNull
  public final PrimaryButton btnUpdate;

  /**
   * Holds the binding built over the included error layout's root, not that root view itself.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryDropdown etCity;

  @NonNull
  public final PrimaryTextField etOwnerName;

  @NonNull
  public final PrimaryTextField etOwnerPhoneNo;

  @NonNull
  public final PrimaryTextField etPinCode;

  @NonNull
  public final PrimaryDropdown etState;

  @NonNull
  public final LinearLayout llPaymentQr;

  /**
   * Like errorView, this is the binding built over the included loading layout's root.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * This is the root view itself rather than a child, so bind fills it by casting instead of by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so instances only come from bind, which passes it no null
   * argument.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImagePicker btnPickOwnerImage, @NonNull DocumentImagePicker btnPickPaymentQr,
      @NonNull AvatarImagePicker btnPickShopImage, @NonNull PrimaryButton btnUpdate,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAddress,
      @NonNull PrimaryDropdown etCity, @NonNull PrimaryTextField etOwnerName,
      @NonNull PrimaryTextField etOwnerPhoneNo, @NonNull PrimaryTextField etPinCode,
      @NonNull PrimaryDropdown etState, @NonNull LinearLayout llPaymentQr,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnPickOwnerImage = btnPickOwnerImage;
    this.btnPickPaymentQr = btnPickPaymentQr;
    this.btnPickShopImage = btnPickShopImage;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etOwnerName = etOwnerName;
    this.etOwnerPhoneNo = etOwnerPhoneNo;
    this.etPinCode = etPinCode;
    this.etState = etState;
    this.llPaymentQr = llPaymentQr;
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
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent without adding the root to it. The add is done separately below, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
    // lookups run in field order, so the first missing view is the one reported. For example, if
    // the pickers, btnUpdate and errorView are found but etAddress is absent, the exception names
    // etAddress's id and the later lookups never run.
    missingId: {
      id = R.id.btnPickOwnerImage;
      AvatarImagePicker btnPickOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickOwnerImage == null) {
        break missingId;
      }

      id = R.id.btnPickPaymentQr;
      DocumentImagePicker btnPickPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPaymentQr == null) {
        break missingId;
      }

      id = R.id.btnPickShopImage;
      AvatarImagePicker btnPickShopImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickShopImage == null) {
        break missingId;
      }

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
      // This is reached only once the included view exists, and the included layout gets its own
      // binding here.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      PrimaryDropdown etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      PrimaryTextField etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etOwnerPhoneNo;
      PrimaryTextField etOwnerPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerPhoneNo == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      PrimaryTextField etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etState;
      PrimaryDropdown etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.llPaymentQr;
      LinearLayout llPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentQr == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup is needed because main is the root. If the root is not a LinearLayout, this cast
      // throws a ClassCastException before mainLayout and toolbar are checked.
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

      // This is reached only when all fifteen id lookups have succeeded. rootView is passed twice,
      // once as the root and once as main.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnPickOwnerImage,
          btnPickPaymentQr, btnPickShopImage, btnUpdate, binding_errorView, etAddress, etCity,
          etOwnerName, etOwnerPhoneNo, etPinCode, etState, llPaymentQr, binding_loadingView, main,
          mainLayout, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing city dropdown gives a
    // message ending in ":id/etCity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
