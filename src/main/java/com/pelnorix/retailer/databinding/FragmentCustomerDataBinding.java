/*
 * Holds typed references to the views of the fragment_customer_data layout, so callers reach each
 * view through a field instead of looking it up by id. inflate builds the view tree and hands its
 * root to bind. bind looks up every required id under that root and wraps the errorView and
 * loadingView subtrees in their own binding objects. Only then does it call the private
 * constructor, so every field of a returned instance is non-null; a missing id stops binding with
 * a NullPointerException that names it.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;

public final class FragmentCustomerDataBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot, which returns it typed as
   * ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView btnAddAddress;

  @NonNull
  public final MaterialCardView btnAddBankPassbook;

  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final MaterialCardView btnCompleteAadhaarKyc;

  @NonNull
  public final MaterialCardView btnCompletePanKyc;

  @NonNull
  public final MaterialCardView cvAadhaarDetails;

  @NonNull
  public final MaterialCardView cvBankPassbookDetails;

  @NonNull
  public final MaterialCardView cvPanDetails;

  /**
   * A binding object rather than a raw View: bind wraps the view found under R.id.errorView in an
   * ItemErrorBinding, so that subtree is reached through its own fields.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivAadhaarBack;

  @NonNull
  public final ImageView ivAadhaarFront;

  @NonNull
  public final ImageView ivPanCard;

  @NonNull
  public final ImageView ivPassbook;

  @NonNull
  public final LinearLayout llCibilScore;

  /**
   * Wraps the view found under R.id.loadingView in the same way errorView is wrapped.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvApprovalByAdmin;

  @NonNull
  public final TextView tvBankPassbookOptional;

  @NonNull
  public final TextView tvCibilScore;

  @NonNull
  public final TextView tvCustomerAddressOptional;

  @NonNull
  public final TextView tvPanNumber;

  /**
   * Only bind calls this, after it has checked every argument for null; the constructor itself
   * just stores them.
   */
  private FragmentCustomerDataBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView btnAddAddress, @NonNull MaterialCardView btnAddBankPassbook,
      @NonNull PrimaryButton btnApprove, @NonNull MaterialCardView btnCompleteAadhaarKyc,
      @NonNull MaterialCardView btnCompletePanKyc, @NonNull MaterialCardView cvAadhaarDetails,
      @NonNull MaterialCardView cvBankPassbookDetails, @NonNull MaterialCardView cvPanDetails,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivAadhaarBack,
      @NonNull ImageView ivAadhaarFront, @NonNull ImageView ivPanCard, @NonNull ImageView ivPassbook,
      @NonNull LinearLayout llCibilScore, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvAadhaarNumber,
      @NonNull TextView tvApprovalByAdmin, @NonNull TextView tvBankPassbookOptional,
      @NonNull TextView tvCibilScore, @NonNull TextView tvCustomerAddressOptional,
      @NonNull TextView tvPanNumber) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddBankPassbook = btnAddBankPassbook;
    this.btnApprove = btnApprove;
    this.btnCompleteAadhaarKyc = btnCompleteAadhaarKyc;
    this.btnCompletePanKyc = btnCompletePanKyc;
    this.cvAadhaarDetails = cvAadhaarDetails;
    this.cvBankPassbookDetails = cvBankPassbookDetails;
    this.cvPanDetails = cvPanDetails;
    this.errorView = errorView;
    this.ivAadhaarBack = ivAadhaarBack;
    this.ivAadhaarFront = ivAadhaarFront;
    this.ivPanCard = ivPanCard;
    this.ivPassbook = ivPassbook;
    this.llCibilScore = llCibilScore;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvApprovalByAdmin = tvApprovalByAdmin;
    this.tvBankPassbookOptional = tvBankPassbookOptional;
    this.tvCibilScore = tvCibilScore;
    this.tvCustomerAddressOptional = tvCustomerAddressOptional;
    this.tvPanNumber = tvPanNumber;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, matching the cast that bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no layout params for the root from a container, and
   * the root is left detached.
   */
  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so inflate returns the layout's own root rather than
   * parent; attaching, when asked, is then done by hand with addView. Passing parent still lets
   * the inflater build layout params for the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and builds the binding only if all are found; the
   * cast at the end also requires rootView to be a ScrollView, or it fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentCustomerDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id that was just
    // looked up. Example: if tvCibilScore and tvPanNumber are both absent, the search stops at
    // tvCibilScore, the earlier of the two, and only that name is reported.
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // is what each check below tests.
      MaterialCardView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddBankPassbook;
      MaterialCardView btnAddBankPassbook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankPassbook == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteAadhaarKyc;
      MaterialCardView btnCompleteAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteAadhaarKyc == null) {
        break missingId;
      }

      id = R.id.btnCompletePanKyc;
      MaterialCardView btnCompletePanKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePanKyc == null) {
        break missingId;
      }

      id = R.id.cvAadhaarDetails;
      MaterialCardView cvAadhaarDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAadhaarDetails == null) {
        break missingId;
      }

      id = R.id.cvBankPassbookDetails;
      MaterialCardView cvBankPassbookDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBankPassbookDetails == null) {
        break missingId;
      }

      id = R.id.cvPanDetails;
      MaterialCardView cvPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPanDetails == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View and only wrapped after the null check, so ItemErrorBinding.bind
      // never receives null.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivAadhaarBack;
      ImageView ivAadhaarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarBack == null) {
        break missingId;
      }

      id = R.id.ivAadhaarFront;
      ImageView ivAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarFront == null) {
        break missingId;
      }

      id = R.id.ivPanCard;
      ImageView ivPanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPanCard == null) {
        break missingId;
      }

      id = R.id.ivPassbook;
      ImageView ivPassbook = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbook == null) {
        break missingId;
      }

      id = R.id.llCibilScore;
      LinearLayout llCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (llCibilScore == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same find, check, then wrap sequence as errorView, this time into an ItemLoadingBinding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvAadhaarNumber;
      TextView tvAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tvApprovalByAdmin;
      TextView tvApprovalByAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalByAdmin == null) {
        break missingId;
      }

      id = R.id.tvBankPassbookOptional;
      TextView tvBankPassbookOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPassbookOptional == null) {
        break missingId;
      }

      id = R.id.tvCibilScore;
      TextView tvCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCibilScore == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddressOptional;
      TextView tvCustomerAddressOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressOptional == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments must follow the
      // constructor's parameter order, and the compiler checks only their types, so swapping two
      // views of the same type, such as two MaterialCardView ones, would compile but wire the
      // wrong fields.
      return new FragmentCustomerDataBinding((ScrollView) rootView, btnAddAddress,
          btnAddBankPassbook, btnApprove, btnCompleteAadhaarKyc, btnCompletePanKyc, cvAadhaarDetails,
          cvBankPassbookDetails, cvPanDetails, binding_errorView, ivAadhaarBack, ivAadhaarFront,
          ivPanCard, ivPassbook, llCibilScore, binding_loadingView, mainLayout, tvAadhaarNumber,
          tvApprovalByAdmin, tvBankPassbookOptional, tvCibilScore, tvCustomerAddressOptional,
          tvPanNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
