/*
 * Binds the change-password dialog: a LinearLayout root holding fields for the current password,
 * the new password and its confirmation, plus an update button. The inflate overloads create the
 * tree from R.layout.dialog_change_password and pass its root to bind. bind resolves the four
 * children by ID and returns them as public fields. If one cannot be found, it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are in ID name order, so the confirmation field comes before the current-password
   * field even though the screen may show them differently.
   */
  @NonNull
  public final PrimaryButton btnUpdate;

  @NonNull
  public final PrimaryTextField etConfirmNewPassword;

  @NonNull
  public final PrimaryTextField etCurrentPassword;

  @NonNull
  public final PrimaryTextField etNewPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnUpdate, @NonNull PrimaryTextField etConfirmNewPassword,
      @NonNull PrimaryTextField etCurrentPassword, @NonNull PrimaryTextField etNewPassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content with no parent and nothing attached; its layout parameters stay
    // unresolved until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attaching is asked for it happens
    // afterwards, so bind gets the dialog root and a non-null parent is required.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow ID name order, not screen order. For example, with both etCurrentPassword and
    // etNewPassword absent, the search stops at etCurrentPassword and only that ID is reported.
    missingId: {
      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      PrimaryTextField etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      PrimaryTextField etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      PrimaryTextField etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root is then cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnUpdate,
          etConfirmNewPassword, etCurrentPassword, etNewPassword);
    }
    // id still holds the ID that failed, and getResourceName turns it into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
