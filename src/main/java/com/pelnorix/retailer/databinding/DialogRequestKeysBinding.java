/*
 * Holds the dialog_request_keys layout: a LinearLayout root with a PrimaryButton and a
 * PrimaryTextField. Callers inflate it or bind an existing view. bind validates btnRequest, then
 * etKeys, and reports the first one it cannot find.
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

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class DialogRequestKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnRequest;

  @NonNull
  public final PrimaryTextField etKeys;

  private DialogRequestKeysBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnRequest, @NonNull PrimaryTextField etKeys) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.etKeys = etKeys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters from the
    // parent's type. The view joins the parent only through the addView call, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestKeysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRequest;
      PrimaryButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.etKeys;
      PrimaryTextField etKeys = ViewBindings.findChildViewById(rootView, id);
      if (etKeys == null) {
        break missingId;
      }

      // Both children are non-null here. The unchecked cast of rootView requires the layout's top
      // element to be a LinearLayout.
      return new DialogRequestKeysBinding((LinearLayout) rootView, btnRequest, etKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
