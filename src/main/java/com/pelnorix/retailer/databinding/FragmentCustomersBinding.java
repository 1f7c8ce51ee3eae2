/*
 * Collects the views of the fragment_customers layout into one object of non-null fields: seven
 * Chip views, a ChipGroup, a SwipeRefreshLayout, a RecyclerView, and three included subtrees held
 * as ItemErrorBinding, ItemLoadingBinding and ItemNoDataBinding. inflate builds the tree and
 * passes its root, a FrameLayout, to bind. bind looks up each id in a fixed order and wraps the
 * three included subtrees in their own bindings. It throws a NullPointerException naming the first
 * missing id before any instance is created.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnorix.retailer.R;

public final class FragmentCustomersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each chip is found by its own id, independently of chipGroup; bind does not check that a chip
   * sits inside that group.
   */
  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPendingAadhaarKyc;

  @NonNull
  public final Chip chipPendingApproval;

  @NonNull
  public final Chip chipPendingDocumentUpload;

  @NonNull
  public final Chip chipPendingPanKyc;

  @NonNull
  public final Chip chipRejected;

  /**
   * This field and the next two hold binding objects, not views; each wraps the view found under
   * the matching id.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Called only from bind once every argument has been checked. With seven Chip parameters, the
   * argument order must match this parameter list exactly, since the compiler cannot tell them
   * apart by type.
   */
  private FragmentCustomersBinding(@NonNull FrameLayout rootView, @NonNull Chip chipActive,
      @NonNull Chip chipAll, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipPendingAadhaarKyc, @NonNull Chip chipPendingApproval,
      @NonNull Chip chipPendingDocumentUpload, @NonNull Chip chipPendingPanKyc,
      @NonNull Chip chipRejected, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipPendingAadhaarKyc = chipPendingAadhaarKyc;
    this.chipPendingApproval = chipPendingApproval;
    this.chipPendingDocumentUpload = chipPendingDocumentUpload;
    this.chipPendingPanKyc = chipPendingPanKyc;
    this.chipRejected = chipRejected;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the call returns the FrameLayout root itself; parent must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The reported id is the earliest missing one in this order. Example: with chipRejected and
    // rvMain both absent, id equals R.id.chipRejected at the break, and that name goes into the
    // message.
    missingId: {
      id = R.id.chipActive;
      Chip chipActive = ViewBindings.findChildViewById(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipPendingAadhaarKyc;
      Chip chipPendingAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingAadhaarKyc == null) {
        break missingId;
      }

      id = R.id.chipPendingApproval;
      Chip chipPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingApproval == null) {
        break missingId;
      }

      id = R.id.chipPendingDocumentUpload;
      Chip chipPendingDocumentUpload = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingDocumentUpload == null) {
        break missingId;
      }

      id = R.id.chipPendingPanKyc;
      Chip chipPendingPanKyc = ViewBindings.findChildViewById(rootView, id);
      if (chipPendingPanKyc == null) {
        break missingId;
      }

      id = R.id.chipRejected;
      Chip chipRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipRejected == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.noDataFoundView;
      // Same find, check, then wrap sequence as errorView and loadingView; the constructor
      // receives the ItemNoDataBinding, not the raw view.
      View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }
      ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a FrameLayout for this
      // cast to succeed.
      return new FragmentCustomersBinding((FrameLayout) rootView, chipActive, chipAll, chipGroup,
          chipPendingAadhaarKyc, chipPendingApproval, chipPendingDocumentUpload, chipPendingPanKyc,
          chipRejected, binding_errorView, binding_loadingView, binding_noDataFoundView,
          refreshLayout, rvMain);
    }
    // Converts the id into its resource name; an id unknown to these resources raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
