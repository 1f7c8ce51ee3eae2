/*
 * Turns the loan-creation screen's inflated view tree into one object with a typed field for each
 * view the screen uses. Both inflate overloads build the tree from R.layout.activity_loan_create
 * and pass its root to bind. bind can also be called on a tree that is already inflated. It looks
 * up each required view by id, wraps the error and loading sub-layouts in their own binding
 * objects, and hands everything to the private constructor. Lookup stops at the first id it cannot
 * find and throws, so a binding that is returned holds every view as a non-null final field.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.CustomListTileView;
import com.pelnorix.retailer.views.PrimaryButton;
import com.pelnorix.retailer.views.PrimaryDropdown;
import com.pelnorix.retailer.views.PrimaryTextField;

import se.warting.signatureview.views.SignaturePad;

/**
 * Not every field is read by every caller, but bind still requires each one to be present.
 */
@SuppressWarnings("unused")
public final class ActivityLoanCreateBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed through getRoot; it is the same object as the
   * public main field, because bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearCustomerSign;

  @NonNull
  public final MaterialButton btnClearRetailerSign;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Despite the btn prefix, this is a PrimaryTextField. If the layout put another view class under
   * this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final PrimaryTextField btnFirstEmiDate;

  @NonNull
  public final PrimaryButton btnScanImei1;

  @NonNull
  public final PrimaryButton btnScanImei2;

  @NonNull
  public final CheckBox checkBoxTc;

  @NonNull
  public final MaterialCardView cvInstallationType;

  @NonNull
  public final PrimaryDropdown dropdownFinancier;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  /**
   * Holds an ItemErrorBinding built over the view whose id is errorView, not the view itself.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etDesc;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etEmiAmount;

  @NonNull
  public final PrimaryTextField etImei1;

  @NonNull
  public final PrimaryTextField etImei2;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etLoanAmount;

  /**
   * Prefixed et but typed PrimaryDropdown; etMobileModel below is the same.
   */
  @NonNull
  public final PrimaryDropdown etMobileBrand;

  @NonNull
  public final PrimaryDropdown etMobileModel;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  @NonNull
  public final LinearLayout llAdditionalDetails;

  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llSignature;

  /**
   * Like errorView, this holds a nested ItemLoadingBinding rather than the raw view.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not found by id: bind casts the root itself, so main and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialRadioButton radioNewPhone;

  @NonNull
  public final MaterialRadioButton radioOldPhone;

  @NonNull
  public final RadioGroup rgInstallationType;

  @NonNull
  public final SignaturePad spCustomer;

  @NonNull
  public final SignaturePad spRetailer;

  /**
   * A CustomListTileView, not a platform switch, whatever the name suggests.
   */
  @NonNull
  public final CustomListTileView switchAutoLock;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has confirmed every argument was found before
   * it calls this.
   */
  private ActivityLoanCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearCustomerSign, @NonNull MaterialButton btnClearRetailerSign,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryTextField btnFirstEmiDate,
      @NonNull PrimaryButton btnScanImei1, @NonNull PrimaryButton btnScanImei2,
      @NonNull CheckBox checkBoxTc, @NonNull MaterialCardView cvInstallationType,
      @NonNull PrimaryDropdown dropdownFinancier, @NonNull PrimaryDropdown dropdownFrequency,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etDesc,
      @NonNull PrimaryTextField etDownPayment, @NonNull PrimaryTextField etEmiAmount,
      @NonNull PrimaryTextField etImei1, @NonNull PrimaryTextField etImei2,
      @NonNull PrimaryTextField etInterestRate, @NonNull PrimaryTextField etLoanAmount,
      @NonNull PrimaryDropdown etMobileBrand, @NonNull PrimaryDropdown etMobileModel,
      @NonNull PrimaryTextField etMobilePrice, @NonNull PrimaryTextField etNumberOfEMIs,
      @NonNull PrimaryTextField etProcessingFees, @NonNull LinearLayout llAdditionalDetails,
      @NonNull LinearLayout llImei1, @NonNull LinearLayout llImei2,
      @NonNull LinearLayout llSignature, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialRadioButton radioNewPhone, @NonNull MaterialRadioButton radioOldPhone,
      @NonNull RadioGroup rgInstallationType, @NonNull SignaturePad spCustomer,
      @NonNull SignaturePad spRetailer, @NonNull CustomListTileView switchAutoLock,
      @NonNull MaterialToolbar toolbar) {
    // Plain assignments with no checks; the non-null guarantee depends entirely on bind having
    // verified each view first.
    this.rootView = rootView;
    this.btnClearCustomerSign = btnClearCustomerSign;
    this.btnClearRetailerSign = btnClearRetailerSign;
    this.btnCreate = btnCreate;
    this.btnFirstEmiDate = btnFirstEmiDate;
    this.btnScanImei1 = btnScanImei1;
    this.btnScanImei2 = btnScanImei2;
    this.checkBoxTc = checkBoxTc;
    this.cvInstallationType = cvInstallationType;
    this.dropdownFinancier = dropdownFinancier;
    this.dropdownFrequency = dropdownFrequency;
    this.errorView = errorView;
    this.etDesc = etDesc;
    this.etDownPayment = etDownPayment;
    this.etEmiAmount = etEmiAmount;
    this.etImei1 = etImei1;
    this.etImei2 = etImei2;
    this.etInterestRate = etInterestRate;
    this.etLoanAmount = etLoanAmount;
    this.etMobileBrand = etMobileBrand;
    this.etMobileModel = etMobileModel;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.llAdditionalDetails = llAdditionalDetails;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llSignature = llSignature;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.radioNewPhone = radioNewPhone;
    this.radioOldPhone = radioOldPhone;
    this.rgInstallationType = rgInstallationType;
    this.spCustomer = spCustomer;
    this.spRetailer = spRetailer;
    this.switchAutoLock = switchAutoLock;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any parent on this path.
   */
  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself if asked, so parent
   * only supplies layout params during inflation and bind runs on the same root either way.
   * Passing true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before searching, so when a search returns null the labeled break leaves
   * id naming the view that failed. Views after that one are never checked. Example: if btnCreate
   * is absent, the two clear buttons are found, id holds R.id.btnCreate, and the message ends with
   * that id's resource name.
   */
  @NonNull
  public static ActivityLoanCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope for the error message after a
    // break.
    int id;
    // The block ends in a return, so it cannot complete normally; reaching the code after it
    // always means some lookup failed.
    missingId: {
      id = R.id.btnClearCustomerSign;
      MaterialButton btnClearCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnClearRetailerSign;
      MaterialButton btnClearRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnFirstEmiDate;
      PrimaryTextField btnFirstEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstEmiDate == null) {
        break missingId;
      }

      id = R.id.btnScanImei1;
      PrimaryButton btnScanImei1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei1 == null) {
        break missingId;
      }

      id = R.id.btnScanImei2;
      PrimaryButton btnScanImei2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei2 == null) {
        break missingId;
      }

      id = R.id.checkBoxTc;
      CheckBox checkBoxTc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTc == null) {
        break missingId;
      }

      id = R.id.cvInstallationType;
      MaterialCardView cvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallationType == null) {
        break missingId;
      }

      id = R.id.dropdownFinancier;
      PrimaryDropdown dropdownFinancier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFinancier == null) {
        break missingId;
      }

      id = R.id.dropdownFrequency;
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      // Kept as a plain View because it is passed to ItemErrorBinding.bind rather than stored
      // directly.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given a null view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etDesc;
      PrimaryTextField etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etEmiAmount;
      PrimaryTextField etEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEmiAmount == null) {
        break missingId;
      }

      id = R.id.etImei1;
      PrimaryTextField etImei1 = ViewBindings.findChildViewById(rootView, id);
      if (etImei1 == null) {
        break missingId;
      }

      id = R.id.etImei2;
      PrimaryTextField etImei2 = ViewBindings.findChildViewById(rootView, id);
      if (etImei2 == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      PrimaryTextField etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMobileBrand;
      PrimaryDropdown etMobileBrand = ViewBindings.findChildViewById(rootView, id);
      if (etMobileBrand == null) {
        break missingId;
      }

      id = R.id.etMobileModel;
      PrimaryDropdown etMobileModel = ViewBindings.findChildViewById(rootView, id);
      if (etMobileModel == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.llAdditionalDetails;
      LinearLayout llAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.llImei1;
      LinearLayout llImei1 = ViewBindings.findChildViewById(rootView, id);
      if (llImei1 == null) {
        break missingId;
      }

      id = R.id.llImei2;
      LinearLayout llImei2 = ViewBindings.findChildViewById(rootView, id);
      if (llImei2 == null) {
        break missingId;
      }

      id = R.id.llSignature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup or null check here: the cast throws ClassCastException if the root is not a
      // LinearLayout. It runs only after all earlier lookups have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radioNewPhone;
      MaterialRadioButton radioNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioNewPhone == null) {
        break missingId;
      }

      id = R.id.radioOldPhone;
      MaterialRadioButton radioOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioOldPhone == null) {
        break missingId;
      }

      id = R.id.rgInstallationType;
      RadioGroup rgInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (rgInstallationType == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      SignaturePad spCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.spRetailer;
      SignaturePad spRetailer = ViewBindings.findChildViewById(rootView, id);
      if (spRetailer == null) {
        break missingId;
      }

      id = R.id.switchAutoLock;
      CustomListTileView switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first parameter, so the private root and the
      // public main field receive the same object.
      return new ActivityLoanCreateBinding((LinearLayout) rootView, btnClearCustomerSign,
          btnClearRetailerSign, btnCreate, btnFirstEmiDate, btnScanImei1, btnScanImei2, checkBoxTc,
          cvInstallationType, dropdownFinancier, dropdownFrequency, binding_errorView, etDesc,
          etDownPayment, etEmiAmount, etImei1, etImei2, etInterestRate, etLoanAmount, etMobileBrand,
          etMobileModel, etMobilePrice, etNumberOfEMIs, etProcessingFees, llAdditionalDetails,
          llImei1, llImei2, llSignature, binding_loadingView, main, mainLayout, radioNewPhone,
          radioOldPhone, rgInstallationType, spCustomer, spRetailer, switchAutoLock, toolbar);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching a different exception
    // type will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
