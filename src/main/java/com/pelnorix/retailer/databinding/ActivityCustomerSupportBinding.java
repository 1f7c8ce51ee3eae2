/*
 * Exposes the views of the activity_customer_support layout as typed, non-null fields: four
 * numbered cards paired with four numbered TextViews, email and website rows with their text, a
 * timings text, a Material toolbar and the included error and loading sections. inflate creates
 * the tree from the layout resource and passes its root to bind. bind finds each child by id and
 * either returns a complete binding or throws naming the first id it could not find. main and
 * rootView hold the same root view.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;

/**
 * Only bind constructs this class, through the private constructor. All fields are final, so each
 * binding belongs to exactly one view tree.
 */
public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvNumber1;

  @NonNull
  public final MaterialCardView cvNumber2;

  @NonNull
  public final MaterialCardView cvNumber3;

  @NonNull
  public final MaterialCardView cvNumber4;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Same object as rootView, taken by casting the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvWebsite;

  private ActivityCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvNumber1, @NonNull MaterialCardView cvNumber2,
      @NonNull MaterialCardView cvNumber3, @NonNull MaterialCardView cvNumber4,
      @NonNull ItemErrorBinding errorView, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llWebsite, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
      @NonNull TextView tvNumber4, @NonNull TextView tvTimings, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.cvNumber1 = cvNumber1;
    this.cvNumber2 = cvNumber2;
    this.cvNumber3 = cvNumber3;
    this.cvNumber4 = cvNumber4;
    this.errorView = errorView;
    this.llEmail = llEmail;
    this.llWebsite = llWebsite;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvTimings = tvTimings;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, identical to main.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. parent, when given, only supplies layout params; it
    // is attached below only if requested.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the returned view. It requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Children are resolved in field order, with id overwritten before each lookup. For example,
    // if llEmail and tvWebsite are both absent, the break happens at llEmail and that id is
    // reported.
    missingId: {
      id = R.id.cvNumber1;
      MaterialCardView cvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber1 == null) {
        break missingId;
      }

      id = R.id.cvNumber2;
      MaterialCardView cvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber2 == null) {
        break missingId;
      }

      id = R.id.cvNumber3;
      MaterialCardView cvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber3 == null) {
        break missingId;
      }

      id = R.id.cvNumber4;
      MaterialCardView cvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber4 == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error layout is bound through its own binding class, using the found view as
      // that binding's root.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading section is bound the same way as the error section, through its own binding
      // class.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup for main; a root that is not a LinearLayout fails here with a ClassCastException
      // instead of the missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvNumber4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tvTimings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument passed to the constructor is
      // non-null.
      return new ActivityCustomerSupportBinding((LinearLayout) rootView, cvNumber1, cvNumber2,
          cvNumber3, cvNumber4, binding_errorView, llEmail, llWebsite, binding_loadingView, main,
          mainLayout, toolbar, tvEmailAddress, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvTimings,
          tvWebsite);
    }
    // Only a break leads here. The id left by the failed lookup is converted to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
