/*
 * Wraps the dialog_offline_location layout, a LinearLayout root with a single PrimaryButton. Both
 * inflate overloads funnel into bind, so a view tree from any source goes through the same id
 * check before the binding is built.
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

public final class DialogOfflineLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnSendMessage;

  private DialogOfflineLocationBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSendMessage) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and the attachToParent flag only decides whether addView
    // runs afterwards. This keeps the returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_offline_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendMessage;
      // The lookup's result type is taken from the variable, so an element with this id that is
      // not a PrimaryButton throws ClassCastException at this assignment.
      PrimaryButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      return new DialogOfflineLocationBinding((LinearLayout) rootView, btnSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
