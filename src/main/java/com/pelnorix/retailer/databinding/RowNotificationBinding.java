/*
 * Binds the row_notification layout, a card holding badgeNew, an image view and three text views,
 * to typed fields. inflate creates the tree and hands it to bind. bind checks the five children in
 * a fixed order and throws at the first missing one. A returned binding therefore always holds
 * every view, along with the card root.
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

public final class RowNotificationBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout must have a MaterialCardView at its top.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as TextView, so the view with the badgeNew id in the layout must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView badgeNew;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private RowNotificationBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeNew,
      @NonNull ImageView imageView, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badgeNew = badgeNew;
    this.imageView = imageView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the card is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    // If this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.badgeNew;
      TextView badgeNew = ViewBindings.findChildViewById(rootView, id);
      if (badgeNew == null) {
        break missingId;
      }

      // The search stays beneath rootView, so the shared R.id.imageView constant resolves to this
      // row's image.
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowNotificationBinding((MaterialCardView) rootView, badgeNew, imageView, tvDate,
          tvDesc, tvTitle);
    }
    // If badgeNew and imageView resolve but tvDate does not, id holds R.id.tvDate, the remaining
    // lookups are skipped, and the message ends with id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
