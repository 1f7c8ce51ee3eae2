/*
 * Shows a bottom sheet listing the locations recorded for one loan, loaded through
 * DeviceViewModel. newInstance stores the loan id in the fragment arguments, onCreate reads it
 * back, and getData passes it to getLocations on first view creation and again each time the
 * adapter's try-again action fires. Every response emitted by deviceLocationsData goes straight to
 * the adapter, so the adapter has to exist before the observer is registered.
 */
package com.pelnorix.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelnorix.retailer.adapters.device.DeviceLocationsListAdapter
import com.pelnorix.retailer.databinding.DialogDeviceLocationsBinding
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class DeviceLocationsDialog : Hilt_DeviceLocationsDialog() {

    /**
     * Stays 0 when arguments are absent or lack the key, and getLocations is then called with 0.
     */
    private var loanId: Int = 0
    private lateinit var binding: DialogDeviceLocationsBinding
    private lateinit var deviceLocationsListAdapter: DeviceLocationsListAdapter
    /**
     * viewModels() scopes the view model to this dialog rather than its host, so it lives as long
     * as the dialog does.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeviceLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer below dereferences the lateinit adapter, so the adapter is built first, and
        // the request goes out last so that its result reaches a registered observer.
        setAdapter()
        setObservers()
        getData()
    }

    private fun getData() {
        deviceViewModel.getLocations(loanId)
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner removes the observer when this view is destroyed, so a
        // recreated view does not pile up observers.
        deviceViewModel.deviceLocationsData.observe(viewLifecycleOwner) { response ->
            deviceLocationsListAdapter.handleApiResponse(response)
        }
    }

    private fun setAdapter() {
        deviceLocationsListAdapter = DeviceLocationsListAdapter(requireContext())
        // A retry repeats the request with the same loanId.
        deviceLocationsListAdapter.setTryAgainClickListener { getData() }
        binding.rvMain.apply {
            adapter = deviceLocationsListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(loanId: Int): DeviceLocationsDialog {
            return DeviceLocationsDialog().apply {
                // This key must match the one read in onCreate, or loanId falls back to 0.
                arguments = bundleOf("loanId" to loanId)
            }
        }
        const val TAG = "DeviceLocationsDialog"
    }

}
