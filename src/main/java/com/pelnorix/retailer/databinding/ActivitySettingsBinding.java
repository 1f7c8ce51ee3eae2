/*
 * Gives typed access to the views of the activity_settings layout. Both inflate overloads build
 * the tree from that layout and pass its root to bind, which resolves every required child by id
 * in a fixed order and hands them to the private constructor. The first id not found ends the
 * lookup and is named in a NullPointerException, so a binding exists only for a tree that contains
 * all listed views. Most entries are CustomListTileView rows, while the profile entry, the FRP
 * email row and the two included blocks have other types, as their fields show.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.CustomListTileView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListTileView btnAppLock;

  @NonNull
  public final CustomListTileView btnChangePassword;

  @NonNull
  public final CustomListTileView btnFeedback;

  @NonNull
  public final CustomListTileView btnInstallationVideos;

  @NonNull
  public final CustomListTileView btnKeysHistory;

  @NonNull
  public final CustomListTileView btnLogout;

  @NonNull
  public final CustomListTileView btnManageFrpEmail;

  /**
   * Unlike the other btn fields this is typed LinearLayout, so the id must sit on a LinearLayout
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMyProfile;

  @NonNull
  public final CustomListTileView btnRequestKeys;

  @NonNull
  public final CustomListTileView btnSupport;

  @NonNull
  public final CustomListTileView btnUpdateBankDetails;

  @NonNull
  public final CustomListTileView btnUpdateDocuments;

  /**
   * Nested binding for the included error block, created in bind from the view under
   * R.id.errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llFrpEmail;

  /**
   * Nested binding for the included loading block, created the same way from R.id.loadingView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Always the root cast to LinearLayout, so it and rootView are one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListTileView btnAppLock, @NonNull CustomListTileView btnChangePassword,
      @NonNull CustomListTileView btnFeedback, @NonNull CustomListTileView btnInstallationVideos,
      @NonNull CustomListTileView btnKeysHistory, @NonNull CustomListTileView btnLogout,
      @NonNull CustomListTileView btnManageFrpEmail, @NonNull LinearLayout btnMyProfile,
      @NonNull CustomListTileView btnRequestKeys, @NonNull CustomListTileView btnSupport,
      @NonNull CustomListTileView btnUpdateBankDetails,
      @NonNull CustomListTileView btnUpdateDocuments, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llFrpEmail,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserPhoneNumber,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAppLock = btnAppLock;
    this.btnChangePassword = btnChangePassword;
    this.btnFeedback = btnFeedback;
    this.btnInstallationVideos = btnInstallationVideos;
    this.btnKeysHistory = btnKeysHistory;
    this.btnLogout = btnLogout;
    this.btnManageFrpEmail = btnManageFrpEmail;
    this.btnMyProfile = btnMyProfile;
    this.btnRequestKeys = btnRequestKeys;
    this.btnSupport = btnSupport;
    this.btnUpdateBankDetails = btnUpdateBankDetails;
    this.btnUpdateDocuments = btnUpdateDocuments;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llFrpEmail = llFrpEmail;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes have no container and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root and not the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in the order listed, so when several ids are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btnAppLock;
      CustomListTileView btnAppLock = ViewBindings.findChildViewById(rootView, id);
      if (btnAppLock == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      CustomListTileView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      CustomListTileView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnInstallationVideos;
      CustomListTileView btnInstallationVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallationVideos == null) {
        break missingId;
      }

      id = R.id.btnKeysHistory;
      CustomListTileView btnKeysHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnKeysHistory == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      CustomListTileView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnManageFrpEmail;
      CustomListTileView btnManageFrpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnManageFrpEmail == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries this id, and the generic assignment casts
      // it to LinearLayout.
      id = R.id.btnMyProfile;
      LinearLayout btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnRequestKeys;
      CustomListTileView btnRequestKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestKeys == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      CustomListTileView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnUpdateBankDetails;
      CustomListTileView btnUpdateBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBankDetails == null) {
        break missingId;
      }

      id = R.id.btnUpdateDocuments;
      CustomListTileView btnUpdateDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDocuments == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Bound immediately after the null check so the constructor gets the nested binding rather
      // than the raw include view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llFrpEmail;
      LinearLayout llFrpEmail = ViewBindings.findChildViewById(rootView, id);
      if (llFrpEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as the error block: the found view is wrapped in its own binding before the
      // lookups go on.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Taken by cast because findChildViewById searches only the root's children and would never
      // return the root; a non-LinearLayout root throws ClassCastException.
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

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneNumber;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main hold the same reference.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnAppLock, btnChangePassword,
          btnFeedback, btnInstallationVideos, btnKeysHistory, btnLogout, btnManageFrpEmail,
          btnMyProfile, btnRequestKeys, btnSupport, btnUpdateBankDetails, btnUpdateDocuments,
          binding_errorView, ivProfilePic, llFrpEmail, binding_loadingView, main, mainLayout,
          toolbar, tvUserEmail, tvUserPhoneNumber, tvUsername);
    }
    // Resolves the id left by the last assignment before the break, e.g. a missing tvUsername
    // yields a name ending in id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here makes a layout without any listed id fail at bind time instead of when a field
    // is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
