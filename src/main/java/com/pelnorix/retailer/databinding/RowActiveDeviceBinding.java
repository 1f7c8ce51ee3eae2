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

/**
 * Typed handle to the views of row_active_device: the device name and login date, the "you"
 * badge of the current device and its logout button.
 */
public final class RowActiveDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeYou;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  private RowActiveDeviceBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeYou,
      @NonNull MaterialButton btnLogout, @NonNull TextView tvDate, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.badgeYou = badgeYou;
    this.btnLogout = btnLogout;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_active_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeYou;
      TextView badgeYou = ViewBindings.findChildViewById(rootView, id);
      if (badgeYou == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new RowActiveDeviceBinding((MaterialCardView) rootView, badgeYou, btnLogout, tvDate,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
