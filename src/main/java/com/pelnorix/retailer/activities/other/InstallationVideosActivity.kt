/*
 * Shows a list of installation videos fetched through OtherViewModel. onCreate calls setAdapter
 * first, so the lateinit videosListAdapter is assigned before the observer can hand it a response.
 * getData then starts the request. The adapter also holds the try-again callback, so a retry
 * reruns getData and the new result arrives through the same installationVideosData observer.
 */
package com.pelnorix.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.adapters.other.VideosListAdapter
import com.pelnorix.retailer.databinding.ActivityInstallationVideosBinding
import com.pelnorix.retailer.view_models.OtherViewModel

class InstallationVideosActivity : BaseActivity() {

    private lateinit var binding: ActivityInstallationVideosBinding

    private val otherViewModel: OtherViewModel by viewModels()

    private lateinit var videosListAdapter: VideosListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallationVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }

        setAdapter()
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getInstallationVideos()
    }

    private fun setObservers() {
        // The adapter, not the activity, decides how the Loading, Error and Success states are
        // shown, and the activity keeps no copy of the list.
        otherViewModel.installationVideosData.observe(this) { apiResponse ->
            videosListAdapter.handleApiResponse(apiResponse)
        }
    }

    private fun setAdapter() {
        videosListAdapter = VideosListAdapter(this)
        videosListAdapter.setTryAgainClickListener { getData() }
        binding.rvMain.adapter = videosListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(this)
    }
}
