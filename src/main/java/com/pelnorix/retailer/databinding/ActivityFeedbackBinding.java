/*
 * Binds the feedback layout to typed fields for its submit button, text field and toolbar. inflate
 * builds the view tree and passes its root to bind. bind checks each required child by id and
 * builds the binding only when all of them are present.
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
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

/**
 * The fields are final and set once, and main and rootView refer to the same LinearLayout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etFeedback;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSubmit, @NonNull PrimaryTextField etFeedback,
      @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // Children are looked up in the order btnSubmit, etFeedback, toolbar. With btnSubmit present
    // and etFeedback absent, the message names etFeedback and toolbar is never checked.
    missingId: {
      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      PrimaryTextField etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // The root is taken as main without a lookup, and this cast throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all three id lookups have found a view.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etFeedback, main,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
