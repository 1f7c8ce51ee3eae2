/*
 * Gives typed access to the views of the activity_profile layout. Both inflate overloads build the
 * tree from that layout and pass its root to bind, which looks up each required child by id and
 * hands them all to the private constructor. A binding is created only when every listed view was
 * found; otherwise bind throws before any object exists. The error and loading blocks are wrapped
 * in their own ItemErrorBinding and ItemLoadingBinding objects rather than kept as plain views, so
 * callers reach their children through those nested bindings.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.DocumentImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot for the ViewBinding contract; it is the same
   * object that bind stores in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnPickPaymentQr;

  /**
   * Nested binding for the included error block, built in bind from the view found under
   * R.id.errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final CircleImageView ivOwnerImage;

  @NonNull
  public final CircleImageView ivShopImage;

  @NonNull
  public final LinearLayout llPaymentQr;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Holds the root cast to LinearLayout, so it and rootView always refer to one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOwnerAddress;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhoneNumber;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPhoneNumber;

  @NonNull
  public final TextView tvUserId;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnPickPaymentQr, @NonNull ItemErrorBinding errorView,
      @NonNull CircleImageView ivOwnerImage, @NonNull CircleImageView ivShopImage,
      @NonNull LinearLayout llPaymentQr, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmail, @NonNull TextView tvOwnerAddress, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerPhoneNumber, @NonNull TextView tvShopAddress,
      @NonNull TextView tvShopName, @NonNull TextView tvShopPhoneNumber, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnPickPaymentQr = btnPickPaymentQr;
    this.errorView = errorView;
    this.ivOwnerImage = ivOwnerImage;
    this.ivShopImage = ivShopImage;
    this.llPaymentQr = llPaymentQr;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvOwnerAddress = tvOwnerAddress;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhoneNumber = tvOwnerPhoneNumber;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopPhoneNumber = tvShopPhoneNumber;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no container to
    // resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params; the add
    // is done by hand below, because with true the inflater would return the parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any break jumps past the return to the throw after the block, so leaving the block normally
    // is impossible without all views in hand.
    missingId: {
      id = R.id.btnPickPaymentQr;
      DocumentImagePicker btnPickPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPaymentQr == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Converted right after its null check, so the constructor receives the nested binding and
      // not the raw include view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivOwnerImage;
      CircleImageView ivOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerImage == null) {
        break missingId;
      }

      id = R.id.ivShopImage;
      CircleImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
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

      // The root is taken by cast rather than by id, since findChildViewById searches the root's
      // children and not the root itself; a root that is not a LinearLayout throws
      // ClassCastException here.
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvOwnerAddress;
      TextView tvOwnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerAddress == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerPhoneNumber;
      TextView tvOwnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopPhoneNumber;
      TextView tvShopPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving rootView and main the same
      // reference.
      return new ActivityProfileBinding((LinearLayout) rootView, btnPickPaymentQr,
          binding_errorView, ivOwnerImage, ivShopImage, llPaymentQr, binding_loadingView, main,
          mainLayout, toolbar, tvEmail, tvOwnerAddress, tvOwnerName, tvOwnerPhoneNumber,
          tvShopAddress, tvShopName, tvShopPhoneNumber, tvUserId);
    }
    // Turns the numeric id into its package:type/entry name, e.g. a missing tvEmail is reported
    // with an id/tvEmail entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking any listed id is caught when binding, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
