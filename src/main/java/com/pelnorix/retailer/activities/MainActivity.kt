package com.pelnorix.retailer.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.auth.LoginActivity
import com.pelnorix.retailer.activities.customer.AddCustomerActivity
import com.pelnorix.retailer.activities.customer.AllCustomersActivity
import com.pelnorix.retailer.activities.key_requests.KeysRequestActivity
import com.pelnorix.retailer.activities.loan.AllLoansActivity
import com.pelnorix.retailer.activities.other.CustomerSupportActivity
import com.pelnorix.retailer.activities.other.SendNotificationActivity
import com.pelnorix.retailer.activities.user.NotificationsActivity
import com.pelnorix.retailer.activities.user.SettingsActivity
import com.pelnorix.retailer.adapters.home.BannersListAdapter
import com.pelnorix.retailer.databinding.ActivityMainBinding
import com.pelnorix.retailer.db.UserDetails
import com.pelnorix.retailer.dialogs.AppLockPinDialog
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.fragments.loan.LoansFragment
import com.pelnorix.retailer.models.user.DashboardData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.confirmLogout
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.openUrl
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.AuthViewModel
import com.pelnorix.retailer.view_models.UserViewModel
import com.pelnorix.retailer.viewpager.AutoSwipeViewPager
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    // View Binding
    private lateinit var binding: ActivityMainBinding

    // View Model
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    // Adapter
    private lateinit var bannersListAdapter: BannersListAdapter

    // Update Code
    private var isCheckingForUpdates = true
    private lateinit var appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must be called before super.onCreate for the splash theme to be
        // applied.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Without a stored access token, the dashboard cannot load, so the user is sent to login
        // instead.
        if (UserDetails.accessToken == null) {
            startActivity(
                Intent(
                    this, LoginActivity::class.java
                )
            )
            // finishAffinity clears this task, so Back from login does not return to an empty
            // dashboard. The return skips the binding setup, which would otherwise run on a
            // finishing activity.
            finishAffinity()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs after setContentView so that the insets are applied to the inflated root.
        applyPaddingForSystemViews()

        // Keep the splash screen until the update check is done
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels this frame, so the splash screen stays up while the
                // update check is still pending. Once the flag clears, the listener removes itself
                // so later frames are not checked again.
                return if (isCheckingForUpdates) false else {
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }
        })

        // Check for updates
        checkForUpdates()

        // Setup app lock pin
        setupAppLockPin()

        // Setup Adapter for banners view pager
        setBannersAdapter()

        // Set listeners
        setListeners()

        // Set View Model Observers
        setObservers()

        // Calling api to get the data
        getData()

        // The notification permission prompt is requested off the main thread. The true argument
        // asks OneSignal to fall back to the settings prompt when needed.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }

    // This function using to check for updates in Google Play Store
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The Play task reports back asynchronously, after onCreate has run. By then setListeners
        // has already assigned appUpdateResultLauncher, even though this call comes first in
        // onCreate.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The immediate flow takes over the screen until the update finishes.
                // isCheckingForUpdates is left true on this path, so the splash screen is held
                // back until the flow returns and its result clears the flag.
                // A flow that cannot start gives no result, so the flag is cleared here.
                if (!appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )) isCheckingForUpdates = false
            } else {
                // Clearing the flag on either branch lets the pre-draw listener release the splash
                // screen and draw the dashboard.
                isCheckingForUpdates = false
            }
        }.addOnFailureListener {
            // A failed lookup, for example on an install without the Play Store, must not keep the
            // splash screen up, so the flag is cleared here too.
            isCheckingForUpdates = false
        }
    }

    private fun setupAppLockPin() {
        // The PIN dialog is shown over the dashboard on every creation while a PIN is set, so the
        // content stays covered until it is dismissed; one restored after a rotation is kept.
        if (UserDetails.isAppLockPinSet && supportFragmentManager.findFragmentByTag(AppLockPinDialog.TAG) == null) {
            AppLockPinDialog.newInstance().show(supportFragmentManager, AppLockPinDialog.TAG)
        }
    }

    // This function using for set listeners
    private fun setListeners() {
        // registerForActivityResult has to run while the activity is being created, before it
        // reaches STARTED. This is why it happens from onCreate rather than inside the update
        // callback. Its result clears isCheckingForUpdates.
        appUpdateResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { isCheckingForUpdates = false }

        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The spinner is stopped right away. Progress is shown instead through the loading
            // view driven by the dashboardData observer.
            binding.refreshLayout.isRefreshing = false
        }

        // Navigation on click to go to Settings Activity
        binding.toolbar.setNavigationOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // Toolbar menu item click listener
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.notifications_btn -> {
                    startActivity(Intent(this, NotificationsActivity::class.java))
                }
                R.id.logout_btn -> {
                    confirmLogout(authViewModel)
                }
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }

        binding.cvEnrolledDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.all,
                    showDevicesFilter = true,
                    deviceFilterText = getString(R.string.enrolled_devices)
                )
            )
        }

        binding.cvNotActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.not_active_devices,
                    showDevicesFilter = true,
                    deviceFilterText = getString(R.string.not_active_devices)
                )
            )
        }

        binding.cvActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.active_devices,
                    showDevicesFilter = true,
                    deviceFilterText = getString(R.string.active_devices)
                )
            )
        }

        binding.cvDeactivatedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.deactivated_devices,
                    showDevicesFilter = true,
                    deviceFilterText = getString(R.string.deactivated_devices)
                )
            )
        }

        binding.cvLockedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.locked_devices,
                    showDevicesFilter = true,
                    deviceFilterText = getString(R.string.locked_devices)
                )
            )
        }

        // Button click listener to go to Add Customer Activity
        binding.btnAddCustomer.setOnClickListener {
            startActivity(
                Intent(this, AddCustomerActivity::class.java)
            )
        }

        // Button click listener to go to All Customers Activity
        binding.btnAllCustomers.setOnClickListener {
            startActivity(
                Intent(this, AllCustomersActivity::class.java)
            )
        }

        // Button click listener to go to All Loans Activity
        binding.btnAllLoans.setOnClickListener {
            startActivity(
                Intent(this, AllLoansActivity::class.java)
            )
        }

        // Button click listener to show the new device loans
        binding.btnNewDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.all,
                    isBulkLock = false,
                    installationType = InstallationType.NEW_DEVICE
                )
            )
        }

        // Button click listener to show the running device loans
        binding.btnRunningDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.all,
                    isBulkLock = false,
                    installationType = InstallationType.OLD_DEVICE
                )
            )
        }

        // Button click listener to show the loans with upcoming installments
        binding.btnDueInstallments.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.upcoming_emi
                )
            )
        }

        binding.btnBulkLock.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    context = this,
                    status = LoansFragment.Status.active,
                    isBulkLock = true
                )
            )
        }

        // Button click listener to go to Customer Support Activity
        binding.btnSupport.setOnClickListener {
            startActivity(
                Intent(this, CustomerSupportActivity::class.java)
            )
        }

        // Button click listener to go to Keys Request Activity
        binding.btnRequestKeys.setOnClickListener {
            startActivity(
                Intent(this, KeysRequestActivity::class.java)
            )
        }

        // Button click listener to go to Send Notification Activity
        binding.btnSendNotification.setOnClickListener {
            startActivity(
                Intent(this, SendNotificationActivity::class.java)
            )
        }

        // Button click listener to open Consent Form Page
        binding.btnDownloadConsentForm.setOnClickListener {
            openUrl("https://web.vendor-portal.example/download-consent-form")
        }
    }

    // This function using for getting the data from the api
    private fun getData() {
        // Calling api to get the dashboard data
        userViewModel.getDashboardData()
    }

    // This function using for observe to view model live data
    private fun setObservers() {
        // Dashboard Live Data Observer
        userViewModel.dashboardData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success -> {
                    // A Success with null data leaves whatever view is showing unchanged, so the
                    // loading view can remain visible.
                    it.data?.let { response ->
                        setDashboardData(response.data)
                    }
                }
            }
        }

        // Logout Live Data Observer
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
                    // UserDetails.logout runs only once the server confirms. An Error keeps the
                    // session and just reports the message.
                    it.data?.let { response -> UserDetails.logout(this, response.message) }
                }
            }
        }
    }

    private fun setDashboardData(data: DashboardData.Data) {
        val banners = data.banners
        val counts = data.counts
        val retailer = data.retailer
        // A white label name and logo, when present, override the default toolbar branding.
        val white_label_name = data.white_label_name

        // White label name
        if (white_label_name != null && white_label_name.isNotBlank()) {
            binding.toolbar.title = white_label_name
        }
        // White label logo
        val white_label_logo = data.white_label_logo
        // A missing logo keeps the default navigation icon.
        if (white_label_logo != null && white_label_logo.isNotBlank()) {
            loadProfilePic(white_label_logo)
        }
        // Counts
        binding.cvEnrolledDevices.setValue(counts.enrolled_devices.toString())
        binding.cvNotActiveDevices.setValue(counts.not_active_devices.toString())
        binding.cvActiveDevices.setValue(counts.active_devices.toString())
        binding.cvDeactivatedDevices.setValue(counts.deactivated_devices.toString())
        binding.cvLockedDevices.setValue(counts.locked_devices.toString())

        // Set the retailer details
        binding.tvUsername.text = retailer.owner_name
        binding.tvKeys.text = retailer.keys

        // Checking if banners list is empty
        if (banners.isEmpty()) {
            // hide the view pager
            binding.clViewPager.gone()
        } else {
            // Setting the banners data into view pager
            bannersListAdapter.setData(banners)

            // Show the banners view
            binding.clViewPager.visible()

            // Setting visibility of the dots indicator
            val isVisible = if (banners.size > 1) View.VISIBLE else View.GONE
            // The dots only make sense with more than one page. A single banner hides them.
            binding.dotsIndicator.visibility = isVisible
        }

        // Is user enabled to notification sending feature
        val isVisible = if (data.is_notification_sending_enabled) View.VISIBLE else View.GONE
        // The Send Notification button follows a per-account flag from the dashboard response, so
        // it can change on each refresh.
        binding.btnSendNotification.visibility = isVisible

        // Set main layout visibility
        mainLayoutVisible()
    }

    // This function using to load profile picture to the toolbar
    private fun loadProfilePic(profilePic: String) {
        // The image is loaded as a bitmap so it can be wrapped in a BitmapDrawable and set as the
        // toolbar's navigation icon, which a view-based Glide target cannot do directly.
        Glide.with(this)
            .asBitmap()
            .load(profilePic)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>(150, 100) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.toolbar.navigationIcon = BitmapDrawable(resources, resource)
                }

                // Nothing is released here, because the icon keeps its own drawable reference.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // This function using to set the Banners Adapter with ViewPager
    private fun setBannersAdapter() {
        // Set Banners List to the view pager
        bannersListAdapter = BannersListAdapter(this)
        // The adapter is attached before the dots indicator and the auto swiper, since both read
        // from the pager's adapter.
        binding.viewPager.adapter = bannersListAdapter

        // Attach dots indicator with view pager
        binding.dotsIndicator.attachTo(binding.viewPager)

        // Auto Swiper
        AutoSwipeViewPager().start(binding.viewPager, 5000)
    }

    // This function using to set visibility to main layout
    private fun mainLayoutVisible() {
        // Exactly one of the three views, main, loading or error, is visible at a time. Each of
        // these helpers sets all three.
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    // This function using to set visibility to loading view
    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    // This function using to set visibility to error view
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is replaced on each error rather than added, so repeated errors do
        // not stack up duplicate calls.
        binding.errorView.btnTryAgain.setOnClickListener {
            // A retry goes through the same request as a refresh, so the Loading state shows the
            // loading view again.
            getData()
        }
    }
}
