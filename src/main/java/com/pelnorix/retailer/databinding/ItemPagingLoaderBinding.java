/*
 * Binds the paging loader layout: a LinearLayout root holding a loading section llLoading, an
 * error section llError and a MaterialButton btnTryAgain. Either inflate overload inflates the
 * layout and passes its root to bind, which checks each child and builds the instance only when
 * all three are found.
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

import com.google.android.material.button.MaterialButton;
import com.pelnorix.retailer.R;

public final class ItemPagingLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares R.id.btnTryAgain with ItemErrorBinding but is typed MaterialButton; each binding looks
   * the id up only under its own root.
   */
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  private ItemPagingLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull LinearLayout llError,
      @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.llError = llError;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paging_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagingLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run btnTryAgain, llError, llLoading; the first one missing in that order is the id
      // reported.
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout or the
      // cast throws.
      return new ItemPagingLoaderBinding((LinearLayout) rootView, btnTryAgain, llError, llLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
