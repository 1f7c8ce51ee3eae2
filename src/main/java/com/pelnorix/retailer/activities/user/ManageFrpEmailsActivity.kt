/*
 * Shows the FRP email linked to the user's account and lets the user link one with Google sign-in
 * or unlink it after confirming. onCreate attaches the observers before the first getData call.
 * Three view-model streams drive the screen: one fills the view state, and two report link and
 * unlink results, each of which fetches the email again on success. The link flow gets a Google ID
 * token through Credential Manager off the main thread, then returns to the main thread to pass
 * the token to the view model. It closes the loading dialog in handleSignIn or handleFailure.
 */
package com.pelnorix.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityManageFrpEmailsBinding
import com.pelnorix.retailer.models.frp.FrpEmailData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.Logger
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.showErrorToast
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.UserViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each screen state shows one of four containers, either the account details, loading, error or no
 * data. Only the no-data state offers the link button, and only the account-details state offers
 * the unlink button.
 */
class ManageFrpEmailsActivity : BaseActivity() {
    companion object {
        private const val TAG = "ManageFrpEmailsActivity"
    }

    private lateinit var binding: ActivityManageFrpEmailsBinding
    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentialManager: CredentialManager
    /**
     * Scoped to this activity, so the view model and its LiveData survive configuration changes.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageFrpEmailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // Created before setListeners so the link button can never find it uninitialized.
        credentialManager = CredentialManager.create(this)
        setObservers()
        setListeners()
        // Runs last, after setObservers, so the fetch result reaches a registered observer.
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnLinkEmail.setOnClickListener {
            // Opened here and closed by handleSignIn or handleFailure, whichever the request ends
            // in.
            showLoadingDialog()
            // Configure Google Sign-In option
            val googleIdOption = GetSignInWithGoogleOption.Builder("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .setNonce("pelnorix_")
                .build()

            // Build the credential request
            val credentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()
            // getCredential suspends while the system sign-in UI is shown. lifecycleScope cancels
            // it if the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val credentialResponse = credentialManager.getCredential(
                        context = this@ManageFrpEmailsActivity,
                        request = credentialRequest
                    )
                    // Both handlers update views and show toasts, so they run on the main thread.
                    withContext(Dispatchers.Main) {
                        handleSignIn(credentialResponse)
                    }
                } catch (e: GetCredentialException) {
                    withContext(Dispatchers.Main) {
                        handleFailure(e)
                    }
                }
            }
        }

        // Confirm calls unlinkFrpEmail, and the result comes back through the frpEmailUnlinkData
        // observer. A null listener on Cancel just dismisses the dialog.
        binding.btnUnlinkEmail.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.unlink_frp_email_question))
                .setMessage(getString(R.string.if_you_unlink_this_email_it_won_t_be_added_to_future_loans_but_it_will_stay_linked_to_past_ones))
                .setPositiveButton(R.string.confirm) { _, _ ->
                    userViewModel.unlinkFrpEmail()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /**
     * Only starts the fetch. The result comes back through the frpEmailData observer.
     */
    private fun getData() {
        userViewModel.getFrpEmail()
    }

    private fun setObservers() {
        // A Success whose payload is null matches no action, so the screen keeps its current
        // state. A payload whose inner data is null goes to setData, which shows the no-data view.
        userViewModel.frpEmailData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { frpEmailData ->
                    setData(frpEmailData.data)
                }
            }
        }
        // The link result closes the dialog on both outcomes. On success it shows the message and
        // fetches again, so the screen switches to the newly linked account.
        userViewModel.frpEmailLinkData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { data->
                        showToast(data.message)
                        getData()
                    }
                }
            }
        }
        // Mirrors the link observer. Fetching again after a successful unlink refreshes which
        // state the screen shows.
        userViewModel.frpEmailUnlinkData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { data->
                        showToast(data.message)
                        getData()
                    }
                }
            }
        }

    }

    /**
     * Null data means no email is linked, which shows the no-data view with the link button.
     * Otherwise it fills in the account fields and shows the details with the unlink button.
     */
    private fun setData(data: FrpEmailData.Data?) {
        if (data == null) {
            noDataFoundViewVisible()
            return
        }
        //Setting data
        binding.ivAccountPic.loadImage(data.account_picture, data.updated_at)
        binding.tvAccountName.text = data.account_name
        binding.tvAccountEmail.text = data.account_email

        mainLayoutVisible()
    }

    /**
     * Only a CustomCredential of the Google ID token type reaches linkFrpEmail. Every other
     * credential logs and shows a generic error toast.
     */
    internal fun handleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential
        when (credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    // Use googleIdTokenCredential and extract id to validate and
                    // authenticate on your server.
                    try {
                        // Throws GoogleIdTokenParsingException when the credential bundle cannot
                        // be read as a Google ID token. The catch below handles that case.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        Logger.d(
                            TAG, "Signed in with google"
                        )
                        // Sends the raw ID token. The outcome arrives through the frpEmailLinkData
                        // observer.
                        userViewModel.linkFrpEmail(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        Logger.d(
                            TAG, "Received an invalid google id token response", e
                        )
                        showErrorToast()
                    }
                } else {
                    // Catch-all for unrecognized custom credential type here.
                    Logger.d(
                        TAG, "Unexpected type of credential"
                    )
                    showErrorToast()
                }
            }

            else -> {
                // Catch-all for unrecognized credential type here.
                Logger.d(
                    TAG, "Unexpected type of credential"
                )
                showErrorToast()
            }
        }
        
        // Reached from every branch above, so the dialog opened by the link button is always
        // closed.
        closeLoadingDialog()
    }

    /**
     * Maps the three Credential Manager cases the user can act on to specific messages. Any other
     * exception gets the generic error toast. Logging happens first, whatever the type.
     */
    internal fun handleFailure(e: Exception) {
        Logger.d(TAG, "Failed to login", e)
        when (e) {
            is GetCredentialCancellationException ->
                showToast(getString(R.string.cancelled_by_user))

            is GetCredentialInterruptedException ->
                showToast(getString(R.string.login_interrupted_try_again))

            is GetCredentialUnsupportedException ->
                showToast(getString(R.string.google_log_in_is_disabled_or_unsupported))

            else -> showErrorToast()
        }
        closeLoadingDialog()
    }

    /**
     * Account-details state shows only the unlink button, since an email is already linked.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.visibility = View.GONE

        binding.btnUnlinkEmail.visible()
        binding.btnLinkEmail.gone()
    }

    /**
     * Hides both buttons so no link or unlink can start while a fetch is running.
     */
    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.visibility = View.GONE

        binding.btnUnlinkEmail.gone()
        binding.btnLinkEmail.gone()
    }

    /**
     * The only state that shows the link button.
     */
    private fun noDataFoundViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.visibility = View.VISIBLE

        binding.btnUnlinkEmail.gone()
        binding.btnLinkEmail.visible()
    }

    /**
     * Also hides both buttons, so from this state the only action is retrying the fetch.
     */
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.visibility = View.GONE
        binding.errorView.tvError.text = errorMsg

        binding.btnUnlinkEmail.gone()
        binding.btnLinkEmail.gone()

        // Setting the listener again on each error replaces the previous one, so a tap triggers
        // one getData call.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
