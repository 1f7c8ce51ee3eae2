/*
 * Binds the row_device_location layout, a card with one PrimaryButton and four text views, to
 * typed fields. Inflating goes through bind, which checks each child in turn and throws at the
 * first one missing. A returned binding therefore always has all five views set, with the card
 * available from getRoot.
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
import com.pelnorix.retailer.views.PrimaryButton;

public final class RowDeviceLocationBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so the layout must use that class for its top
   * element.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Assigned from a lookup typed as PrimaryButton, so the view under btnViewInMaps must be that
   * class or a subclass, or a ClassCastException is thrown during bind.
   */
  @NonNull
  public final PrimaryButton btnViewInMaps;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvName;

  private RowDeviceLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull PrimaryButton btnViewInMaps, @NonNull TextView tvDate,
      @NonNull TextView tvLatitude, @NonNull TextView tvLongitude, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnViewInMaps = btnViewInMaps;
    this.tvDate = tvDate;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the card, not the parent, is returned; a
    // given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.row_device_location, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeviceLocationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btnViewInMaps;
      // Checked first, so if both this button and a text view are missing, the message names the
      // button.
      PrimaryButton btnViewInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInMaps == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowDeviceLocationBinding((MaterialCardView) rootView, btnViewInMaps, tvDate,
          tvLatitude, tvLongitude, tvName);
    }
    // If the button and tvDate are found but tvLatitude is absent, id holds R.id.tvLatitude, and
    // the message ends with id/tvLatitude; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
