/*
 * Binds the keys-history layout to typed fields: a list inside a swipe-to-refresh container, plus
 * included error, loading and no-data areas. inflate builds the tree and passes its root to bind.
 * bind finds each required child by id and wraps each included area in its own binding. The
 * constructor runs only when every lookup has succeeded.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;

public final class ActivityKeysHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields hold bindings over included layouts, not the raw included views.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityKeysHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.main = main;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeysHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeysHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_keys_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeysHistoryBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // Lookups search the children of the root in the order errorView, loadingView,
    // noDataFoundView, refreshLayout, rvMain, toolbar. For example, with the error and loading
    // areas present but noDataFoundView absent, the message names noDataFoundView, and
    // refreshLayout, rvMain and toolbar are never checked.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout is bound only after its view was found, so bind never gets a null view
      // here.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main is the root itself, and a root that is not a LinearLayout throws a ClassCastException
      // here, after the first two lookups.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The three included areas are passed
      // as their bindings, and rootView goes in as both the root and main.
      return new ActivityKeysHistoryBinding((LinearLayout) rootView, binding_errorView,
          binding_loadingView, main, binding_noDataFoundView, refreshLayout, rvMain, toolbar);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
