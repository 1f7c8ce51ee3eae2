/*
 * Gives typed access to the all-loans layout. Its LinearLayout root holds a toolbar, an app bar
 * with a SearchBar, a SearchView, a results FrameLayout, a fragment container, a floating toolbar,
 * and lock-selected and unlock-selected buttons. inflate creates the tree from
 * R.layout.activity_all_loans and passes the root to bind. bind resolves nine child ids in a fixed
 * order. The first null lookup ends binding with an exception; otherwise every field is set once
 * in the private constructor and never changes.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.pelnorix.retailer.R;

public final class ActivityAllLoansBinding implements ViewBinding {
  /**
   * Same object as main; kept separately so getRoot can satisfy the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLockSelected;

  @NonNull
  public final MaterialButton btnUnlockSelected;

  /**
   * Looked up independently of the two buttons, so this binding does not show whether the buttons
   * sit inside it.
   */
  @NonNull
  public final FloatingToolbarLayout floatingToolbar;

  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppBarLayout searchAppBarLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchResultsFragContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAllLoansBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLockSelected, @NonNull MaterialButton btnUnlockSelected,
      @NonNull FloatingToolbarLayout floatingToolbar,
      @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout main,
      @NonNull AppBarLayout searchAppBarLayout, @NonNull SearchBar searchBar,
      @NonNull FrameLayout searchResultsFragContainer, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLockSelected = btnLockSelected;
    this.btnUnlockSelected = btnUnlockSelected;
    this.floatingToolbar = floatingToolbar;
    this.fragContainer = fragContainer;
    this.main = main;
    this.searchAppBarLayout = searchAppBarLayout;
    this.searchBar = searchBar;
    this.searchResultsFragContainer = searchResultsFragContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView only when asked.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_all_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLoansBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Lookups start with the two buttons, so a layout missing both reports btnLockSelected, the
      // first one tried.
      id = R.id.btnLockSelected;
      MaterialButton btnLockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnLockSelected == null) {
        break missingId;
      }

      id = R.id.btnUnlockSelected;
      MaterialButton btnUnlockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockSelected == null) {
        break missingId;
      }

      id = R.id.floatingToolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingToolbar == null) {
        break missingId;
      }

      // The resource id frag_container feeds the camel-cased field fragContainer.
      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // main comes from casting the root rather than from a lookup, so the layout's top element
      // must be a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.searchAppBarLayout;
      AppBarLayout searchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultsFragContainer;
      FrameLayout searchResultsFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFragContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups have returned non-null views; the root cast is repeated for rootView.
      return new ActivityAllLoansBinding((LinearLayout) rootView, btnLockSelected, btnUnlockSelected,
          floatingToolbar, fragContainer, main, searchAppBarLayout, searchBar,
          searchResultsFragContainer, searchView, toolbar);
    }
    // If the first four views are found but searchAppBarLayout is not, id equals
    // R.id.searchAppBarLayout. The message then ends with that resource name, and the four later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
