/*
 * Requests an offline unlock key for one loan and shows it in a bottom sheet that can't be
 * cancelled. The loan id goes from newInstance into the arguments bundle and is read back in
 * onCreate. The generate button sends that id to DeviceViewModel, whose unlockKeyData responses
 * open and close the host activity's loading dialog. On success the key is stored in generatedKey,
 * and a second observer replaces the button with the key text, which copies itself to the
 * clipboard when tapped.
 */
package com.pelnorix.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.DialogOfflineUnlockKeyBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.copyToClipboard
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OfflineUnlockKeyDialog : Hilt_OfflineUnlockKeyDialog() {

    private lateinit var binding: DialogOfflineUnlockKeyBinding
    private val deviceViewModel: DeviceViewModel by viewModels()
    /**
     * Stays -1 when there are no arguments or no "loanId" entry, and that -1 is still sent when
     * the user taps generate.
     */
    private var loanId: Int = -1

    /**
     * Holds the received key inside this fragment; while it is null or blank, the generate button
     * stays visible and the key text is hidden.
     */
    private val generatedKey = MutableLiveData<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This key must match the one written by newInstance, otherwise loanId keeps its -1
            // default.
            loanId = it.getInt("loanId", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOfflineUnlockKeyBinding.inflate(inflater, container, false)
        // Back presses and taps outside the sheet do not dismiss it, so btnClose is the only way
        // to close it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()

        binding.btnGenerateKey.setOnClickListener {
            deviceViewModel.getOfflineUnlockKey(loanId)
        }

        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun setObservers() {
        // This observer only changes the view when it is handed a different key value.
        generatedKey.observe(this) { key ->
            if (!key.isNullOrBlank()) {
                binding.btnGenerateKey.gone()
                binding.tvGeneratedKey.visible()
                binding.tvGeneratedKey.text = key
                // Tapping the shown key copies it to the clipboard
                binding.tvGeneratedKey.setOnClickListener {
                    context?.copyToClipboard(key)
                }
            } else {
                binding.btnGenerateKey.visible()
                binding.tvGeneratedKey.gone()
            }
        }

        deviceViewModel.unlockKeyData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Error -> {
                    // Both Error and Success close the loading dialog that Loading opened.
                    closeLoadingDialog()

                    context?.showToast(data.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()

                    // A Success that has no body leaves the key unset and the generate button
                    // visible.
                    val response = data.data ?: return@observe


                    generatedKey.value = response.data.unlock_key
                }
            }
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }

    companion object {
        const val TAG: String = "OfflineUnlockKeyDialog"

        @JvmStatic
        fun newInstance(loanId: Int): OfflineUnlockKeyDialog {
            return OfflineUnlockKeyDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }
    }
}
