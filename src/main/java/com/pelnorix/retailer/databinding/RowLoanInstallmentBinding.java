/*
 * Binds the row_loan_installment layout, a card with a delete button and five text views, to typed
 * fields. Both inflate overloads feed the new tree to bind. bind looks up each child in order and
 * returns a binding only if all six are found; otherwise it throws, naming the first absent id. No
 * listeners or text are set here, so the binding only holds references.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

public final class RowLoanInstallmentBinding implements ViewBinding {
  /**
   * bind casts the root view to this type, so the layout's top element must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Only the reference is bound; whoever holds the binding must attach any click handling.
   */
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallmentId;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRemarks;

  private RowLoanInstallmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallmentId, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallmentId = tvInstallmentId;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the card, not the parent, is returned; parent, when
    // present, gives the card its layout params.
    View root = inflater.inflate(R.layout.row_loan_installment, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoanInstallmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // The button is checked first, so if it and later views are missing, the error names
      // btnDelete.
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInstallmentId;
      TextView tvInstallmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentId == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      return new RowLoanInstallmentBinding((MaterialCardView) rootView, btnDelete, tvAmount, tvDate,
          tvInstallmentId, tvPaymentMode, tvRemarks);
    }
    // If btnDelete, tvAmount and tvDate are found but tvInstallmentId is absent, id holds
    // R.id.tvInstallmentId, the last two lookups are skipped, and the message ends with
    // id/tvInstallmentId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
