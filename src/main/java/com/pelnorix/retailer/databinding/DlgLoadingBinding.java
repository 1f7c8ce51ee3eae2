/*
 * Wraps the dlg_loading layout, whose root is a MaterialCardView with no child views referenced by
 * id. inflate creates the tree and bind simply casts the root, so the binding only gives access to
 * the card itself.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

public final class DlgLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private DlgLoadingBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected explicitly
    // with an exception carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DlgLoadingBinding((MaterialCardView) rootView);
  }
}
