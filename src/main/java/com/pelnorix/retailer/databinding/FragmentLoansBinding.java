/*
 * Holds typed references to every view of the loans screen layout: a CoordinatorLayout root, a
 * new-loan button, a chip group with its chips, a swipe-refresh layout, a RecyclerView, and three
 * nested bindings for the error, loading and no-data layouts. Either inflate overload inflates the
 * layout and passes its root to bind. Bind looks up each child by id and calls the private
 * constructor only after all of them are found, so an instance never holds a null view. The nested
 * bindings are built by passing each included root to that binding's own bind.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelnorix.retailer.R;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentLoansBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to CoordinatorLayout, so a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnNewLoan;

  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipActiveDevices;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipClosed;

  @NonNull
  public final Chip chipDeactivatedDevices;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLockedDevices;

  @NonNull
  public final Chip chipNotActiveDevices;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final Chip chipUpcoming;

  /**
   * Wraps the included error layout; its retry button and text are reached through this nested
   * binding, not through fields of this class.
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
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentLoansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton btnNewLoan, @NonNull Chip chipActive,
      @NonNull Chip chipActiveDevices, @NonNull Chip chipAll, @NonNull Chip chipClosed,
      @NonNull Chip chipDeactivatedDevices, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipLockedDevices, @NonNull Chip chipNotActiveDevices,
      @NonNull Chip chipPending, @NonNull Chip chipUpcoming, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.btnNewLoan = btnNewLoan;
    this.chipActive = chipActive;
    this.chipActiveDevices = chipActiveDevices;
    this.chipAll = chipAll;
    this.chipClosed = chipClosed;
    this.chipDeactivatedDevices = chipDeactivatedDevices;
    this.chipGroup = chipGroup;
    this.chipLockedDevices = chipLockedDevices;
    this.chipNotActiveDevices = chipNotActiveDevices;
    this.chipPending = chipPending;
    this.chipUpcoming = chipUpcoming;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
  }

  /**
   * Returns the same root view object that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied and
   * the view stays detached.
   */
  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build the root's layout params; attaching
   * is done by addView, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loans, parent, false);
    // Attaching happens before bind, so if bind then throws, the root is already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, stops at the first missing one, and returns only when all
   * are present.
   */
  @NonNull
  public static FragmentLoansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btnNewLoan;
      ExtendedFloatingActionButton btnNewLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnNewLoan == null) {
        break missingId;
      }

      id = R.id.chipActive;
      Chip chipActive = ViewBindings.findChildViewById(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipActiveDevices;
      Chip chipActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (chipActiveDevices == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipClosed;
      Chip chipClosed = ViewBindings.findChildViewById(rootView, id);
      if (chipClosed == null) {
        break missingId;
      }

      id = R.id.chipDeactivatedDevices;
      Chip chipDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
      if (chipDeactivatedDevices == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipLockedDevices;
      Chip chipLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (chipLockedDevices == null) {
        break missingId;
      }

      id = R.id.chipNotActiveDevices;
      Chip chipNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (chipNotActiveDevices == null) {
        break missingId;
      }

      id = R.id.chipPending;
      Chip chipPending = ViewBindings.findChildViewById(rootView, id);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.chipUpcoming;
      Chip chipUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (chipUpcoming == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and handed to their own bind, which throws with
      // its own child's id if that layout is incomplete, so the error can name an id such as
      // tvError rather than one of this layout's ids.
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

      // Reached only when every lookup succeeded.
      return new FragmentLoansBinding((CoordinatorLayout) rootView, btnNewLoan, chipActive,
          chipActiveDevices, chipAll, chipClosed, chipDeactivatedDevices, chipGroup,
          chipLockedDevices, chipNotActiveDevices, chipPending, chipUpcoming, binding_errorView,
          binding_loadingView, binding_noDataFoundView, refreshLayout, rvMain);
    }
    // Example: if chipAll is absent, id still holds R.id.chipAll when the break runs, so the
    // message names chipAll even if later views such as rvMain are also missing; getResourceName
    // gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
