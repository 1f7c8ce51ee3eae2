/*
 * Binds the active-devices layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_active_devices and passes its root to bind. bind looks up each required child
 * by id and builds an immutable holder only when every lookup succeeds. The root LinearLayout is
 * stored twice: as rootView, which getRoot returns, and as the public field main. Callers get a
 * binding with every field non-null, or an exception.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;

public final class ActivityActiveDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityActiveDevicesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, so parent only supplies layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_active_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDevicesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // main needs no lookup because it is the root itself, so the layout's top element must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityActiveDevicesBinding((LinearLayout) rootView, main, refreshLayout, rvMain,
          toolbar);
    }
    // id still names the lookup that failed. If refreshLayout is found but rvMain is not, the
    // message ends with the resource name in package:id/rvMain form, and toolbar is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
