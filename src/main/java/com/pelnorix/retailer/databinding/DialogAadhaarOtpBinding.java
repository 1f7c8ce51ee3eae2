/*
 * Binds the Aadhaar OTP dialog layout, a LinearLayout holding a verify button and an OTP text
 * field. The inflate overloads build the tree from R.layout.dialog_aadhaar_otp and pass its root
 * to bind. bind finds both children by ID and returns them as public fields. If either is absent,
 * it throws a NullPointerException naming that ID.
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

public final class DialogAadhaarOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnVerify;

  @NonNull
  public final PrimaryTextField etOtp;

  private DialogAadhaarOtpBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnVerify, @NonNull PrimaryTextField etOtp) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout parameters are left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching to parent happens only after inflation, so bind always receives the dialog's
    // own root.
    View root = inflater.inflate(R.layout.dialog_aadhaar_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAadhaarOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnVerify is checked before etOtp; if both are absent, only btnVerify is reported.
    missingId: {
      id = R.id.btnVerify;
      PrimaryButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOtp;
      PrimaryTextField etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both lookups have succeeded.
      return new DialogAadhaarOtpBinding((LinearLayout) rootView, btnVerify, etOtp);
    }
    // Maps id, still set to the ID that failed, to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
