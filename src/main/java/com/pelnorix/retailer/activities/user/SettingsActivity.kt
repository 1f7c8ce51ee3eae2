/*
 * Shows the signed-in user's settings screen: it loads the profile through UserViewModel and opens
 * the other account, key, support and video screens from its buttons. LiveData observers switch
 * the screen between a loading panel, an error panel and the main layout as profile responses
 * arrive. The app-lock switch works with AppLockPinDialog and the shared
 * UserDetails.isAppLockPinSet flag. Logout goes through AuthViewModel, and its result drives a
 * loading dialog and the final UserDetails.logout call.
 */
package com.pelnorix.retailer.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.activities.key_requests.KeysHistoryActivity
import com.pelnorix.retailer.activities.key_requests.KeysRequestActivity
import com.pelnorix.retailer.activities.other.CustomerSupportActivity
import com.pelnorix.retailer.activities.other.FeedbackActivity
import com.pelnorix.retailer.activities.other.InstallationVideosActivity
import com.pelnorix.retailer.databinding.ActivitySettingsBinding
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.dialogs.AppLockPinDialog
import com.pelnorix.retailer.dialogs.auth.ChangePasswordDialog
import com.pelnorix.retailer.models.user.User
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.confirmLogout
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.AuthViewModel
import com.pelnorix.retailer.view_models.UserViewModel

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Both view models are obtained with viewModels(), so they are scoped to this activity and
     * survive configuration changes.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyPaddingForSystemViews()
        // The switch gets its initial state before setListeners runs, so its checked-change
        // listener is not registered yet and cannot react to this call.
        binding.btnAppLock.isChecked(UserDetails.isAppLockPinSet)
        setListeners()
        setObservers()
        // The profile request is started last, after the observers are attached.
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnUpdateBankDetails.setOnClickListener {
            startActivity(Intent(this, UpdateBankDetailsActivity::class.java))
        }
        binding.btnUpdateDocuments.setOnClickListener {
            startActivity(Intent(this, UpdateDocumentsActivity::class.java))
        }
        binding.btnMyProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.btnSupport.setOnClickListener {
            startActivity(Intent(this, CustomerSupportActivity::class.java))
        }
        binding.btnFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.btnRequestKeys.setOnClickListener {
            startActivity(Intent(this, KeysRequestActivity::class.java))
        }
        binding.btnKeysHistory.setOnClickListener {
            startActivity(Intent(this, KeysHistoryActivity::class.java))
        }
        binding.btnInstallationVideos.setOnClickListener {
            startActivity(Intent(this, InstallationVideosActivity::class.java))
        }
        binding.btnManageFrpEmail.setOnClickListener {
            startActivity(Intent(this, ManageFrpEmailsActivity::class.java))
        }
        binding.btnChangePassword.setOnClickListener {
            ChangePasswordDialog.newInstance().show(supportFragmentManager, ChangePasswordDialog.TAG)
        }
        binding.btnLogout.setOnClickListener {
            confirmLogout(authViewModel)
        }
        // Turning the switch on opens the PIN dialog. Turning it off shows a confirmation toast
        // only when a PIN was recorded as set.
        binding.btnAppLock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val dialog = AppLockPinDialog.newInstance()
                // Revert the switch if the dialog closes without a PIN having been set
                dialog.setOnDismissListener {
                    if (!UserDetails.isAppLockPinSet) {
                        binding.btnAppLock.isChecked(false)
                    }
                }
                dialog.show(supportFragmentManager, AppLockPinDialog.TAG)
            } else {
                // If no PIN was set, switching off gives no toast. This covers the revert done by
                // the dismiss listener above.
                if (UserDetails.isAppLockPinSet) {
                    showToast(getString(R.string.app_lock_removed_successfully))
                }
            }
            UserDetails.isAppLockPinSet = false
        }
    }

    private fun setObservers() {
        // Each profile response chooses which of the three panels is visible.
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
        // The loading dialog opened on Loading is closed on both Error and Success. Only a
        // successful response with data reaches UserDetails.logout, which receives the server's
        // message.
        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { data ->
                        UserDetails.logout(this, data.message)
                    }
                }
            }
        }
    }

    /**
     * Fills the header from the profile and then reveals the main layout. This is the only place
     * the screen leaves the loading state after a successful load.
     */
    private fun setData(data: User) {
        binding.tvUsername.text = data.owner_name
        binding.tvUserEmail.text = data.email
        binding.tvUserPhoneNumber.text = data.owner_phone_number
        binding.ivProfilePic.loadImage(data.owner_photo)
        // is_frp_email_enabled is nullable. Both null and false hide the FRP email row, and only
        // an explicit true shows it.
        binding.llFrpEmail.visibility = if (data.is_frp_email_enabled == true) View.VISIBLE else View.GONE
        mainLayoutVisible()
    }

    /**
     * This helper and the two below each make exactly one of the main layout, the loading view and
     * the error view visible.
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
        // The retry listener is reattached on every error and calls getData again. The observer
        // then moves the screen back to the loading view when a Loading response arrives.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }

}
