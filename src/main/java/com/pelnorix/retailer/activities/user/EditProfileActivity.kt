/*
 * Lets the user edit their shop and owner profile. It loads the list of states, then the saved
 * profile, fills the form and images from it, and sends the edited fields along with any newly
 * picked images. The load runs as a chain: onCreate asks for states, the states result builds the
 * state dropdown and then asks for the profile, and the profile result fills the form and selects
 * the saved state. Picking a state fetches its cities, and clearCityFieldText decides whether that
 * selection wipes the city text. A successful update returns RESULT_OK and closes the screen.
 */
package com.pelnorix.retailer.activities.user

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityEditProfileBinding
import com.pelnorix.retailer.models.other.city.City
import com.pelnorix.retailer.models.other.state.State
import com.pelnorix.retailer.models.user.User
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.FileUtils
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.OtherViewModel
import com.pelnorix.retailer.view_models.UserViewModel
import com.pelnorix.retailer.views.PrimaryDropdown
import io.github.catlandor.imagepicker.ImagePicker

class EditProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    private val userViewModel: UserViewModel by viewModels()
    private val otherViewModel: OtherViewModel by viewModels()

    /**
     * Local file paths of images picked on this screen. Each stays null unless the user picks a
     * new image, and all three go to updateProfile unchanged.
     */
    private var selectedShopImage: String? = null
    private var selectedOwnerImage: String? = null
    private var selectedPaymentQrImage: String? = null

    /**
     * Set by the setCustomItems calls. setUserData needs stateHandler to select the saved state,
     * which is why the profile is requested only after states arrive.
     */
    private var stateHandler: PrimaryDropdown.AutoCompleteHandler<State>? = null
    private var cityHandler: PrimaryDropdown.AutoCompleteHandler<City>? = null
    /**
     * Starts false so the first state selection keeps the city text. Every later selection clears
     * it.
     */
    private var clearCityFieldText = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // Observers are set before getStates runs, because the states result starts the rest of
        // the load chain.
        setObservers()
        setListeners()
        // Only states are requested here. The profile request waits in setStatesData until the
        // state dropdown exists.
        getStates()
    }

    private fun getUserData() {
        userViewModel.getProfile()
    }

    private fun getStates() {
        otherViewModel.getStates()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Only owner name and phone number are checked. Address, state, city and pincode are sent
        // as read, even when blank or null.
        binding.btnUpdate.setOnClickListener {
            val ownerName = binding.etOwnerName.getText()
            val ownerPhoneNo = binding.etOwnerPhoneNo.getText()
            val address = binding.etAddress.getText()
            val state = binding.etState.getText()
            val city = binding.etCity.getText()
            val pincode = binding.etPinCode.getText()
            if (ownerName.isNullOrBlank()) {
                showToast(getString(R.string.owner_name_is_required))
                return@setOnClickListener
            }
            if (ownerPhoneNo.isNullOrBlank()) {
                showToast(getString(R.string.owner_phone_number_is_required))
                return@setOnClickListener
            }
            userViewModel.updateProfile(
                selectedPaymentQrImage,
                selectedShopImage,
                selectedOwnerImage,
                ownerName,
                ownerPhoneNo,
                address,
                state,
                city,
                pincode
            )
        }
        // registerForActivityResult has to be called while the activity is being created, which
        // holds because setListeners runs from onCreate. Each picker button gets its own launcher,
        // so each result updates only its own image and path.
        binding.btnPickPaymentQr.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it) { uri, path ->
                binding.btnPickPaymentQr.setImageUri(uri)
                selectedPaymentQrImage = path
            }
        })
        binding.btnPickShopImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it) { uri, path ->
                binding.btnPickShopImage.setImageUri(uri)
                selectedShopImage = path
            }
        })
        binding.btnPickOwnerImage.setResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it) { uri, path ->
                binding.btnPickOwnerImage.setImageUri(uri)
                selectedOwnerImage = path
            }
        })
    }

    private fun setObservers() {
        // The profile load switches between the full-screen loading, error and main views. Retry
        // fetches only the profile, because states have already loaded by then.
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage) {
                        getUserData()
                    }
                }

                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    it.data?.let { userData ->
                        setUserData(userData.data)
                    }
                }
            }
        }
        // The update uses a dialog instead of the full-screen views, so the form stays visible.
        // Result and finish happen only when the success carries a body.
        userViewModel.userUpdateData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let {
                        showToast(it.message)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
        // Retrying a failed states load also reloads the profile, because the states success path
        // requests it.
        otherViewModel.statesData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage) {
                        getStates()
                    }
                }

                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    it.data?.let { statesData ->
                        setStatesData(statesData.data)
                    }
                }
            }
        }
        // Loading and errors for cities change nothing, so the city dropdown keeps its previous
        // items.
        otherViewModel.citiesData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {

                }

                is ApiResponse.Loading -> {

                }

                is ApiResponse.Success -> {
                    it.data?.let { citiesData ->
                        setCitiesData(citiesData.data)
                    }
                }
            }
        }
    }

    private fun setCitiesData(data: List<City>) {
        // Called for each cities result, so the items are replaced every time a different state is
        // picked.
        cityHandler = binding.etCity.setCustomItems(data, {
            it.name
        })
    }

    private fun setStatesData(data: List<State>) {
        // The selection callback fetches cities for the picked state's id. The first call only
        // flips clearCityFieldText to true, so the city text is kept. The second and later calls
        // empty the city field.
        stateHandler = binding.etState.setCustomItems(data, {
            it.name
        }, { selectedItem ->
            otherViewModel.getCities(selectedItem.id)
            // The first selection restores the saved profile, so its city text is kept
            if (clearCityFieldText) {
                binding.etCity.setText("")
            } else clearCityFieldText = true
        })

        // The profile is requested only here, so stateHandler is already set when setUserData
        // runs.
        getUserData()
    }

    private fun setUserData(data: User) {
        binding.btnPickShopImage.loadNetworkImage(data.shop_photo, data.updated_at)
        binding.btnPickOwnerImage.loadNetworkImage(data.owner_photo, data.updated_at)
        binding.etOwnerName.setText(data.owner_name)
        binding.etOwnerPhoneNo.setText(data.owner_phone_number)
        binding.etAddress.setText(data.owner_address)
        // The saved state is selected only when it is not null. The saved city is written just
        // after it, and the flag ensures the first selection does not wipe it.
        data.owner_state?.let {
            stateHandler?.selectItemByText(it)
        }
        binding.etCity.setText(data.owner_city)
        binding.etPinCode.setText(data.owner_pincode)
        binding.btnPickPaymentQr.setAspectRatio(null)
        binding.btnPickPaymentQr.loadNetworkImage(data.payment_qr_photo, data.updated_at)
        // The payment QR section is shown only when the profile allows it. When it is hidden, the
        // QR path stays null unless an image was picked earlier.
        if (data.is_payment_qr_updatable) {
            binding.llPaymentQr.visible()
        } else {
            binding.llPaymentQr.gone()
        }
        // This is the only place the form becomes visible, after every field has been filled.
        mainLayoutVisible()
    }

    /**
     * On RESULT_OK, the returned Uri is turned into a file path and the callback receives both. If
     * no path can be resolved, nothing happens and the previous selection stays. A picker error
     * shows the picker's message, and any other result code, such as a cancel, is ignored.
     */
    private fun handlePickedImage(result: ActivityResult, callback: (uri: Uri, path: String) -> Unit) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Image Uri will not be null for RESULT_OK
                val fileUri = result.data?.data!!
                val imagePath = FileUtils.getPath(this, fileUri)
                if (imagePath != null) {
                    callback(fileUri, imagePath)
                }
            }

            ImagePicker.RESULT_ERROR -> {
                showToast(ImagePicker.getError(result.data))
            }

            else -> {}
        }
    }

    /**
     * This and the next two methods each leave exactly one of the main, loading and error views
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

    private fun errorViewVisible(errorMsg: String, onTryAgain: () -> Unit) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE

        binding.errorView.tvError.setText(errorMsg)
        // Setting the listener replaces any earlier one, so Try Again runs only the most recent
        // retry action.
        binding.errorView.btnTryAgain.setOnClickListener {
            onTryAgain()
        }
    }
}
