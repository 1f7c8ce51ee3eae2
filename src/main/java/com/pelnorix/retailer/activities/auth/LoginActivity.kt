/*
 * Login screen. It checks the entered login id, the password and the terms checkbox, then asks
 * AuthViewModel to log in with the device id. It reacts to each LiveData state: it shows a loader
 * while loading and a toast on error. On success it saves the access token, links the push SDK
 * user to the retailer id, and replaces itself with the main screen. The observers are registered
 * in onCreate, before any click can start a request.
 */
package com.pelnorix.retailer.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.activities.MainActivity
import com.pelnorix.retailer.activities.other.CustomerSupportActivity
import com.pelnorix.retailer.databinding.ActivityLoginBinding
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.deviceId
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.AuthViewModel
import com.onesignal.OneSignal

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come after setContentView, because the inset listener looks up R.id.main in
        // the inflated layout.
        applyPaddingForSystemViews()

        setObservers()

        binding.btnContactUs.setOnClickListener {
            startActivity(Intent(this, CustomerSupportActivity::class.java))
        }

        binding.btnLogin.setOnClickListener {
            val loginId = binding.etLoginId.getText()
            val password = binding.etPassword.getText()
            val termsAccepted = binding.checkbox.isChecked

            when {
                // Only the length is checked, so any id of 10 or more characters passes. The
                // checks run in order, and only the first one that fails shows a toast.
                loginId.length < 10 -> showToast(
                    getString(R.string.mobile_number_should_be_10_digits_long)
                )

                password.isBlank() -> showToast(
                    getString(R.string.enter_password_to_proceed)
                )

                !termsAccepted -> showToast(
                    getString(R.string.accept_privacy_policy_and_t_c_to_proceed)
                )

                else -> authViewModel.login(loginId, password, deviceId())
            }
        }
    }

    private fun setObservers() {
        authViewModel.loginData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { response ->
                        val data = response.data!!
                        // The token is saved before MainActivity starts, so that screen can read
                        // it.
                        UserDetails.accessToken = data.access_token

                        OneSignal.login(data.retailer_id)
                        showToast(response.message)
                        startActivity(Intent(this, MainActivity::class.java))
                        // finish removes the login screen from the back stack, so pressing Back on
                        // the main screen does not return here.
                        finish()
                    }
                }
            }
        }
    }
}
