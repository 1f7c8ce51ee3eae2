/*
 * Binds the row_customer_phone_number layout, a card holding three text views, to typed fields.
 * The inflate overloads build the tree and hand it to bind, which looks up each text view in turn.
 * It either returns a binding with all three set or throws, naming the first one it could not
 * find.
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

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

public final class RowCustomerPhoneNumberBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a MaterialCardView, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSimOperator;

  private RowCustomerPhoneNumberBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSimOperator) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSimOperator = tvSimOperator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card itself is returned; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.row_customer_phone_number, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSimOperator;
      TextView tvSimOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSimOperator == null) {
        break missingId;
      }

      return new RowCustomerPhoneNumberBinding((MaterialCardView) rootView, tvDate, tvPhoneNumber,
          tvSimOperator);
    }
    // For example, if tvDate and tvPhoneNumber are found but tvSimOperator is not, id still holds
    // R.id.tvSimOperator, and the message ends with its name, id/tvSimOperator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
