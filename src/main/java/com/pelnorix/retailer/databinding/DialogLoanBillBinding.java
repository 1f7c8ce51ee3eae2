/*
 * Binds the dialog_loan_bill layout, whose LinearLayout root holds two MaterialButtons, a
 * PrimaryButton and a title TextView. inflate creates the view tree and hands it to bind, which
 * resolves each child by id and builds the holder with final fields. Any missing child aborts with
 * an exception naming that id.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;

public final class DialogLoanBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectBill;

  @NonNull
  public final PrimaryButton btnUpdate;

  @NonNull
  public final MaterialButton btnViewBill;

  @NonNull
  public final TextView tvTitle;

  private DialogLoanBillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectBill, @NonNull PrimaryButton btnUpdate,
      @NonNull MaterialButton btnViewBill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectBill = btnSelectBill;
    this.btnUpdate = btnUpdate;
    this.btnViewBill = btnViewBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loan_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break out of the labelled block, it
      // still names the view that was not found. Children are checked in this fixed order, and
      // only the first absent one is reported.
      id = R.id.btnSelectBill;
      MaterialButton btnSelectBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBill == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnViewBill;
      MaterialButton btnViewBill = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBill == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose top element is another
      // type throws ClassCastException here instead of the missing-id error.
      return new DialogLoanBillBinding((LinearLayout) rootView, btnSelectBill, btnUpdate,
          btnViewBill, tvTitle);
    }
    // Turns the numeric id into its resource name in package:id/entry form, for example ending in
    // id/btnUpdate, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
