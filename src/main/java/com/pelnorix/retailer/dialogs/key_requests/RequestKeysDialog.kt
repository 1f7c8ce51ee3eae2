package com.pelnorix.retailer.dialogs.key_requests

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.DialogRequestKeysBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.KeyRequestsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RequestKeysDialog : Hilt_RequestKeysDialog() {

    private lateinit var binding: DialogRequestKeysBinding
    /**
     * Scoped to the host activity, so this dialog shares the view model and its state with the
     * screen that opened it.
     */
    private val keyRequestsViewModel: KeyRequestsViewModel by activityViewModels()
    // Set once this dialog sends its request; until then the shared data still holds an earlier opening's result.
    private var requested = false

    companion object {
        const val TAG = "RequestKeysDialog"

        fun newInstance(): RequestKeysDialog {
            return RequestKeysDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRequestKeysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        binding.btnRequest.setOnClickListener {
            val keys = binding.etKeys.getText()

            // Only input made entirely of digit characters gets through; empty input, signs, spaces
            // and decimal points are rejected here before any request is made.
            if (keys.isEmpty() || !TextUtils.isDigitsOnly(keys)) {
                context?.showToast("Enter valid keys")
                return@setOnClickListener
            }

            requested = true
            keyRequestsViewModel.createRequest(keys)
        }
    }

    private fun setObservers() {
        // Responses are read from the shared activity-level data, which replays the last result at
        // once, so only those that follow this dialog's own request are handled.
        keyRequestsViewModel.requestCreateData.observe(this) {
            if (!requested) return@observe
            when(it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success without data only hides the loader and leaves the dialog open.
                    it.data?.let { data ->
                        context?.showToast(data.message)
                        // Signals the activity-side observers to reload their data before this
                        // dialog closes.
                        keyRequestsViewModel.shouldRefreshData(true)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // The loading overlay belongs to BaseActivity; under any other host the call does nothing.
        when (activity) {
            is BaseActivity -> {
                (activity as BaseActivity).showLoadingDialog()
            }
        }
    }

    /**
     * Mirrors showLoadingDialog and is likewise a no-op outside BaseActivity.
     */
    private fun closeLoadingDialog() {
        when (activity) {
            is BaseActivity -> {
                (activity as BaseActivity).closeLoadingDialog()
            }
        }
    }
}
