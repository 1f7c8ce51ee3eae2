/*
 * Binds the fragment_customer_address_update layout: a ScrollView root holding a form of
 * PrimaryTextField and PrimaryDropdown inputs, a PrimaryButton, a mainLayout container and two
 * included sub-layouts for error and loading. bind resolves plain children directly. For the two
 * includes, it finds the included root by id and wraps it in its own binding class. Any missing id
 * stops the process with an exception naming it.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryDropdown;
import com.pelnorix.retailer.views.PrimaryTextField;

public final class FragmentCustomerAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Held as an ItemErrorBinding built from the view found under R.id.errorView, so callers reach
   * the included layout through that binding rather than through a plain View.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryDropdown etCity;

  @NonNull
  public final PrimaryTextField etOtherInfo;

  @NonNull
  public final PrimaryDropdown etState;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  private FragmentCustomerAddressUpdateBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButton btnCreate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etAddress, @NonNull PrimaryDropdown etCity,
      @NonNull PrimaryTextField etOtherInfo, @NonNull PrimaryDropdown etState,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.errorView = errorView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etOtherInfo = etOtherInfo;
    this.etState = etState;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The include tags are expanded during inflation, so errorView and
    // loadingView already exist when bind searches for them.
    View root = inflater.inflate(R.layout.fragment_customer_address_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View and only checked for null here; converting it to a typed binding
      // is left to ItemErrorBinding.bind on the next line.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so an exception it throws leaves
      // etAddress and the later ids unchecked.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      PrimaryDropdown etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etOtherInfo;
      PrimaryTextField etOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (etOtherInfo == null) {
        break missingId;
      }

      id = R.id.etState;
      PrimaryDropdown etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as errorView: the found view is handed to ItemLoadingBinding.bind, and the
      // wrapped binding, not the raw view, goes into the constructor.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      // Found by searching below the root, so this LinearLayout is a descendant of the ScrollView
      // and a different object from getRoot().
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new FragmentCustomerAddressUpdateBinding((ScrollView) rootView, btnCreate,
          binding_errorView, etAddress, etCity, etOtherInfo, etState, binding_loadingView,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
