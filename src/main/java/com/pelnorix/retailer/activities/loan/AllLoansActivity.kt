/*
 * Shows a list of loans in a LoansFragment, with a search view that opens a second LoansFragment
 * of results, and an optional bulk mode for locking or unlocking many devices at once. getIntent
 * packs the launch options as extras, and onCreate reads them back to set the toolbar title and
 * build the main fragment. In bulk mode, LoanSelectionViewModel holds the current selection, which
 * drives the button state and the toolbar subtitle. The lock and unlock buttons send that
 * selection to DeviceViewModel.bulkLockDevices, and bulkLockUnlockData reports the outcome back
 * through loading, error and success dialogs.
 */
package com.pelnorix.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.search.SearchView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityAllLoansBinding
import com.pelnorix.retailer.enums.loan.InstallationType
import com.pelnorix.retailer.fragments.loan.LoansFragment
import com.pelnorix.retailer.fragments.loan.LoansFragment.Status
import com.pelnorix.retailer.models.device.BulkLockRequest
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.DeviceViewModel
import com.pelnorix.retailer.view_models.LoanSelectionViewModel

class AllLoansActivity:BaseActivity(){
    companion object {
        /**
         * Builds the launch intent. Status is stored by its enum name so that onCreate can restore
         * it with Status.valueOf, and deviceFilterText is stored under the "title" key, where
         * onCreate reads it as a custom toolbar title.
         */
        fun getIntent(context: Context, status: Status, isBulkLock: Boolean = false, hideFilters: Boolean = false, deviceFilterText: String? = null, installationType: InstallationType? = null, showDevicesFilter: Boolean = false): Intent {
            return Intent(context, AllLoansActivity::class.java).apply {
                putExtra("status", status.name)
                putExtra("enableBulkLockMode", isBulkLock)
                putExtra("hideFilters", hideFilters)
                putExtra("title", deviceFilterText)
                putExtra("installationType", installationType)
            }
        }
    }

    private lateinit var binding: ActivityAllLoansBinding
    /**
     * Read once from the intent in onCreate. It decides whether the fragment allows multiselect
     * and whether the bulk observers and button listeners are registered at all.
     */
    private var enableBulkLockMode = false
    private var hideFilters = false
    private var installationType: InstallationType? = null

    private var status: Status? = null

    /**
     * Both view models are scoped to this activity by viewModels(), so their state outlives
     * configuration changes, though not finishing the activity.
     */
    private val loanSelectionViewModel: LoanSelectionViewModel by viewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllLoansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        enableBulkLockMode = intent.getBooleanExtra("enableBulkLockMode", false)
        hideFilters = intent.getBooleanExtra("hideFilters", false)
        // The enum goes in as a Serializable extra, and the nullable cast keeps a missing extra as
        // null.
        installationType = intent.getSerializableExtra("installationType") as InstallationType?
        val title = intent.getStringExtra("title")

        // The titles are applied in order, so later ones win. A custom title is set first, bulk
        // mode then replaces it, and otherwise a NEW_DEVICE or OLD_DEVICE type replaces it. For
        // example, bulk mode with title "X" shows the bulk_lock_unlock string.
        if(!title.isNullOrBlank()){
            binding.toolbar.title = title
        }

        if(enableBulkLockMode){
            binding.toolbar.title = getString(R.string.bulk_lock_unlock)
            binding.searchBar.gone()
            binding.floatingToolbar.visible()
        }else{
            binding.floatingToolbar.gone()
            if(installationType == InstallationType.NEW_DEVICE){
                binding.toolbar.title = getString(R.string.loans_new_device)
            }else if(installationType == InstallationType.OLD_DEVICE){
                binding.toolbar.title = getString(R.string.loans_running_device)
            }
        }

        // getIntent always writes "status". The else branch covers intents that lack the extra,
        // and it builds the fragment without a status.
        if(intent.hasExtra("status")){
            status = Status.valueOf(intent.getStringExtra("status")!!)
            supportFragmentManager.beginTransaction().replace(
                R.id.frag_container,
                LoansFragment.newInstance(status!!, enableMultiselect = enableBulkLockMode, hideFilters = hideFilters, installationType = installationType)
            ).commit()
        }else{
            supportFragmentManager.beginTransaction().replace(R.id.frag_container,
                LoansFragment.newInstance(enableMultiselect = enableBulkLockMode, hideFilters = hideFilters, installationType = installationType)
            ).commit()
        }

        setObservers()
        setListeners()
    }

    /**
     * Observers are registered only in bulk mode. Outside it, neither LiveData is watched.
     */
    private fun setObservers(){
        if (enableBulkLockMode){
            deviceViewModel.bulkLockUnlockData.observe(this@AllLoansActivity) { res ->
                when (res) {
                    is ApiResponse.Error -> {
                        // Each terminal state closes the loading dialog that Loading opened.
                        // Without this, an error would leave the progress dialog on screen.
                        closeLoadingDialog()
                        this@AllLoansActivity.showToast(res.errorMessage)
                    }

                    is ApiResponse.Loading -> showLoadingDialog()
                    is ApiResponse.Success -> {
                        closeLoadingDialog()
                        // When a success carries no data, the loading dialog simply closes and no
                        // dialog appears. Pressing OK on the success dialog finishes the activity.
                        res.data?.let { response ->
                            MaterialAlertDialogBuilder(this@AllLoansActivity)
                                .setTitle(R.string.success)
                                .setMessage(response.message)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    finish()
                                }
                                .show()
                        }
                    }
                }
            }

            loanSelectionViewModel.selectedItems.observe(this) {
                // Both buttons follow the selection. For example, three selected items enable both
                // buttons and fill the subtitle template with "3", while an empty selection
                // disables both buttons and shows "0".
                val isListEmpty = it.isEmpty()

                if (!isListEmpty) {
                    binding.btnLockSelected.isEnabled = true
                    binding.btnUnlockSelected.isEnabled = true
                } else {
                    binding.btnLockSelected.isEnabled = false
                    binding.btnUnlockSelected.isEnabled = false
                }
                binding.toolbar.subtitle = getString(R.string.selected_count_template, it.size.toString())
            }
        }
    }

    private fun setListeners(){
        binding.toolbar.setNavigationOnClickListener { finish() }

        if (enableBulkLockMode) {
            binding.btnLockSelected.setOnClickListener {
                // The count in the title is read when the dialog opens. The id list is read only
                // when Confirm is pressed, so a selection that is emptied in between sends no
                // request.
                MaterialAlertDialogBuilder(this)
                    .setTitle(
                        getString(R.string.confirm_locking_devices_template, loanSelectionViewModel.selectedItemsCount().toString())
                    )
                    .setMessage(getString(R.string.this_action_will_send_lock_command_to_all_the_selected_devices))
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        loanSelectionViewModel.selectedItemsId.let {
                            if (it.isNotEmpty()) {
                                // The second argument true marks the request as a lock. The unlock
                                // button sends the same ids with false through the same call.
                                deviceViewModel.bulkLockDevices(BulkLockRequest(it, true))
                            }
                        }
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
            binding.btnUnlockSelected.setOnClickListener {
                MaterialAlertDialogBuilder(this)
                    .setTitle(
                        getString(R.string.confirm_unlocking_devices_template, loanSelectionViewModel.selectedItemsCount().toString())
                    )
                    .setMessage(getString(R.string.this_action_will_send_unlock_command_to_all_the_selected_devices))
                    .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                        loanSelectionViewModel.selectedItemsId.let {
                            if (it.isNotEmpty()) {
                                deviceViewModel.bulkLockDevices(BulkLockRequest(it, false))
                            }
                        }
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
        }

        // on back pressed
        onBackPressedDispatcher.addCallback {
            // While the search view is opening or open, back only closes it. In every other state,
            // back finishes the activity, because this callback replaces the default back
            // handling.
            if (binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWING ||
                binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWN)
            {
                binding.searchView.hide()
            }else{
                finish()
            }
        }

        // The keyboard action runs the search only for a non-blank query. Returning true consumes
        // the action in both cases.
        binding.searchView.editText.setOnEditorActionListener { _, _, _ ->
            val searchQuery = binding.searchView.text.toString()
            if(searchQuery.isNotBlank()) startSearching(searchQuery)
            true
        }
        binding.searchView.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the query hides the old results, but the fragment stays in its
                // container until the next search replaces it.
                if (s.isNullOrBlank()) {
                    binding.searchResultsFragContainer.gone()
                }
            }
        })
        // Opening the search view hides the previous results, so stale results do not show before
        // a new search is run.
        binding.searchView.addTransitionListener { _, _, newState ->
            if(newState == SearchView.TransitionState.SHOWING){
                binding.searchResultsFragContainer.gone()
            }
        }
    }

    /**
     * Each search replaces the previous result fragment, tagged "LoansFragmentSearch". The result
     * fragment gets no status, no multiselect flag and no installation type, so it lists by query
     * alone, while still passing hideFilters on.
     */
    private fun startSearching(searchQuery: String) {
        binding.searchView.clearFocusAndHideKeyboard()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.searchResultsFragContainer,
                LoansFragment.newInstance(null, query = searchQuery, hideFilters = hideFilters),
                "LoansFragmentSearch"
            )
            .commit()
        // commit() is asynchronous, so the container is shown at once and the fragment attaches to
        // it afterward.
        binding.searchResultsFragContainer.visible()
    }
}
