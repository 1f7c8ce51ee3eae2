/*
 * Gives typed access to the views of the activity_send_notification layout. The inflate overloads
 * build the tree and pass its root to bind, which finds each required child by id and creates the
 * binding only if all are present; the first missing one ends the lookup and raises an exception
 * naming it.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.DocumentImagePicker;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class ActivitySendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnImagePicker;

  @NonNull
  public final PrimaryButton btnSend;

  @NonNull
  public final PrimaryTextField etMessage;

  @NonNull
  public final PrimaryTextField etTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnImagePicker, @NonNull PrimaryButton btnSend,
      @NonNull PrimaryTextField etMessage, @NonNull PrimaryTextField etTitle,
      @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnImagePicker = btnImagePicker;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; when attaching, the root
    // is added to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A break sends control to the throw below; only a run with all five lookups succeeding
    // reaches the return.
    missingId: {
      id = R.id.btnImagePicker;
      DocumentImagePicker btnImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnImagePicker == null) {
        break missingId;
      }

      id = R.id.btnSend;
      PrimaryButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      PrimaryTextField etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etTitle;
      PrimaryTextField etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The root itself cannot be found by findChildViewById, which searches children only, so it
      // is cast; a non-LinearLayout root throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // main and the rootView argument are the same cast root.
      return new ActivitySendNotificationBinding((LinearLayout) rootView, btnImagePicker, btnSend,
          etMessage, etTitle, main, toolbar);
    }
    // Resolves the last id set before the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
