/*
 * Binds the fragment_complete_pan_kyc layout, a ScrollView root with a DocumentImagePicker, a
 * submit PrimaryButton and a PrimaryTextField. Inflating and binding an existing tree both end in
 * bind. bind looks up each child by id and throws naming the first missing one.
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

public final class FragmentCompletePanKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectPanCardImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etPanNumber;

  private FragmentCompletePanKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPanCardImage, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryTextField etPanNumber) {
    this.rootView = rootView;
    this.btnSelectPanCardImage = btnSelectPanCardImage;
    this.btnSubmit = btnSubmit;
    this.etPanNumber = etPanNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the conditional addView below performs
    // the attach. Because addView dereferences parent, a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.fragment_complete_pan_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletePanKycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is generic over the variable's type, so a mismatched element type surfaces as
      // ClassCastException at the assignment rather than as a missing-id error.
      id = R.id.btnSelectPanCardImage;
      DocumentImagePicker btnSelectPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPanCardImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      PrimaryTextField etPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the ScrollView cast is unchecked.
      return new FragmentCompletePanKycBinding((ScrollView) rootView, btnSelectPanCardImage,
          btnSubmit, etPanNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
