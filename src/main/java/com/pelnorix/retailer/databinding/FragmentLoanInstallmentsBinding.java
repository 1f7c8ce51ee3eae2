package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelnorix.retailer.R;

/**
 * Typed handle to the views of fragment_loan_installments: the installments list in its refresh
 * layout and the new-installment button.
 */
public final class FragmentLoanInstallmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnNewInstallment;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  private FragmentLoanInstallmentsBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton btnNewInstallment,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.btnNewInstallment = btnNewInstallment;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loan_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanInstallmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNewInstallment;
      ExtendedFloatingActionButton btnNewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewInstallment == null) {
        break missingId;
      }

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

      return new FragmentLoanInstallmentsBinding((FrameLayout) rootView, btnNewInstallment,
          refreshLayout, rvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
