/*
 * Shows the user's active devices in a list and lets them log any one of them out. The list comes
 * from the user view model and is passed straight to the list adapter. Logout requests come from
 * the adapter's row callback and go to the auth view model. The id being logged out is stored, so
 * the logout result can tell whether this device signed itself out, which ends the session, or
 * signed out another device, which reloads the list.
 */
package com.pelnorix.retailer.activities.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.adapters.user.ActiveDevicesListAdapter
import com.pelnorix.retailer.databinding.ActivityActiveDevicesBinding
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.utils.deviceId
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.AuthViewModel
import com.pelnorix.retailer.view_models.UserViewModel

class ActiveDevicesActivity : BaseActivity() {

    private lateinit var binding: ActivityActiveDevicesBinding
    private val userViewModel by viewModels<UserViewModel>()
    private val authViewModel by viewModels<AuthViewModel>()

    private lateinit var activeDevicesListAdapter: ActiveDevicesListAdapter

    /**
     * Overwritten before each logout request and read when a success arrives, so it always holds
     * the id from the latest request.
     */
    private var logoutDeviceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout using View Binding
        binding = ActivityActiveDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The spinner is cleared right after the request starts, not when its response
            // arrives.
            binding.refreshLayout.isRefreshing = false
        }

        // The adapter must exist before the observers are set, because the list observer calls
        // into it.
        setAdapter()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getActiveDevices()
    }


    private fun setObservers() {
        userViewModel.activeDevicesData.observe(this) { response ->
            activeDevicesListAdapter.handleApiResponse(response)
        }

        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success with null data only closes the dialog and shows nothing else.
                    it.data?.let { data ->
                        // Logging out the current device ends the session entirely
                        if (logoutDeviceId == deviceId()) {
                            UserDetails.logout(this, data.message)
                        } else {
                            showToast(data.message)
                            getData()
                        }
                    }
                }
            }
        }


    }

    private fun setAdapter() {
        // The callback receives the device id of the tapped row.
        activeDevicesListAdapter = ActiveDevicesListAdapter(this) {
            logoutDeviceId = it
            authViewModel.logout(it)
        }
        // Retrying repeats the same load that pull-to-refresh uses.
        activeDevicesListAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.apply {
            adapter = activeDevicesListAdapter
            layoutManager = LinearLayoutManager(this@ActiveDevicesActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

}
