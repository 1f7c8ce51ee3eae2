/*
 * Binds the keys-request layout to typed fields: an add button, a list in a swipe-to-refresh
 * container, a toolbar, and included error, loading and no-data areas. inflate builds the tree and
 * passes its root to bind. bind looks up each required child by id and binds each included area
 * separately. Construction happens only when every lookup succeeds; otherwise the first missing id
 * is reported.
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
import com.google.android.material.button.MaterialButton;
import com.pelnorix.retailer.R;

/**
 * main and rootView refer to the same LinearLayout, and all fields are final and set once.
 */
public final class ActivityKeysRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field this layout binds beyond the ones in the keys-history screen.
   */
  @NonNull
  public final MaterialButton btnAdd;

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

  private ActivityKeysRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull ItemNoDataBinding noDataFoundView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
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
  public static ActivityKeysRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeysRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keys_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeysRequestBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // The seven lookups run in the order btnAdd, errorView, loadingView, noDataFoundView,
    // refreshLayout, rvMain, toolbar. For example, a layout missing only btnAdd fails at once with
    // btnAdd's id, before any included area is bound.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This is reached only when the included view was found, and the binding for that area is
      // created here.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root stands in as main without a lookup. The cast throws a ClassCastException if the
      // root is not a LinearLayout, after btnAdd and the first two included areas were already
      // found.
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

      // This is reached only when all seven lookups succeeded, and rootView is passed both as the
      // root and as main.
      return new ActivityKeysRequestBinding((LinearLayout) rootView, btnAdd, binding_errorView,
          binding_loadingView, main, binding_noDataFoundView, refreshLayout, rvMain, toolbar);
    }
    // The resource name includes the package and type, so the message pinpoints which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
