/*
 * Shows a bottom sheet listing a customer's phone numbers for one loan id. The id is stored in the
 * argument bundle by newInstance, read back in onCreate and passed to the view model's fetch. The
 * view model's LiveData result then goes to the list adapter, whose retry button fetches again
 * with the same id. onViewCreated builds the adapter before it starts observing, because the
 * observer calls into the adapter.
 */
package com.pelnorix.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnorix.retailer.adapters.device.CustomerPhoneNumbersListAdapter
import com.pelnorix.retailer.databinding.DialogCustomerPhoneNumbersBinding
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CustomerPhoneNumbersDialog : Hilt_CustomerPhoneNumbersDialog() {

    /**
     * Stays 0 when the dialog has no arguments, and getInt also returns 0 if the key is missing.
     */
    private var loanId: Int = 0
    private lateinit var binding: DialogCustomerPhoneNumbersBinding
    private val deviceViewModel by viewModels<DeviceViewModel>()
    private lateinit var phoneNumbersListAdapter: CustomerPhoneNumbersListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCustomerPhoneNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        setObservers()
        // The fetch starts only after the observer is attached, so the adapter is ready for
        // whatever result is delivered.
        getData()
    }

    private fun getData() {
        deviceViewModel.getPhoneNumbers(loanId)
    }

    /**
     * Observing with viewLifecycleOwner ties updates to this view's lifetime. A null response
     * throws in handleApiResponse, whose parameter is non-null.
     */
    private fun setObservers() = deviceViewModel.customerPhoneNumbersData.observe(viewLifecycleOwner) { response ->
        phoneNumbersListAdapter.handleApiResponse(response)
    }

    private fun setAdapter() = binding.rvMain.run {
        phoneNumbersListAdapter = CustomerPhoneNumbersListAdapter(requireContext())
        // Retry reuses getData, so it asks again for the same loanId.
        phoneNumbersListAdapter.setTryAgainClickListener { getData() }
        adapter = phoneNumbersListAdapter
        layoutManager = LinearLayoutManager(requireContext())
        addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
    }

    companion object {
        const val TAG = "CustomerPhoneNumbersDialog"

        @JvmStatic
        fun newInstance(loanId: Int) = CustomerPhoneNumbersDialog().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onCreate, or loanId silently stays 0.
                putInt("loanId", loanId)
            }
        }
    }
}
