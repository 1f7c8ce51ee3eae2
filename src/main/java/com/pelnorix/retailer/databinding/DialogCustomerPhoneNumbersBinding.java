/*
 * Binds the customer phone-numbers dialog, a LinearLayout holding one RecyclerView exposed as
 * rvMain. The inflate overloads create the tree from R.layout.dialog_customer_phone_numbers and
 * pass the root to bind. bind looks the list up by ID. If it is not there, bind throws a
 * NullPointerException that names the absent ID.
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

public final class DialogCustomerPhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private DialogCustomerPhoneNumbersBinding(@NonNull LinearLayout rootView,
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
  public static DialogCustomerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content detached; the root's layout parameters are not resolved until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so a null parent is not allowed in that case, and bind still receives the dialog root.
    View root = inflater.inflate(R.layout.dialog_customer_phone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerPhoneNumbersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exists for one lookup only, so any failure leaves id equal to
    // R.id.rvMain.
    missingId: {
      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a root of another type ends in
      // ClassCastException rather than the missing-view error.
      return new DialogCustomerPhoneNumbersBinding((LinearLayout) rootView, rvMain);
    }
    // Looks up the resource name of the ID that could not be found and puts it in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
