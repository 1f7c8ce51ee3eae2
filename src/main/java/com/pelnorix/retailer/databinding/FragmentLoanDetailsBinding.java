/*
 * Gives typed, non-null references to the views of the loan details layout, so calling code can
 * reach them without doing its own id lookups. The inflate overloads build the layout from
 * R.layout.fragment_loan_details and pass its root to bind. bind looks up each required child by
 * id in a fixed order and either returns a filled holder or throws, naming the first id it could
 * not find. The error and loading sections are wrapped in their own binding objects rather than
 * kept as raw views. Every field is final and set once by the private constructor, which bind is
 * the only caller of.
 */
package com.pelnorix.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelnorix.retailer.R;
import com.pelnorix.retailer.views.PrimaryButton;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the root view that bind received. A
 * holder keeps strong references to every bound view, so a holder kept longer than its view
 * hierarchy keeps all of those views reachable.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the outermost element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnApprove, btnForecloseLoan, btnReject and btnWaitingForApproval are typed PrimaryButton,
   * while the other btn fields are MaterialButton or TextView. For bind to succeed, the view at
   * each id must be an instance of its field's class.
   */
  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final MaterialButton btnCompleteKyc;

  @NonNull
  public final MaterialButton btnCustomerSign;

  @NonNull
  public final MaterialButton btnDownloadAgreement;

  @NonNull
  public final MaterialButton btnDownloadConsentForm;

  @NonNull
  public final MaterialButton btnEditLoan;

  /**
   * Although it is named as a button, this field is typed TextView, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnExpandCollapseActivationDetails;

  @NonNull
  public final PrimaryButton btnForecloseLoan;

  @NonNull
  public final MaterialButton btnGoToProfile;

  @NonNull
  public final MaterialButton btnLoanBill;

  @NonNull
  public final MaterialButton btnLockingAppQR;

  @NonNull
  public final PrimaryButton btnReject;

  @NonNull
  public final MaterialButton btnRetailerSign;

  @NonNull
  public final PrimaryButton btnWaitingForApproval;

  @NonNull
  public final MaterialCardView cvActivationDetails;

  /**
   * Holds an ItemErrorBinding built from the view at R.id.errorView, not that view itself. The
   * root and children of that section are reached through the nested binding.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final GridLayout gridActivationDetails;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCustomerAppActivation;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEmiDates;

  @NonNull
  public final LinearLayout llFinancier;

  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final LinearLayout llOtherActions;

  @NonNull
  public final LinearLayout llRejectedReason;

  @NonNull
  public final LinearLayout llSignatures;

  /**
   * Follows the same pattern as errorView: an ItemLoadingBinding made from the view found at
   * R.id.loadingView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerAppStatus;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceAndroidVersion;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePhoneNo;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvEmiEndDate;

  @NonNull
  public final TextView tvEmiStartDate;

  @NonNull
  public final TextView tvFinancier;

  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallationType;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvMobilePrice;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvProcessingFees;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Separate from tvDeviceStatus. This field is bound from R.id.tvvDeviceStatus, so the two fields
   * refer to different views, and setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Private and positional: bind passes its arguments in exactly this order. Dozens of parameters
   * share the type TextView or LinearLayout, so swapping two of them still compiles but points
   * fields at the wrong views. When adding a view, keep this list, the field list and the call in
   * bind aligned.
   */
  private FragmentLoanDetailsBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnApprove,
      @NonNull MaterialButton btnCompleteKyc, @NonNull MaterialButton btnCustomerSign,
      @NonNull MaterialButton btnDownloadAgreement, @NonNull MaterialButton btnDownloadConsentForm,
      @NonNull MaterialButton btnEditLoan, @NonNull TextView btnExpandCollapseActivationDetails,
      @NonNull PrimaryButton btnForecloseLoan, @NonNull MaterialButton btnGoToProfile,
      @NonNull MaterialButton btnLoanBill, @NonNull MaterialButton btnLockingAppQR,
      @NonNull PrimaryButton btnReject, @NonNull MaterialButton btnRetailerSign,
      @NonNull PrimaryButton btnWaitingForApproval, @NonNull MaterialCardView cvActivationDetails,
      @NonNull ItemErrorBinding errorView, @NonNull GridLayout gridActivationDetails,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llCustomerAppActivation,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llEmiDates,
      @NonNull LinearLayout llFinancier, @NonNull LinearLayout llNextEmiDate,
      @NonNull LinearLayout llOtherActions, @NonNull LinearLayout llRejectedReason,
      @NonNull LinearLayout llSignatures, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvAmountLeft, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerAppStatus,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceAndroidVersion, @NonNull TextView tvDeviceBrand,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePhoneNo, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDownPayment, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvEmiEndDate, @NonNull TextView tvEmiStartDate,
      @NonNull TextView tvFinancier, @NonNull TextView tvImeiNo1, @NonNull TextView tvImeiNo2,
      @NonNull TextView tvInstallationType, @NonNull TextView tvInstallmentsPaid,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanId, @NonNull TextView tvMobilePrice,
      @NonNull TextView tvNextEmiDate, @NonNull TextView tvNextEmiDayCount,
      @NonNull TextView tvProcessingFees, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus, @NonNull TextView tvvDeviceStatus) {
    // These are plain assignments with no null checks. The @NonNull promise on each field rests on
    // bind having stopped at every null lookup before calling here.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnCustomerSign = btnCustomerSign;
    this.btnDownloadAgreement = btnDownloadAgreement;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnEditLoan = btnEditLoan;
    this.btnExpandCollapseActivationDetails = btnExpandCollapseActivationDetails;
    this.btnForecloseLoan = btnForecloseLoan;
    this.btnGoToProfile = btnGoToProfile;
    this.btnLoanBill = btnLoanBill;
    this.btnLockingAppQR = btnLockingAppQR;
    this.btnReject = btnReject;
    this.btnRetailerSign = btnRetailerSign;
    this.btnWaitingForApproval = btnWaitingForApproval;
    this.cvActivationDetails = cvActivationDetails;
    this.errorView = errorView;
    this.gridActivationDetails = gridActivationDetails;
    this.llActions = llActions;
    this.llCustomerAppActivation = llCustomerAppActivation;
    this.llDesc = llDesc;
    this.llEmiDates = llEmiDates;
    this.llFinancier = llFinancier;
    this.llNextEmiDate = llNextEmiDate;
    this.llOtherActions = llOtherActions;
    this.llRejectedReason = llRejectedReason;
    this.llSignatures = llSignatures;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountPaid = tvAmountPaid;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerAppStatus = tvCustomerAppStatus;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvDesc = tvDesc;
    this.tvDeviceAndroidVersion = tvDeviceAndroidVersion;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePhoneNo = tvDevicePhoneNo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDownPayment = tvDownPayment;
    this.tvEmiAmount = tvEmiAmount;
    this.tvEmiEndDate = tvEmiEndDate;
    this.tvEmiStartDate = tvEmiStartDate;
    this.tvFinancier = tvFinancier;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallationType = tvInstallationType;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvMobilePrice = tvMobilePrice;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvProcessingFees = tvProcessingFees;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant LinearLayout return type, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes take no effect until the caller
   * adds it to a container with its own params.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return the
    // parent rather than the layout's own root, and bind would then search the wrong view. Passing
    // parent still lets the inflater derive layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    if (attachToParent) {
      // Attaches the root by hand after inflation, so it is appended as the parent's last child,
      // carrying the params produced above.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as an existing fragment view. It
   * only looks views up and never inflates, so calling it twice on the same root yields two
   * holders that point at the same views.
   */
  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, with llDesc absent and
      // everything before it present, the nineteen lookups from btnApprove through
      // llCustomerAppActivation succeed, and the block then breaks with id equal to R.id.llDesc.
      // Later ids are never checked, so only the first missing id is ever reported.
      id = R.id.btnApprove;
      // ViewBindings.findChildViewById searches through the children of rootView, so rootView's
      // own id is never matched. The result is cast to the declared type, so a view of another
      // class at this id raises ClassCastException rather than returning null.
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteKyc;
      MaterialButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnCustomerSign;
      MaterialButton btnCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnDownloadAgreement;
      MaterialButton btnDownloadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAgreement == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      MaterialButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnEditLoan;
      MaterialButton btnEditLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLoan == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapseActivationDetails;
      // The local is typed TextView to match the field, so any TextView subclass found at this id
      // is accepted.
      TextView btnExpandCollapseActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseActivationDetails == null) {
        break missingId;
      }

      id = R.id.btnForecloseLoan;
      PrimaryButton btnForecloseLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnForecloseLoan == null) {
        break missingId;
      }

      id = R.id.btnGoToProfile;
      MaterialButton btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnLoanBill;
      MaterialButton btnLoanBill = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanBill == null) {
        break missingId;
      }

      id = R.id.btnLockingAppQR;
      MaterialButton btnLockingAppQR = ViewBindings.findChildViewById(rootView, id);
      if (btnLockingAppQR == null) {
        break missingId;
      }

      id = R.id.btnReject;
      PrimaryButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnRetailerSign;
      MaterialButton btnRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnWaitingForApproval;
      PrimaryButton btnWaitingForApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingForApproval == null) {
        break missingId;
      }

      id = R.id.cvActivationDetails;
      MaterialCardView cvActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvActivationDetails == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Kept as a plain View because only its presence is checked at this point. Typed access to
      // the section comes from the nested binding built next.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // ItemErrorBinding.bind runs only once the view is known to exist. Its result replaces the
      // raw view in the constructor call, and the errorView local itself is never stored.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.gridActivationDetails;
      GridLayout gridActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridActivationDetails == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCustomerAppActivation;
      LinearLayout llCustomerAppActivation = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAppActivation == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llEmiDates;
      LinearLayout llEmiDates = ViewBindings.findChildViewById(rootView, id);
      if (llEmiDates == null) {
        break missingId;
      }

      id = R.id.llFinancier;
      LinearLayout llFinancier = ViewBindings.findChildViewById(rootView, id);
      if (llFinancier == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.llOtherActions;
      LinearLayout llOtherActions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherActions == null) {
        break missingId;
      }

      id = R.id.llRejectedReason;
      LinearLayout llRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedReason == null) {
        break missingId;
      }

      id = R.id.llSignatures;
      LinearLayout llSignatures = ViewBindings.findChildViewById(rootView, id);
      if (llSignatures == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Handled in the same two steps as errorView: check that the view is present, then wrap it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading binding is built in the middle of the lookups. It is therefore created even
      // when a later id, such as mainLayout, turns out to be missing and bind throws.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      // mainLayout is a child found by id, so it is always a different object from the root
      // LinearLayout held in rootView.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The SwipeRefreshLayout is found beneath the root like every other view here, and it must
      // be present even though bind never touches its children.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAmountLeft;
      TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLeft == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerAppStatus;
      TextView tvCustomerAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAppStatus == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDeviceAndroidVersion;
      TextView tvDeviceAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceBrand;
      TextView tvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDevicePhoneNo;
      TextView tvDevicePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePhoneNo == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDownPayment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvEmiEndDate;
      TextView tvEmiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiEndDate == null) {
        break missingId;
      }

      id = R.id.tvEmiStartDate;
      TextView tvEmiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiStartDate == null) {
        break missingId;
      }

      id = R.id.tvFinancier;
      TextView tvFinancier = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancier == null) {
        break missingId;
      }

      id = R.id.tvImeiNo1;
      TextView tvImeiNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo1 == null) {
        break missingId;
      }

      id = R.id.tvImeiNo2;
      TextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tvInstallationType;
      TextView tvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationType == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsPaid;
      TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanId;
      TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanId == null) {
        break missingId;
      }

      id = R.id.tvMobilePrice;
      TextView tvMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePrice == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDate;
      TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDayCount;
      TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDayCount == null) {
        break missingId;
      }

      id = R.id.tvProcessingFees;
      TextView tvProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFees == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvvDeviceStatus;
      // This is the last lookup, so reaching the return below means every lookup in this block
      // returned a view.
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore causes a ClassCastException here rather than the missing-id error.
      // Argument order must match the constructor exactly.
      return new FragmentLoanDetailsBinding((LinearLayout) rootView, btnApprove, btnCompleteKyc,
          btnCustomerSign, btnDownloadAgreement, btnDownloadConsentForm, btnEditLoan,
          btnExpandCollapseActivationDetails, btnForecloseLoan, btnGoToProfile, btnLoanBill,
          btnLockingAppQR, btnReject, btnRetailerSign, btnWaitingForApproval, cvActivationDetails,
          binding_errorView, gridActivationDetails, llActions, llCustomerAppActivation, llDesc,
          llEmiDates, llFinancier, llNextEmiDate, llOtherActions, llRejectedReason, llSignatures,
          binding_loadingView, mainLayout, refreshLayout, tvAmountLeft, tvAmountPaid,
          tvCustomerAddress, tvCustomerAppStatus, tvCustomerMobileNo, tvCustomerName,
          tvCustomerStatus, tvDesc, tvDeviceAndroidVersion, tvDeviceBrand, tvDeviceModel,
          tvDeviceName, tvDevicePhoneNo, tvDeviceStatus, tvDownPayment, tvEmiAmount, tvEmiEndDate,
          tvEmiStartDate, tvFinancier, tvImeiNo1, tvImeiNo2, tvInstallationType, tvInstallmentsPaid,
          tvLoanAmount, tvLoanId, tvMobilePrice, tvNextEmiDate, tvNextEmiDayCount, tvProcessingFees,
          tvRejectedReason, tvStatus, tvvDeviceStatus);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that id into package:type/entry form, for example a name ending in id/llDesc, which is
    // clearer in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No checked exception is declared, so a caller that wants to recover from a layout missing a
    // view has to catch NullPointerException. The message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
