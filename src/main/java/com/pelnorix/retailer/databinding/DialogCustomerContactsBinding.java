/*
 * Binds the customer-contacts dialog, a LinearLayout whose only bound child is a RecyclerView. The
 * inflate overloads create the tree from R.layout.dialog_customer_contacts and call bind on its
 * root. bind looks up that list by ID and exposes it as rvMain. It throws a NullPointerException
 * naming the ID if the list is absent.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnorix.retailer.R;

public final class DialogCustomerContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private DialogCustomerContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no resolved layout parameters; the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here supplies layout parameters only; it receives the root only when
    // attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.dialog_customer_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerContactsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only ever report R.id.rvMain.
    missingId: {
      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though rvMain was
      // found.
      return new DialogCustomerContactsBinding((LinearLayout) rootView, rvMain);
    }
    // Converts the failed id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
