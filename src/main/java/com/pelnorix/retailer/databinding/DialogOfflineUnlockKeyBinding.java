/*
 * Binds the dialog_offline_unlock_key layout, whose LinearLayout root contains a close button, a
 * PrimaryButton and a third control kept in tvGeneratedKey. inflate builds the tree from the
 * layout resource and defers to bind. bind fetches all three children by id in declaration order
 * and returns a binding only when each is present.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;

public final class DialogOfflineUnlockKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final PrimaryButton btnGenerateKey;

  /**
   * Typed as MaterialButton rather than TextView. The layout element with this id has to be a
   * MaterialButton or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvGeneratedKey;

  private DialogOfflineUnlockKeyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull PrimaryButton btnGenerateKey,
      @NonNull MaterialButton tvGeneratedKey) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerateKey = btnGenerateKey;
    this.tvGeneratedKey = tvGeneratedKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offline_unlock_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGenerateKey;
      PrimaryButton btnGenerateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateKey == null) {
        break missingId;
      }

      id = R.id.tvGeneratedKey;
      MaterialButton tvGeneratedKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedKey == null) {
        break missingId;
      }

      return new DialogOfflineUnlockKeyBinding((LinearLayout) rootView, btnClose, btnGenerateKey,
          tvGeneratedKey);
    }
    // Reached only through a break; with all three ids found, the return above ends the method
    // first. getResourceName can itself throw Resources.NotFoundException for an id the resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
