/*
 * Collects the current, new and confirmation passwords, checks them locally and passes valid input
 * to UserViewModel.changePassword. The result comes back through changePasswordData, whose
 * observer is registered before the button listener is set. Loading shows the host activity's
 * loading dialog. Error closes it and toasts the message. Success closes it, toasts the server's
 * message and dismisses this dialog.
 */
package com.pelnorix.retailer.dialogs.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.DialogChangePasswordBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ChangePasswordDialog : Hilt_ChangePasswordDialog() {

    private lateinit var binding: DialogChangePasswordBinding
    /**
     * viewModels() scopes the ViewModel to this fragment, so its LiveData lasts as long as the
     * dialog.
     */
    private val userViewModel: UserViewModel by viewModels()

    companion object {
        const val TAG = "ChangePasswordDialog"

        fun newInstance(): ChangePasswordDialog {
            return ChangePasswordDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        binding.btnUpdate.setOnClickListener {
            val currentPassword = binding.etCurrentPassword.getText()
            val newPassword = binding.etNewPassword.getText()
            val confirmNewPassword = binding.etConfirmNewPassword.getText()

            // isBlank rejects both empty and whitespace-only input, but non-blank values are
            // passed on untrimmed.
            if (currentPassword.isBlank()) {
                context?.showToast(getString(R.string.current_password_is_required))
                return@setOnClickListener
            }

            if (newPassword.isBlank()) {
                context?.showToast(getString(R.string.new_password_is_required))
                return@setOnClickListener
            }

            // This is an exact string comparison, so "abc" and "abc " count as a mismatch.
            if (confirmNewPassword != newPassword) {
                context?.showToast(getString(R.string.confirm_new_password_does_not_match_new_password))
                return@setOnClickListener
            }

            // At this point confirmNewPassword equals newPassword, and the outcome arrives only
            // through the observer.
            userViewModel.changePassword(currentPassword, newPassword, confirmNewPassword)
        }
    }

    private fun setObservers() {
        // Because the fragment is the lifecycle owner, updates are delivered only while it is at
        // least started.
        userViewModel.changePasswordData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val response = it.data
                    // If a Success carries null data, the loading dialog closes but this dialog
                    // stays open with no message.
                    response?.let {
                        context?.showToast(response.message)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * The safe cast makes this do nothing when the host is not a BaseActivity or the fragment is
     * detached.
     */
    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
