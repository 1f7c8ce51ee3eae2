/*
 * Binds the avatar picker layout, a MaterialCardView root holding an ImageView. The root is
 * exposed twice, through getRoot and through the public field main, and both refer to the same
 * object.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

public final class LayoutAvatarPickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final MaterialCardView main;

  private LayoutAvatarPickerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull MaterialCardView main) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.main = main;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avatar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.imageView;
      // Only the image needs a lookup; when it is absent, the message names imageView.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // main is the root view itself, so it comes from a cast instead of a child lookup; a root
      // that is not a MaterialCardView throws ClassCastException here, before the constructor
      // runs.
      MaterialCardView main = (MaterialCardView) rootView;

      return new LayoutAvatarPickerBinding((MaterialCardView) rootView, imageView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
