/*
 * Binds a list-tile layout made of two icons, a switch, a title, a subtitle and an inner layout.
 * Unlike the other bindings here, inflate places the layout directly inside a required parent and
 * then binds that parent. As a result, the binding's root is the container the caller supplied.
 * bind finds each of the six children by ID and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.pelnorix.retailer.R;

public final class CustomListTileBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind received; after inflate it is the caller's
   * parent container, not a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivTrailing;

  @NonNull
  public final MaterialSwitch mSwitch;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CustomListTileBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView ivTrailing, @NonNull MaterialSwitch mSwitch,
      @NonNull LinearLayout mainLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivTrailing = ivTrailing;
    this.mSwitch = mSwitch;
    this.mainLayout = mainLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite the annotation because the layout can only be inflated into an
    // existing container; there is no detached way to create this binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the layout's views to parent as they are created.
    inflater.inflate(R.layout.custom_list_tile, parent);
    // Lookups then search all of parent's children. A view already in parent that carries one of
    // these IDs may be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CustomListTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in this order; the first absent ID ends the search, and the later ones are never
      // tried.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      ImageView ivTrailing = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailing == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      MaterialSwitch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomListTileBinding(rootView, icon, ivTrailing, mSwitch, mainLayout, subtitle,
          title);
    }
    // Resolves the failed numeric id to its resource name; for example, a missing mSwitch yields a
    // message naming that entry after icon and ivTrailing were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
