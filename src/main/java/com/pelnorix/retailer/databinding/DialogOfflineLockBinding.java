/*
 * Exposes the two buttons of the dialog_offline_lock layout under its LinearLayout root. A caller
 * gets an instance only from inflate or bind. bind checks btnLock first, then btnUnlock, and
 * throws naming whichever is missing first, so a fully built object always has both fields
 * non-null.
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

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;

public final class DialogOfflineLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLock;

  @NonNull
  public final PrimaryButton btnUnlock;

  private DialogOfflineLockBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnLock,
      @NonNull PrimaryButton btnUnlock) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root's layout_ attributes then have no parent
    // type to build parameters from until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offline_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLock;
      PrimaryButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      PrimaryButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; each break statement skips past this return to
      // the error path.
      return new DialogOfflineLockBinding((LinearLayout) rootView, btnLock, btnUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
