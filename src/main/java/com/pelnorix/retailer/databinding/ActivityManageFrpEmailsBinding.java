/*
 * Binds the views of the activity_manage_frp_emails layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind resolves each child by
 * id in order and throws NullPointerException naming the first one it cannot find. On success the
 * private constructor receives every view, with the error and loading areas wrapped in nested
 * bindings and main set to the root itself.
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
import com.pelnorix.retailer.views.PrimaryButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityManageFrpEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLinkEmail;

  @NonNull
  public final PrimaryButton btnUnlinkEmail;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final CircleImageView ivAccountPic;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Same object as rootView; bind assigns both from the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Looked up like every other field, so the layout must contain noDataFoundView; a view whose
   * visibility is gone still counts as present.
   */
  @NonNull
  public final LinearLayout noDataFoundView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Two PrimaryButton and several LinearLayout arguments are passed by position, so swapping
   * same-typed arguments in bind compiles without complaint.
   */
  private ActivityManageFrpEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnLinkEmail, @NonNull PrimaryButton btnUnlinkEmail,
      @NonNull ItemErrorBinding errorView, @NonNull CircleImageView ivAccountPic,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noDataFoundView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAccountEmail,
      @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.btnLinkEmail = btnLinkEmail;
    this.btnUnlinkEmail = btnUnlinkEmail;
    this.errorView = errorView;
    this.ivAccountPic = ivAccountPic;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.noDataFoundView = noDataFoundView;
    this.toolbar = toolbar;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFrpEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFrpEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root, which bind needs;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_manage_frp_emails, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of activity_manage_frp_emails, since it is cast for
   * both main and the root field.
   */
  @NonNull
  public static ActivityManageFrpEmailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnLinkEmail;
      PrimaryButton btnLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkEmail == null) {
        break missingId;
      }

      id = R.id.btnUnlinkEmail;
      PrimaryButton btnUnlinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkEmail == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only this nested binding reaches the constructor; the raw errorView is not kept.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivAccountPic;
      CircleImageView ivAccountPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountPic == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main needs no lookup; a root that is not a LinearLayout throws ClassCastException here,
      // once the five lookups above have passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noDataFoundView;
      LinearLayout noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountEmail;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      return new ActivityManageFrpEmailsBinding((LinearLayout) rootView, btnLinkEmail,
          btnUnlinkEmail, binding_errorView, ivAccountPic, binding_loadingView, main, mainLayout,
          noDataFoundView, toolbar, tvAccountEmail, tvAccountName);
    }
    // Example: with no tvAccountName in the tree, id equals R.id.tvAccountName and the message
    // ends with its full name, such as package:id/tvAccountName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
