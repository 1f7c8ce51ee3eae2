package com.pelnorix.retailer.fragments.loan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.device.CommandHistoryListAdapter
import com.pelnorix.retailer.databinding.FragmentDeviceOptionsBinding
import com.pelnorix.retailer.dialogs.device.CustomerContactsDialog
import com.pelnorix.retailer.dialogs.device.CustomerPhoneNumbersDialog
import com.pelnorix.retailer.dialogs.device.DeviceLocationsDialog
import com.pelnorix.retailer.dialogs.device.OfflineLocationDialog
import com.pelnorix.retailer.dialogs.device.OfflineLockDialog
import com.pelnorix.retailer.dialogs.device.OfflineUnlockKeyDialog
import com.pelnorix.retailer.enums.device.DeviceCommand
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.models.device.DeviceFeaturesData
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.toCapitalizedLabel
import com.pelnorix.retailer.view_models.DeviceViewModel
import com.pelnorix.retailer.views.DeviceFeatureView
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

/**
 * Options tab of an active loan: sends commands to the financed device, switches its features,
 * opens the device dialogs and lists the commands sent so far.
 */
class DeviceOptionsFragment : BaseFragment() {

    private lateinit var binding: FragmentDeviceOptionsBinding
    private val deviceViewModel: DeviceViewModel by viewModels()
    private lateinit var loan: Loan
    private lateinit var commandHistoryListAdapter: CommandHistoryListAdapter
    private lateinit var wallpaperResultLauncher: ActivityResultLauncher<Intent>

    companion object {
        @JvmStatic
        fun newInstance(loan: Loan) = DeviceOptionsFragment().apply {
            arguments = Bundle().apply { putSerializable("loan", loan) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loan = it.getSerializable("loan") as Loan
        }
        // The picked image becomes the device wallpaper.
        wallpaperResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val path = result.data?.data?.let { uri -> context?.let { FileUtils.getPath(it, uri) } }
                    if (path != null) deviceViewModel.sendCommand(loan.id, DeviceCommand.SET_WALLPAPER, path)
                } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                    context?.showToast(ImagePicker.getError(result.data))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceOptionsBinding.inflate(inflater, container, false)
        setAdapter()
        setListeners()
        setObservers()
        getData()
        return binding.root
    }

    private fun getData() {
        deviceViewModel.getFeatures(loan.id)
    }

    private fun setAdapter() {
        commandHistoryListAdapter = CommandHistoryListAdapter(requireContext()).apply {
            setTryAgainClickListener { getData() }
        }
        binding.rvHistory.apply {
            adapter = commandHistoryListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
        }
    }

    private fun setListeners() {
        mapOf(
            binding.btnLockDevice to DeviceCommand.LOCK_DEVICE,
            binding.btnUnlockDevice to DeviceCommand.UNLOCK_DEVICE,
            binding.btnEmiAudioReminder to DeviceCommand.EMI_AUDIO_REMINDER,
            binding.btnEmiScreenReminder to DeviceCommand.EMI_SCREEN_REMINDER,
            binding.btnGetLocation to DeviceCommand.GET_LOCATION,
            binding.btnGetLocationViaSms to DeviceCommand.GET_LOCATION_VIA_SMS,
            binding.btnGetPhoneNumber to DeviceCommand.GET_PHONE_NUMBER,
            binding.btnGetContactList to DeviceCommand.GET_CONTACTS_LIST,
            binding.btnRemovePassword to DeviceCommand.REMOVE_PASSWORD,
            binding.btnRebootDevice to DeviceCommand.REBOOT_DEVICE,
            binding.btnRemoveWallpaper to DeviceCommand.REMOVE_WALLPAPER
        ).forEach { (view, command) -> view.setOnClickListener { confirmCommand(command) } }

        // Each switch sends the command for the state asked for; the switch itself turns back
        // until the refreshed features report the new state.
        setToggle(binding.btnLocationOnOff, DeviceCommand.ENABLE_LOCATION, DeviceCommand.DISABLE_LOCATION)
        setToggle(binding.btnWifiOnOff, DeviceCommand.ENABLE_WIFI, DeviceCommand.DISABLE_WIFI)
        setToggle(binding.btnNetworkOnOff, DeviceCommand.ENABLE_NETWORK, DeviceCommand.DISABLE_NETWORK)
        setToggle(binding.btnDisableCalls, DeviceCommand.DISABLE_OUTGOING_CALLS, DeviceCommand.ENABLE_OUTGOING_CALLS)
        setToggle(binding.btnBlockSocialApps, DeviceCommand.BLOCK_SOCIAL_APPS, DeviceCommand.UNBLOCK_SOCIAL_APPS)
        setToggle(binding.btnDisableCamera, DeviceCommand.DISABLE_CAMERA, DeviceCommand.ENABLE_CAMERA)
        setToggle(binding.btnDisableUSBFileTransfer, DeviceCommand.LOCK_USB, DeviceCommand.UNLOCK_USB)
        setToggle(binding.btnLockOnSimRemove, DeviceCommand.LOCK_ON_SIM_REMOVE, DeviceCommand.DONT_LOCK_ON_SIM_REMOVE)
        setToggle(binding.btnFactoryResetDisabled, DeviceCommand.DISABLE_FACTORY_RESET, DeviceCommand.ENABLE_FACTORY_RESET)

        binding.btnSetWallpaper.setOnClickListener {
            ImagePicker.with(requireActivity())
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog { wallpaperResultLauncher.launch(it) }
        }

        // The offline dialogs text the device's own number, or the customer's when it is unknown.
        val phoneNumber = loan.customer_device_phone_number ?: loan.customer.customer_mobile
        binding.btnPhoneNumbers.setOnClickListener {
            CustomerPhoneNumbersDialog.newInstance(loan.id).show(childFragmentManager, CustomerPhoneNumbersDialog.TAG)
        }
        binding.btnViewContacts.setOnClickListener {
            CustomerContactsDialog.newInstance(loan.id).show(childFragmentManager, CustomerContactsDialog.TAG)
        }
        binding.btnLocations.setOnClickListener {
            DeviceLocationsDialog.newInstance(loan.id).show(childFragmentManager, DeviceLocationsDialog.TAG)
        }
        binding.btnOfflineUnlockKey.setOnClickListener {
            OfflineUnlockKeyDialog.newInstance(loan.id).show(childFragmentManager, OfflineUnlockKeyDialog.TAG)
        }
        binding.btnOfflineLock.setOnClickListener {
            OfflineLockDialog.newInstance(phoneNumber).show(childFragmentManager, OfflineLockDialog.TAG)
        }
        binding.btnGetOfflineLocation.setOnClickListener {
            OfflineLocationDialog.newInstance(phoneNumber).show(childFragmentManager, OfflineLocationDialog.TAG)
        }
    }

    private fun setToggle(view: DeviceFeatureView, onCommand: DeviceCommand, offCommand: DeviceCommand) {
        view.setOnCheckedChangeListener { isChecked, _ -> confirmCommand(if (isChecked) onCommand else offCommand) }
    }

    private fun confirmCommand(command: DeviceCommand) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setMessage(
                getString(
                    R.string.are_you_sure_you_want_to_send_command_question_template,
                    command.name.toCapitalizedLabel()
                )
            )
            .setPositiveButton(R.string.confirm) { _, _ -> deviceViewModel.sendCommand(loan.id, command) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setObservers() {
        deviceViewModel.deviceFeaturesData.observe(viewLifecycleOwner) { response ->
            commandHistoryListAdapter.handleApiResponse(response)
            if (response is ApiResponse.Success) response.data?.let { setFeatures(it.data) }
        }

        deviceViewModel.sendCommandData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let { context?.showToast(it.message) }
                    // The new command shows in the history and a switched feature in its switch.
                    getData()
                }
            }
        }
    }

    private fun setFeatures(data: DeviceFeaturesData.Data) {
        binding.btnLocationOnOff.isChecked(data.is_location_on)
        binding.btnWifiOnOff.isChecked(data.is_wifi_on)
        binding.btnNetworkOnOff.isChecked(data.is_network_on)
        binding.btnDisableCalls.isChecked(data.is_outgoing_calls_disabled)
        binding.btnBlockSocialApps.isChecked(data.is_social_apps_blocked)
        binding.btnDisableCamera.isChecked(data.is_camera_disabled)
        binding.btnDisableUSBFileTransfer.isChecked(data.is_usb_file_transfer_disabled)
        binding.btnLockOnSimRemove.isChecked(data.is_lock_on_sim_remove)
        binding.btnFactoryResetDisabled.isChecked(data.is_factory_reset_disabled)
    }
}
