/*
 * Shows the shop and owner details of a user profile, fetched through UserViewModel, and switches
 * between a loading pane, an error pane and the profile content as the request moves through its
 * ApiResponse states. onCreate attaches the observers, then the listeners, then calls getData, and
 * each Success fills the views through setData, which then reveals the main layout. The edit menu
 * item opens EditProfileActivity through a result launcher, and a RESULT_OK return triggers a
 * fresh getData. A second observer on userUpdateData drives a modal loading dialog and toasts the
 * result message.
 */
package com.pelnorix.retailer.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityProfileBinding
import com.pelnorix.retailer.models.BaseResponse
import com.pelnorix.retailer.models.user.User
import com.pelnorix.retailer.models.user.UserData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openImageViewer
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.UserViewModel

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * Assigned in setListeners during onCreate. The menu click reads it only when tapped, so the
     * assignment further down setListeners is already in place by then.
     */
    private lateinit var editProfileResultLauncher: ActivityResultLauncher<Intent>
    private val userViewModel: UserViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // Observers go on before the first getData, so the Loading state from that request already
        // switches panes.
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener {
            // Only the edit item starts EditProfileActivity.
            if (it.itemId == R.id.edit) {
                editProfileResultLauncher.launch(
                    Intent(
                        this, EditProfileActivity::class.java
                    )
                )
            }
            // Every menu item is reported as handled, including any item other than edit.
            true
        }
        // Reload the profile after a successful edit
        editProfileResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any other result code leaves the profile already shown as it is.
                if (it.resultCode == RESULT_OK) {
                    getData()
                }
            }
    }

    private fun getData() {
        // Results come back through userData rather than as a return value, so nothing appears
        // unless setObservers has run.
        userViewModel.getProfile()
    }

    private fun setObservers() {
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Success -> {
                    // A Success with a null body changes no pane, so the loading view stays shown.
                    it.data?.let { userData ->
                        setData(userData.data)
                    }
                }

                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }
            }
        }
        // Unlike the profile fetch, this uses a blocking dialog instead of the pane switch. It
        // closes that dialog on both Success and Error before toasting.
        userViewModel.userUpdateData.observe(this) {
            when (it) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { baseResponse ->
                        showToast(baseResponse.message)
                    }
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
            }
        }
    }

    private fun setData(data: User) {

        binding.apply {
            // Each photo passes the same updated_at to both loadImage and openImageViewer.
            ivShopImage.loadImage(data.shop_photo, data.updated_at)
            ivShopImage.setOnClickListener {
                this@ProfileActivity.openImageViewer(data.shop_photo, data.updated_at, ivShopImage)
            }
            tvShopName.setText(data.shop_name)
            tvShopPhoneNumber.setText(data.shop_phone_number)
            tvShopAddress.setText(data.shop_full_address)
            tvEmail.setText(data.email)
            tvUserId.setText(data.login_id)

            ivOwnerImage.loadImage(data.owner_photo, data.updated_at)
            ivOwnerImage.setOnClickListener {
                this@ProfileActivity.openImageViewer(data.owner_photo, data.updated_at, ivOwnerImage)
            }
            tvOwnerName.setText(data.owner_name)
            tvOwnerPhoneNumber.setText(data.owner_phone_number)
            tvOwnerAddress.setText(data.owner_full_address)

            btnPickPaymentQr.setAspectRatio(null)
            btnPickPaymentQr.loadNetworkImage(data.payment_qr_photo, data.updated_at)

            // The payment QR row is shown only when is_payment_qr_updatable is true. Otherwise it
            // is gone and takes no space.
            if (data.is_payment_qr_updatable) {
                llPaymentQr.visible()
            } else {
                llPaymentQr.gone()
            }
        }
        // The content pane appears only after every field has been filled.
        mainLayoutVisible()
    }

    /**
     * Each of these three helpers leaves exactly one of the main layout, loading view and error
     * view visible.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is set again on each error. It reruns getData, whose Loading state
        // hides the error pane again.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
