/*
 * Binds the documents update screen: three DocumentImagePicker views, three text fields, an update
 * button, a toolbar, two layouts, and nested error and loading bindings. The inflate overloads
 * create the tree from R.layout.activity_update_documents and pass its root to bind. bind resolves
 * every child in a fixed order and returns one object whose public fields point straight at those
 * views. If any required ID has no matching child, bind throws a NullPointerException that carries
 * the resource name of the ID it was searching for.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.DocumentImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class ActivityUpdateDocumentsBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as LinearLayout; getRoot returns it and main refers to the same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarBackImage;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarFrontImage;

  @NonNull
  public final DocumentImagePicker btnSelectPanCardImage;

  @NonNull
  public final PrimaryButton btnUpdate;

  /**
   * Holds ItemErrorBinding's wrapper over the child with ID errorView rather than the raw View;
   * loadingView likewise holds an ItemLoadingBinding.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAadhaarNumber;

  @NonNull
  public final PrimaryTextField etGstNo;

  @NonNull
  public final PrimaryTextField etPanNumber;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not found by lookup: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityUpdateDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnSelectAadhaarBackImage,
      @NonNull DocumentImagePicker btnSelectAadhaarFrontImage,
      @NonNull DocumentImagePicker btnSelectPanCardImage, @NonNull PrimaryButton btnUpdate,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAadhaarNumber,
      @NonNull PrimaryTextField etGstNo, @NonNull PrimaryTextField etPanNumber,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSelectAadhaarBackImage = btnSelectAadhaarBackImage;
    this.btnSelectAadhaarFrontImage = btnSelectAadhaarFrontImage;
    this.btnSelectPanCardImage = btnSelectPanCardImage;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etGstNo = etGstNo;
    this.etPanNumber = etPanNumber;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation. Adding to it is a
    // separate step, so the object passed to bind is always this layout's own root, never the
    // parent. attachToParent set to true with a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_update_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every lookup one shared exit. A break leaves id holding the ID that
    // failed, and a successful pass returns from inside the block.
    missingId: {
      id = R.id.btnSelectAadhaarBackImage;
      // Lookups run in the order listed here. Only the first absent view is ever reported, and
      // views listed after it are not checked.
      DocumentImagePicker btnSelectAadhaarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarBackImage == null) {
        break missingId;
      }

      id = R.id.btnSelectAadhaarFrontImage;
      DocumentImagePicker btnSelectAadhaarFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarFrontImage == null) {
        break missingId;
      }

      id = R.id.btnSelectPanCardImage;
      DocumentImagePicker btnSelectPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPanCardImage == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built immediately after its view is found; a failure in any later lookup discards it along
      // with everything else found so far.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAadhaarNumber;
      PrimaryTextField etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      PrimaryTextField etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      PrimaryTextField etPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Cast from the root instead of searched for, so a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view error.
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

      // The root is cast to LinearLayout a second time for the rootView field, so rootView and
      // main are the same view.
      return new ActivityUpdateDocumentsBinding((LinearLayout) rootView, btnSelectAadhaarBackImage,
          btnSelectAadhaarFrontImage, btnSelectPanCardImage, btnUpdate, binding_errorView,
          etAadhaarNumber, etGstNo, etPanNumber, binding_loadingView, main, mainLayout, toolbar);
    }
    // Converts id into its full resource name for the message. For example, if the PAN-card picker
    // is absent, the two Aadhaar pickers are found first, id is R.id.btnSelectPanCardImage when
    // the block is left, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
