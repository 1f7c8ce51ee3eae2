/*
 * Binds the login screen from R.layout.activity_login into typed fields for the two text fields,
 * login button, checkbox and contact text. inflate always feeds bind, which returns a binding only
 * if every listed id is found.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryTextField;

@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named as a button but typed as a plain TextView; any click handling has to be set on it as a
   * TextView.
   */
  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final PrimaryButton btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final PrimaryTextField etLoginId;

  @NonNull
  public final PrimaryTextField etPassword;

  /**
   * The root cast to FrameLayout, the same object as the private rootView.
   */
  @NonNull
  public final FrameLayout main;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContactUs,
      @NonNull PrimaryButton btnLogin, @NonNull CheckBox checkbox,
      @NonNull PrimaryTextField etLoginId, @NonNull PrimaryTextField etPassword,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etLoginId = etLoginId;
    this.etPassword = etPassword;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards if requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null one ends the block with id set to that
    // view's id.
    missingId: {
      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      PrimaryButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etLoginId;
      PrimaryTextField etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root is not searched for: this cast alone checks it and throws ClassCastException if
      // the layout's root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityLoginBinding((FrameLayout) rootView, btnContactUs, btnLogin, checkbox,
          etLoginId, etPassword, main);
    }
    // Turns the failing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
