/*
 * Binds a layout whose root is itself a single ComposeView. Its content is therefore supplied in
 * code through that view. bind performs no child lookups, so the only ways it can fail are a null
 * argument or a root of another type.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.pelnorix.retailer.R;

public final class DialogAppLockPinBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The same instance as rootView; with no child views to bind, this field is just a typed name
   * for the root.
   */
  @NonNull
  public final ComposeView composeView;

  private DialogAppLockPinBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does not search for children, so a successful inflation always yields a usable binding.
    return bind(root);
  }

  @NonNull
  public static DialogAppLockPinBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind never searches by ID and so has no missing-view error to
    // report instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new DialogAppLockPinBinding((ComposeView) rootView, composeView);
  }
}
