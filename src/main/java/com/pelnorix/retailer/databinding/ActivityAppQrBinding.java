/*
 * Binds the app-QR layout: a toolbar, a QR ImageView, an info TextView, a content LinearLayout and
 * two included layouts for error and loading states, all under a LinearLayout root. inflate builds
 * the tree and passes the root to bind. bind finds each child by id and wraps the two includes in
 * their own binding classes. A missing id stops binding with an exception, so a returned object
 * always has every field set. The root doubles as the field main.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;

public final class ActivityAppQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private ActivityAppQrBinding(@NonNull LinearLayout rootView, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivQrCode, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivQrCode = ivQrCode;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_app_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppQrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.errorView;
      // The error include's root is fetched as a plain View, because its typed wrapper is built
      // from it next.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Callers reach the error layout's children through this nested binding rather than through
      // fields on this class.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same include pattern as errorView, giving the loading layout its own binding.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main is the root cast, so the layout's top element must be a LinearLayout; no lookup is
      // made for it.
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Six lookups have succeeded; rootView and main are the same LinearLayout.
      return new ActivityAppQrBinding((LinearLayout) rootView, binding_errorView, ivQrCode,
          binding_loadingView, main, mainLayout, toolbar, tvInfo);
    }
    // If errorView, ivQrCode and loadingView are found but mainLayout is missing, id equals
    // R.id.mainLayout and the message ends with its resource name. toolbar and tvInfo are not
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
