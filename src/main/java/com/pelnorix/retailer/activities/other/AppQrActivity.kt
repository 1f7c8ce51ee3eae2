/*
 * Shows a QR code image for installing one of two apps, chosen by an installation type passed in
 * the launching intent. onCreate reads that type and sets the toolbar title and info text. It then
 * registers the settings observer and requests settings from OtherViewModel. Each ApiResponse
 * switches the screen between the loading, error and main layouts, and on success the matching QR
 * image from the settings is loaded. The error view's retry button repeats the same settings
 * request.
 */
package com.pelnorix.retailer.activities.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityAppQrBinding
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.models.other.settings.SettingsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.view_models.OtherViewModel

class AppQrActivity : BaseActivity() {
    companion object {
        /**
         * Stores the enum's value string under "installationType", which onCreate reads back with
         * getStringExtra, so starting the screen through this factory supplies the extra it needs.
         */
        fun getIntent(context: Context?, installationType: InstallationType): Intent {
            val intent = Intent(context, AppQrActivity::class.java)
            intent.putExtra("installationType", installationType.value)
            return intent
        }
    }

    private lateinit var binding: ActivityAppQrBinding

    private val otherViewModel by viewModels<OtherViewModel>()

    private lateinit var installationType: InstallationType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // The !! throws if the activity was started without this extra.
        val intentData = intent.getStringExtra("installationType")!!
        installationType = InstallationType.fromValue(intentData)
        // Any type other than NEW_DEVICE is handled as the running-app case, here and in setData.
        if (installationType == InstallationType.NEW_DEVICE){
            binding.toolbar.title = getString(R.string.customer_app_qr)
            binding.tvInfo.text=getString(R.string.scan_this_qr_code_to_install_the_customer_app)
        }
        else{
            binding.toolbar.title = getString(R.string.running_app_qr)
            binding.tvInfo.text=getString(R.string.scan_this_qr_code_to_install_the_running_app)
        }
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun getData() {
        otherViewModel.getSettings()
    }

    private fun setObservers() {
        otherViewModel.settingsData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // A success with null data changes no view, so the loading view can stay on
                    // screen.
                    it.data?.let { settings -> setData(settings.data) }
                }
            }
        }
    }

    private fun setData(data: SettingsData.Settings) {
        // Disk caching is requested off for this image, and the same NEW_DEVICE check as onCreate
        // picks which settings field is shown.
        binding.ivQrCode.loadImage(
            if (installationType == InstallationType.NEW_DEVICE) data.customer_app_qr else data.customer_running_app_qr,
            diskCacheStrategy = DiskCacheStrategy.NONE
        )
        mainLayoutVisible()
    }

    /**
     * Each of the three view helpers makes exactly one of the main, loading and error views
     * visible.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The listener is replaced on every error and retries by issuing the same settings
        // request.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
