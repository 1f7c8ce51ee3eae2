/*
 * Collects a feedback message and sends it through OtherViewModel, then reacts to the result. The
 * submit button rejects blank text and otherwise calls submitFeedback. The outcome comes back
 * through the feedbackSubmitData LiveData watched in setObservers, which shows the loading dialog,
 * toasts any error and closes the screen on success.
 */
package com.pelnorix.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityFeedbackBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.OtherViewModel

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        setObservers()
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnSubmit.setOnClickListener {
            val message = binding.etFeedback.getText()

            // isBlank also treats whitespace-only text as empty, so such input only shows a toast
            // and sends no request.
            if (message.isBlank()) {
                showToast(getString(R.string.enter_message_to_submit))
            } else {
                otherViewModel.submitFeedback(message)
            }
        }
    }

    private fun setObservers() {
        otherViewModel.feedbackSubmitData.observe(this) { apiResponse ->
            when (apiResponse) {
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(apiResponse.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data only closes the dialog, leaving the screen open
                    // with no toast.
                    apiResponse.data?.let { response ->
                        showToast(response.message)
                        finish()
                    }
                }
            }
        }
    }
}
