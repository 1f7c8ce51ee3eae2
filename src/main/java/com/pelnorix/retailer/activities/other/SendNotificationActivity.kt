/*
 * Shows a form that sends a notification with a title, a message and an optional image through
 * OtherViewModel. onCreate inflates the layout, then subscribes to sendNotificationData and then
 * wires the click handlers. The image picker's result is turned into a file path and kept in
 * selectedImage, which the send handler puts into SendNotificationBody. The observer maps Loading,
 * Error and Success onto the loading dialog and toasts, and closes the screen only on a Success
 * that carries data.
 */
package com.pelnorix.retailer.activities.other

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivitySendNotificationBinding
import com.pelnorix.retailer.models.other.notification.SendNotificationBody
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.OtherViewModel
import io.github.catlandor.imagepicker.ImagePicker

class SendNotificationActivity : BaseActivity() {

    private lateinit var binding: ActivitySendNotificationBinding
    private val otherViewModel: OtherViewModel by viewModels()
    /**
     * Holds a file path resolved from the picked Uri, not the Uri itself, and is sent as null when
     * no usable image was picked.
     */
    private var selectedImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        setObservers()
        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The launcher is registered while onCreate runs, before the activity starts, which the
        // Activity Result API requires.
        binding.btnImagePicker.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it)
        })
        binding.btnSend.setOnClickListener {
            val title = binding.etTitle.getText()
            val message = binding.etMessage.getText()
            // isBlank rejects whitespace-only input such as "  ". Because the title is checked
            // first, only one toast shows when both fields are empty.
            if (title.isBlank()) {
                showToast(getString(R.string.title_is_required))
                return@setOnClickListener
            }
            if (message.isBlank()) {
                showToast(getString(R.string.message_is_required))
                return@setOnClickListener
            }

            val body = SendNotificationBody(
                title,
                message,
                selectedImage
            )
            otherViewModel.sendNotification(body)
        }
    }

    private fun setObservers() {
        otherViewModel.sendNotificationData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data only closes the dialog and leaves the screen open.
                    response.data?.let {
                        showToast(it.message)
                        finish()
                    }
                }
            }
        }
    }

    private fun handlePickedImage(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.data?.data!!
                val path = FileUtils.getPath(this, uri)
                // When no path can be resolved, the preview and any earlier selection stay
                // unchanged.
                if (path != null) {
                    binding.btnImagePicker.setImageUri(uri)
                    selectedImage = path
                }
            }

            // Other result codes, such as a cancelled pick, match no branch and do nothing.
            ImagePicker.RESULT_ERROR -> {
                val error = ImagePicker.getError(result.data)
                showToast(error)
            }
        }
    }
}
