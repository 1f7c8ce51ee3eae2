/*
 * Shows the user's notifications in a list that loads through UserViewModel and reloads on
 * pull-to-refresh or retry. Requests go out through getData, and results come back from
 * notificationsData to the adapter's handleApiResponse.
 */
package com.pelnorix.retailer.activities.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.adapters.user.NotificationsListAdapter
import com.pelnorix.retailer.databinding.ActivityNotificationsBinding
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.view_models.UserViewModel

class NotificationsActivity: BaseActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private val userViewModel by viewModels<UserViewModel>()
    private lateinit var notificationsListAdapter: NotificationsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The spinner is cleared right away, not when the response arrives, so it does not
            // track the request.
            binding.refreshLayout.isRefreshing = false
        }

        // The adapter must exist before observers attach, since the observer dereferences the
        // lateinit adapter and would throw if LiveData already held a value.
        setAdapter()

        setObservers()

        getData()
    }

    private fun getData() {
        userViewModel.getNotifications()
    }

    private fun setObservers() {
        userViewModel.notificationsData.observe(this) {
            notificationsListAdapter.handleApiResponse(it)
        }
    }

    private fun setAdapter() {
        // The lambda lets the adapter ask the view model to mark notifications read.
        notificationsListAdapter = NotificationsListAdapter(this) {
            userViewModel.markNotificationsRead()
        }
        notificationsListAdapter.setTryAgainClickListener { getData() }
        binding.rvMain.adapter = notificationsListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(this)
        // The decoration is added on each call, so calling setAdapter again would stack spacing.
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
    }
}
