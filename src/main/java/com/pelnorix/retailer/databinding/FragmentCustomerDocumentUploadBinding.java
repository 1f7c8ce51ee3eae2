/*
 * Binds the four required views of the fragment_customer_document_upload layout, including a
 * DocumentImagePicker and a PrimaryButton, to typed fields. inflate creates the tree and passes
 * its root to bind. bind looks up each id and stops at the first absent one with a
 * NullPointerException naming it; otherwise it builds an instance whose fields are all non-null.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.DocumentImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;

public final class FragmentCustomerDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as DocumentImagePicker, so if a view of another class has this id, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final DocumentImagePicker btnSelectPassbookImage;

  @NonNull
  public final RelativeLayout btnSelectProfilePic;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final ImageView userProfilePic;

  private FragmentCustomerDocumentUploadBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPassbookImage,
      @NonNull RelativeLayout btnSelectProfilePic, @NonNull PrimaryButton btnSubmit,
      @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.btnSelectPassbookImage = btnSelectPassbookImage;
    this.btnSelectProfilePic = btnSelectProfilePic;
    this.btnSubmit = btnSubmit;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the layout root itself; parent must be
   * non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several ids are absent only the earliest is reported,
    // for example btnSelectPassbookImage before btnSubmit.
    missingId: {
      id = R.id.btnSelectPassbookImage;
      DocumentImagePicker btnSelectPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPassbookImage == null) {
        break missingId;
      }

      id = R.id.btnSelectProfilePic;
      RelativeLayout btnSelectProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProfilePic == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentCustomerDocumentUploadBinding((ScrollView) rootView,
          btnSelectPassbookImage, btnSelectProfilePic, btnSubmit, userProfilePic);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
