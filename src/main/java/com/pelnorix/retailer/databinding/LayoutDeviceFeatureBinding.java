/*
 * Binds a device feature row: a MaterialCardView root under which bind finds a LinearLayout
 * llMain, two ImageViews ivStart and ivEnd, a TextView and a MaterialSwitch mSwitch. The root
 * appears twice, through getRoot and through rootCardView. Unlike in
 * LayoutDeviceFeatureBackupBinding, llMain here is a real child found by id. The instance is built
 * only when every lookup succeeds and the root cast holds.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.pelnorix.retailer.R;

public final class LayoutDeviceFeatureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialSwitch mSwitch;

  /**
   * Same object as rootView, filled in bind from the root itself.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final TextView textView;

  private LayoutDeviceFeatureBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivStart, @NonNull LinearLayout llMain, @NonNull MaterialSwitch mSwitch,
      @NonNull MaterialCardView rootCardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.llMain = llMain;
    this.mSwitch = mSwitch;
    this.rootCardView = rootCardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFeatureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Children are checked in the order ivEnd, ivStart, llMain, mSwitch, textView; if several
      // are missing, the message names the earliest in that order, for example ivEnd.
      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // Here llMain is looked up under the root rather than taken from it, so it is a different
      // view from rootCardView.
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      MaterialSwitch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      // rootCardView is the root itself, so it skips the lookup; the cast throws
      // ClassCastException for any root that is not a MaterialCardView, and it runs only once the
      // first four children are found.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both rootView and rootCardView receive the same object.
      return new LayoutDeviceFeatureBinding((MaterialCardView) rootView, ivEnd, ivStart, llMain,
          mSwitch, rootCardView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
