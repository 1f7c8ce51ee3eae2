/*
 * Shows a bottom sheet that lists a customer's contacts for one loan. newInstance stores the loan
 * id in the fragment arguments, and onCreate reads it back. Once the view exists, the list adapter
 * is attached, the view model's contacts LiveData is observed, and the load is requested. Each
 * response goes straight to the adapter, whose retry action repeats the same request.
 */
package com.pelnorix.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnorix.retailer.adapters.device.CustomerContactsListAdapter
import com.pelnorix.retailer.databinding.DialogCustomerContactsBinding
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CustomerContactsDialog : Hilt_CustomerContactsDialog() {

    companion object {
        @JvmStatic
        fun newInstance(loanId: Int): CustomerContactsDialog {

            val dialog = CustomerContactsDialog()
            val args = Bundle()
            // This key must match the one read in onCreate, because arguments are restored when
            // the fragment is recreated and constructor parameters are not.
            args.putInt("loanId", loanId)
            dialog.arguments = args

            return dialog
        }

        const val TAG = "CustomerContactsDialog"
    }

    private lateinit var binding: DialogCustomerContactsBinding

    private val deviceViewModel: DeviceViewModel by viewModels()

    /**
     * Stays 0 if the dialog was created without arguments or without this key, since Bundle.getInt
     * defaults to 0.
     */
    private var loanId = 0

    private lateinit var contactsListAdapter: CustomerContactsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogCustomerContactsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be built before the observer is registered, because the observer calls
        // the lateinit adapter.
        setAdapter()
        setObservers()
        getData()
    }

    private fun getData() {
        deviceViewModel.getContactList(loanId)
    }

    private fun setObservers() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and the latest
        // value is redelivered to a recreated view.
        deviceViewModel.customerContactsData.observe(viewLifecycleOwner) { apiResponse ->
            contactsListAdapter.handleApiResponse(apiResponse)
        }
    }

    private fun setAdapter() {
        contactsListAdapter = CustomerContactsListAdapter(requireContext()).apply {
            // Retry calls getData again with the same loanId.
            setTryAgainClickListener { getData() }
        }

        binding.rvMain.apply {
            adapter = contactsListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
        }
    }
}
