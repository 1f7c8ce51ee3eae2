/*
 * Binds a device feature layout with a LinearLayout root, a TextView textView, and two
 * MaterialCardViews, cvSwitchOn and cvSwitchOff, with the TextViews tvSwitchOn and tvSwitchOff.
 * Bind looks up five children by id in a fixed order and takes llMain from the root itself, so
 * llMain and getRoot return the same object.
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
import com.pelnorix.retailer.R;

public final class LayoutDeviceFeatureBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSwitchOff;

  @NonNull
  public final MaterialCardView cvSwitchOn;

  /**
   * Not a separate child: bind fills it with the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  private LayoutDeviceFeatureBackupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSwitchOff, @NonNull MaterialCardView cvSwitchOn,
      @NonNull LinearLayout llMain, @NonNull TextView textView, @NonNull TextView tvSwitchOff,
      @NonNull TextView tvSwitchOn) {
    this.rootView = rootView;
    this.cvSwitchOff = cvSwitchOff;
    this.cvSwitchOn = cvSwitchOn;
    this.llMain = llMain;
    this.textView = textView;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_feature_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFeatureBackupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookup order is cvSwitchOff, cvSwitchOn, textView, tvSwitchOff, tvSwitchOn; the first
      // missing one is reported.
      id = R.id.cvSwitchOff;
      MaterialCardView cvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOff == null) {
        break missingId;
      }

      id = R.id.cvSwitchOn;
      MaterialCardView cvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOn == null) {
        break missingId;
      }

      // llMain needs no lookup or null check because it is the root; a root other than
      // LinearLayout throws ClassCastException here, after the card lookups but before the text
      // lookups, so a missing card id is reported ahead of a wrong root type.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.textView;
      // textView is a child here, while in LayoutDeviceFeatureBinding the same id R.id.textView
      // sits under a MaterialCardView root; each lookup searches only its own root.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSwitchOff;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tvSwitchOn;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      return new LayoutDeviceFeatureBackupBinding((LinearLayout) rootView, cvSwitchOff, cvSwitchOn,
          llMain, textView, tvSwitchOff, tvSwitchOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
