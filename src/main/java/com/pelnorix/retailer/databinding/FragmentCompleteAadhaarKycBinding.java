/*
 * Binds the fragment_complete_aadhaar_kyc layout: a ScrollView root containing two
 * DocumentImagePicker controls, a submit PrimaryButton and a PrimaryTextField. Both inflate
 * overloads create the tree and call bind, which resolves the four children by id. The result is a
 * holder whose fields are fixed for its lifetime.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.DocumentImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class FragmentCompleteAadhaarKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarBackImage;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarFrontImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etAadhaarNumber;

  private FragmentCompleteAadhaarKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectAadhaarBackImage,
      @NonNull DocumentImagePicker btnSelectAadhaarFrontImage, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryTextField etAadhaarNumber) {
    this.rootView = rootView;
    this.btnSelectAadhaarBackImage = btnSelectAadhaarBackImage;
    this.btnSelectAadhaarFrontImage = btnSelectAadhaarFrontImage;
    this.btnSubmit = btnSubmit;
    this.etAadhaarNumber = etAadhaarNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_aadhaar_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is back image, front image, submit, then number field. If several are
      // missing, only the first in this order appears in the error, and fixing it may reveal the
      // next.
      id = R.id.btnSelectAadhaarBackImage;
      DocumentImagePicker btnSelectAadhaarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarBackImage == null) {
        break missingId;
      }

      id = R.id.btnSelectAadhaarFrontImage;
      DocumentImagePicker btnSelectAadhaarFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarFrontImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAadhaarNumber;
      PrimaryTextField etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, matching getRoot's return type. The fields are passed in
      // the constructor's order, so a new view needs both a lookup above and a matching parameter.
      return new FragmentCompleteAadhaarKycBinding((ScrollView) rootView,
          btnSelectAadhaarBackImage, btnSelectAadhaarFrontImage, btnSubmit, etAadhaarNumber);
    }
    // id still holds the value set just before the failed lookup, which is what makes the name in
    // the message accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
