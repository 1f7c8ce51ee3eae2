/*
 * Binds the row_key_request layout, a card holding an image view and four text views, to typed
 * fields. The inflate overloads create the tree and pass it to bind. bind resolves the views in
 * order and returns a binding only if all five exist; otherwise it throws, naming the first
 * missing id. Apart from the extra tvRejectedReason lookup, it follows the same steps as the keys
 * history row.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

public final class RowKeyRequestBinding implements ViewBinding {
  /**
   * bind casts the layout's root to this type, so the layout must have a MaterialCardView at the
   * top.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  private RowKeyRequestBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDate, @NonNull TextView tvKeys, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDate = tvDate;
    this.tvKeys = tvKeys;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the card itself comes back; parent, if given, only provides layout
    // params.
    View root = inflater.inflate(R.layout.row_key_request, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeyRequestBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // R.id.imageView is the same constant that other rows look up, and it still resolves to this
      // row's image because the search covers only views beneath rootView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      // Required like the others: a layout without this view fails bind, even when no rejection
      // reason is shown.
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowKeyRequestBinding((MaterialCardView) rootView, imageView, tvDate, tvKeys,
          tvRejectedReason, tvStatus);
    }
    // If imageView, tvDate and tvKeys are found but tvRejectedReason is missing, id holds
    // R.id.tvRejectedReason, and the message ends with id/tvRejectedReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
