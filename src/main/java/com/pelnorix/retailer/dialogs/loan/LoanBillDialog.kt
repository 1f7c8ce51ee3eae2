/*
 * Lets the user pick a PDF or image as the bill for one loan, copies it into the app cache and
 * uploads it through LoanViewModel. newInstance stores the loan id and any existing bill URL as
 * arguments. onCreate reads them back, and onViewCreated uses the bill to set the title and the
 * view button before it wires observers and listeners. The cached file's path lives in
 * selectedBill, which gates the update button. The upload's state drives the host activity's
 * loading dialog, and on success the dialog posts a refresh result under TAG and dismisses itself.
 */
package com.pelnorix.retailer.dialogs.loan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.DialogLoanBillBinding
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.openUrl
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanViewModel
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LoanBillDialog : Hilt_LoanBillDialog() {

    private lateinit var binding: DialogLoanBillBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Stays 0 when no arguments were supplied.
     */
    private var loanId = 0
    private var bill: String? = null
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the absolute path of the cached copy of the picked file, and the observer enables the
     * update button only while it is non-blank.
     */
    private val selectedBill = MutableLiveData<String?>()

    override fun getTheme(): Int {
        return R.style.Theme_Material3_DayNight_BottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId")
            bill = it.getString("bill")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoanBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank or missing bill means upload mode with the view button hidden, while any other
        // value is treated as an existing bill that can be opened or replaced.
        if (bill.isNullOrBlank()) {
            binding.btnViewBill.gone()
            binding.tvTitle.text = getString(com.pelnorix.retailer.R.string.upload_bill)
        } else {
            binding.btnViewBill.visible()
            binding.tvTitle.text = getString(com.pelnorix.retailer.R.string.view_update_bill)
        }
        setObservers()
        setListeners()
    }

    private fun setListeners() {
        // Registration happens in onViewCreated, before the fragment is started, which the
        // Activity Result API requires.
        filePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri: Uri? = result.data?.data
                    uri?.let { handlePickedFile(it) }
                }
            }

        binding.btnSelectBill.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*" // base type for any file
                // The wildcard base type plus EXTRA_MIME_TYPES narrows pickers that honour the
                // extra to PDFs and images.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))
                addCategory(Intent.CATEGORY_OPENABLE)
            }

            val chooserIntent = Intent.createChooser(intent, "Select PDF or Image")
            filePickerLauncher.launch(chooserIntent)
        }

        binding.btnUpdate.setOnClickListener {
            // The non-null assertion relies on the update button being enabled only after a
            // non-blank path was set.
            loanViewModel.uploadLoanBill(loanId, selectedBill.value!!)
        }
        binding.btnViewBill.setOnClickListener {
            // The button is visible only when bill is non-blank, so this opens the URL passed in.
            context?.openUrl(bill.toString())
        }
    }

    private fun setObservers() {
        selectedBill.observe(viewLifecycleOwner) {
            binding.btnUpdate.isEnabled = !it.isNullOrBlank()
        }
        loanViewModel.uploadLoanBillData.observe(viewLifecycleOwner) {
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
                    // A success with null data only closes the loading dialog, so the sheet stays
                    // open and no result is posted.
                    it.data?.let { data ->
                        context?.showToast(data.message)
                        // The host listens with TAG as the request key, and refreshData tells it
                        // to reload.
                        setFragmentResult(
                            TAG,
                            bundleOf("refreshData" to true)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }

    private fun handlePickedFile(uri: Uri) {
        val contentResolver = requireContext().contentResolver
        val fileName = getFileName(uri)
        val inputStream = contentResolver.openInputStream(uri)
        // Only the last path segment is kept, and blank, "." or ".." fall back to "temp_file", so
        // the copy lands directly in cacheDir; for example "../x/bill.pdf" becomes "bill.pdf".
        val baseName = fileName?.let { File(it).name }
            ?.takeUnless { it.isBlank() || it == "." || it == ".." }
        val tempFile = File(requireContext().cacheDir, baseName ?: "temp_file")
        // With no input stream nothing is written and no bill is selected.
        inputStream?.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        } ?: return
        // Reached only after the copy finished, which enables the update button.
        selectedBill.value = tempFile.absolutePath
        binding.btnSelectBill.text = tempFile.name
    }

    /**
     * For content URIs the provider's DISPLAY_NAME is queried. Otherwise, or when that gives null,
     * the last segment of uri.path is used, so "/docs/bill.pdf" gives "bill.pdf". Any exception,
     * such as a missing column, yields null.
     */
    private fun getFileName(uri: Uri): String? {
        return try {
            var result: String? = null
            if (uri.scheme == "content") {
                val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        result = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    }
                }
            }
            if (result == null) {
                result = uri.path
                val cut = result?.lastIndexOf('/')
                // With no slash the whole path is kept, and a null path leaves the result null
                // because the safe call skips the substring.
                if (cut != -1) {
                    result = result?.substring(cut!! + 1)
                }
            }
            result
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        const val TAG = "LoanBillDialog"

        /**
         * The keys must match the ones read in onCreate.
         */
        fun newInstance(loanId: Int, bill: String?): LoanBillDialog {
            val args = Bundle().apply {
                putInt("loanId", loanId)
                putString("bill", bill)
            }
            return LoanBillDialog().apply {
                arguments = args
            }
        }
    }
}
