/*
 * Exposes the views of the activity_customer_details layout as typed, non-null fields: three image
 * buttons, two cards, a CircleImageView from the hdodenhof library, a FragmentContainerView,
 * several TextViews, a toolbar and the included error and loading sections. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves every child by id in a
 * fixed order and throws at the first one that is missing, so callers never get a partly filled
 * binding. The root is kept both as rootView and as main.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind constructs this class. Its fields are final, so a binding stays tied to one inflated
 * tree; a fresh tree needs a fresh bind call.
 */
public final class ActivityCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEditDetails;

  @NonNull
  public final ImageView btnEditProfilePic;

  @NonNull
  public final ImageView btnWhatsapp;

  @NonNull
  public final MaterialCardView cvRejectedReason;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * The field name differs from the resource id; bind finds this view with R.id.frag_container.
   */
  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout llCustomerDetails;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The same object as rootView, taken by casting the root instead of by lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as the framework android.widget.Toolbar, not a Material toolbar, so the view with id
   * toolbar must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveLoans;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  private ActivityCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEditDetails, @NonNull ImageView btnEditProfilePic,
      @NonNull ImageView btnWhatsapp, @NonNull MaterialCardView cvRejectedReason,
      @NonNull MaterialCardView cvStatus, @NonNull ItemErrorBinding errorView,
      @NonNull FragmentContainerView fragContainer, @NonNull CircleImageView imageView,
      @NonNull LinearLayout llCustomerDetails, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveLoans, @NonNull TextView tvAddress, @NonNull TextView tvCustomerId,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnEditDetails = btnEditDetails;
    this.btnEditProfilePic = btnEditProfilePic;
    this.btnWhatsapp = btnWhatsapp;
    this.cvRejectedReason = cvRejectedReason;
    this.cvStatus = cvStatus;
    this.errorView = errorView;
    this.fragContainer = fragContainer;
    this.imageView = imageView;
    this.llCustomerDetails = llCustomerDetails;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvActiveLoans = tvActiveLoans;
    this.tvAddress = tvAddress;
    this.tvCustomerId = tvCustomerId;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view, which is also main.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, with both cvStatus and
    // tvName absent, the block exits at cvStatus and names that id.
    missingId: {
      id = R.id.btnEditDetails;
      ImageView btnEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDetails == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePic;
      ImageView btnEditProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfilePic == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ImageView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.cvRejectedReason;
      MaterialCardView cvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (cvRejectedReason == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error section is bound through its own binding class, with the found view as its root.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById is generic, so a view with this id that is not a CircleImageView fails
      // with a ClassCastException at this assignment, not with the missing-view exception.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Cast without lookup; the check for a LinearLayout root happens here, after the earlier
      // lookups have all succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveLoans;
      TextView tvActiveLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLoans == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerId;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main always refer to the same view.
      return new ActivityCustomerDetailsBinding((LinearLayout) rootView, btnEditDetails,
          btnEditProfilePic, btnWhatsapp, cvRejectedReason, cvStatus, binding_errorView,
          fragContainer, imageView, llCustomerDetails, binding_loadingView, main, mainLayout,
          toolbar, tvActiveLoans, tvAddress, tvCustomerId, tvMobileNo, tvName, tvRejectedReason,
          tvStatus);
    }
    // Runs only after a break. getResourceName turns the last id tried into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
