/*
 * Holds typed references to the views of the activity_main layout so callers read fields instead
 * of searching the tree themselves. Both inflate methods build the tree from
 * R.layout.activity_main and hand its root to bind. bind looks up each required child by id in a
 * fixed order and throws NullPointerException naming the first id it cannot find. When every
 * lookup succeeds, bind passes the views to the private constructor, so an instance only exists
 * with all fields filled. The error and loading areas come back as nested ItemErrorBinding and
 * ItemLoadingBinding objects, and main is the root itself.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.IconButton;
import com.pelnorix.retailer.views.InfoCardView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Instances come only from bind, directly or through inflate, and every field keeps the view it
 * was given for the life of the object.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public main field, since both come from the
   * root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddCustomer;

  @NonNull
  public final IconButton btnAllCustomers;

  @NonNull
  public final IconButton btnAllLoans;

  @NonNull
  public final IconButton btnBulkLock;

  @NonNull
  public final IconButton btnDownloadConsentForm;

  @NonNull
  public final IconButton btnDueInstallments;

  @NonNull
  public final IconButton btnNewDeviceLoans;

  @NonNull
  public final IconButton btnRequestKeys;

  @NonNull
  public final IconButton btnRunningDeviceLoans;

  @NonNull
  public final IconButton btnSendNotification;

  @NonNull
  public final IconButton btnSupport;

  @NonNull
  public final ConstraintLayout clViewPager;

  @NonNull
  public final InfoCardView cvActiveDevices;

  @NonNull
  public final InfoCardView cvDeactivatedDevices;

  @NonNull
  public final InfoCardView cvEnrolledDevices;

  @NonNull
  public final InfoCardView cvLockedDevices;

  @NonNull
  public final InfoCardView cvNotActiveDevices;

  /**
   * Filled from the layout id dots_indicator, not dotsIndicator, so renaming that id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * Nested binding built around the view with id errorView; code reaches that view's children
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Nested binding built around the view with id loadingView, found and wrapped the same way as
   * errorView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Same object as rootView, exposed publicly under the root's own name.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are positional and many share the IconButton or InfoCardView type, so arguments
   * swapped in bind still compile and silently bind the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddCustomer, @NonNull IconButton btnAllCustomers,
      @NonNull IconButton btnAllLoans, @NonNull IconButton btnBulkLock,
      @NonNull IconButton btnDownloadConsentForm, @NonNull IconButton btnDueInstallments,
      @NonNull IconButton btnNewDeviceLoans, @NonNull IconButton btnRequestKeys,
      @NonNull IconButton btnRunningDeviceLoans, @NonNull IconButton btnSendNotification,
      @NonNull IconButton btnSupport, @NonNull ConstraintLayout clViewPager,
      @NonNull InfoCardView cvActiveDevices, @NonNull InfoCardView cvDeactivatedDevices,
      @NonNull InfoCardView cvEnrolledDevices, @NonNull InfoCardView cvLockedDevices,
      @NonNull InfoCardView cvNotActiveDevices, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvKeys, @NonNull TextView tvUsername, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAllCustomers = btnAllCustomers;
    this.btnAllLoans = btnAllLoans;
    this.btnBulkLock = btnBulkLock;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnDueInstallments = btnDueInstallments;
    this.btnNewDeviceLoans = btnNewDeviceLoans;
    this.btnRequestKeys = btnRequestKeys;
    this.btnRunningDeviceLoans = btnRunningDeviceLoans;
    this.btnSendNotification = btnSendNotification;
    this.btnSupport = btnSupport;
    this.clViewPager = clViewPager;
    this.cvActiveDevices = cvActiveDevices;
    this.cvDeactivatedDevices = cvDeactivatedDevices;
    this.cvEnrolledDevices = cvEnrolledDevices;
    this.cvLockedDevices = cvLockedDevices;
    this.cvNotActiveDevices = cvNotActiveDevices;
    this.dotsIndicator = dotsIndicator;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvKeys = tvKeys;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so the
    // root gets no LayoutParams from the XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the inflated root that bind needs; a given parent here only supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, otherwise the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent when bind runs, so a missing view throws with the root
    // left attached.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of activity_main, because it is cast for both main
   * and the root field.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnAddCustomer;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // the assignment casts the result, so a view of another class under this id fails with
      // ClassCastException instead.
      ExtendedFloatingActionButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        // Example: if btnAddCustomer is missing, id still holds R.id.btnAddCustomer at this break,
        // and the code after the block names that id in the exception.
        break missingId;
      }

      id = R.id.btnAllCustomers;
      IconButton btnAllCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCustomers == null) {
        break missingId;
      }

      id = R.id.btnAllLoans;
      IconButton btnAllLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLoans == null) {
        break missingId;
      }

      id = R.id.btnBulkLock;
      IconButton btnBulkLock = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkLock == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      IconButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnDueInstallments;
      IconButton btnDueInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnDueInstallments == null) {
        break missingId;
      }

      id = R.id.btnNewDeviceLoans;
      IconButton btnNewDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnRequestKeys;
      IconButton btnRequestKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestKeys == null) {
        break missingId;
      }

      id = R.id.btnRunningDeviceLoans;
      IconButton btnRunningDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnRunningDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnSendNotification;
      IconButton btnSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotification == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      IconButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.clViewPager;
      ConstraintLayout clViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clViewPager == null) {
        break missingId;
      }

      id = R.id.cvActiveDevices;
      InfoCardView cvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevices == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevices;
      InfoCardView cvDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevices == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevices;
      InfoCardView cvEnrolledDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevices == null) {
        break missingId;
      }

      id = R.id.cvLockedDevices;
      InfoCardView cvLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevices == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevices;
      InfoCardView cvNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevices == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only this nested binding, not the raw view, is passed to the constructor.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // main needs no lookup, so this step cannot break out; a root that is not a RelativeLayout
      // throws ClassCastException here, and only after the first twenty lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and main return the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, btnAddCustomer, btnAllCustomers,
          btnAllLoans, btnBulkLock, btnDownloadConsentForm, btnDueInstallments, btnNewDeviceLoans,
          btnRequestKeys, btnRunningDeviceLoans, btnSendNotification, btnSupport, clViewPager,
          cvActiveDevices, cvDeactivatedDevices, cvEnrolledDevices, cvLockedDevices,
          cvNotActiveDevices, dotsIndicator, binding_errorView, binding_loadingView, main,
          mainLayout, refreshLayout, toolbar, tvKeys, tvUsername, viewPager);
    }
    // getResourceName turns the saved id into its full name, such as package:id/tvKeys when the
    // tvKeys lookup failed, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reports a layout lacking a view the binding requires, not a null argument
    // passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
