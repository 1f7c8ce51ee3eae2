/*
 * Wraps the row_customer_loan layout so callers get typed references to its card root and nineteen
 * child views instead of looking each one up by id. Either inflate overload builds the view tree
 * and passes it to bind, or a caller that already holds an inflated row calls bind directly. bind
 * finds the children in a fixed order and stops at the first one that is absent. It builds an
 * instance only after every lookup succeeds, so each public field of a returned binding is
 * non-null. The private constructor makes bind the single source of instances.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelnorix.retailer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCustomerLoanBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to this type, so the layout's top
   * element must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final CircleImageView ivCustomerPic;

  @NonNull
  public final LinearLayout llCustomerDetails;

  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvIsLocked;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Looked up under its own id, separate from tvDeviceStatus, and required just like it.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Called only from bind, after every lookup has returned a view, which is what keeps the
   * non-null annotations true.
   */
  private RowCustomerLoanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull CircleImageView ivCustomerPic,
      @NonNull LinearLayout llCustomerDetails, @NonNull LinearLayout llNextEmiDate,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvEmiAmount, @NonNull TextView tvImeiNo1, @NonNull TextView tvImeiNo2,
      @NonNull TextView tvInstallmentsPaid, @NonNull TextView tvIsLocked,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanId, @NonNull TextView tvNextEmiDate,
      @NonNull TextView tvNextEmiDayCount, @NonNull TextView tvStatus,
      @NonNull TextView tvvDeviceStatus) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCustomerPic = ivCustomerPic;
    this.llCustomerDetails = llCustomerDetails;
    this.llNextEmiDate = llNextEmiDate;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvEmiAmount = tvEmiAmount;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvIsLocked = tvIsLocked;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card gets no layout params from a container, so layout_ attributes
    // on the layout's root are not applied until something that supplies params adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the card itself rather than the parent;
    // a non-null parent is still used to build the card's layout params from its XML.
    View root = inflater.inflate(R.layout.row_customer_loan, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerLoanBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // The labeled block lets any failed lookup jump to the error code below; since the block ends
    // in a return, that code is reached only through a break.
    missingId: {
      id = R.id.checkbox;
      // The result is cast to the variable's type here, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Lookup order matters only when several views are absent: the earliest one in this sequence
      // is the one reported.
      id = R.id.ivCustomerPic;
      CircleImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerPic == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvImeiNo1;
      TextView tvImeiNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo1 == null) {
        break missingId;
      }

      id = R.id.tvImeiNo2;
      TextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsPaid;
      TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.tvIsLocked;
      TextView tvIsLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLocked == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanId;
      TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanId == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDate;
      TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDayCount;
      TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDayCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // All nineteen children are present at this point, so the cast of the root is the last thing
      // that can fail.
      return new RowCustomerLoanBinding((MaterialCardView) rootView, checkbox, ivCustomerPic,
          llCustomerDetails, llNextEmiDate, tvCustomerName, tvCustomerNumber, tvDeviceName,
          tvDeviceStatus, tvEmiAmount, tvImeiNo1, tvImeiNo2, tvInstallmentsPaid, tvIsLocked,
          tvLoanAmount, tvLoanId, tvNextEmiDate, tvNextEmiDayCount, tvStatus, tvvDeviceStatus);
    }
    // getResourceName turns the int into a full name of the form package:id/entry. If the first
    // eighteen lookups succeed and tvvDeviceStatus is absent, id still holds R.id.tvvDeviceStatus,
    // and the message ends in id/tvvDeviceStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a half-bound row, so this
    // lookup list must change whenever views in the layout are added, renamed or removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
