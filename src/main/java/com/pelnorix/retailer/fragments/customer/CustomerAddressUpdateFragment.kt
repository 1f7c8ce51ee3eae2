/*
 * Lets the user edit a customer's address, state, city and extra info, and sends the update
 * through the activity-scoped customer view model. When the view is created it registers
 * observers, then click handling, then requests the state list. The states request decides whether
 * the loading view, the error view or the form is shown. Choosing a state requests that state's
 * cities and clears the city field. A successful update shows the server's message and sets the
 * shared refresh flag.
 */
package com.pelnorix.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.FragmentCustomerAddressUpdateBinding
import com.pelnorix.retailer.fragments.BaseFragment
import com.pelnorix.retailer.models.other.city.City
import com.pelnorix.retailer.models.other.state.State
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.showToast
import com.pelnorix.retailer.view_models.CustomerViewModel
import com.pelnorix.retailer.view_models.OtherViewModel

class CustomerAddressUpdateFragment : BaseFragment() {
    /**
     * Stays 0 if the fragment is created without a "customerId" argument.
     */
    private var customerId: Int = 0

    private lateinit var binding: FragmentCustomerAddressUpdateBinding
    /**
     * Scoped to the activity, so this instance and its refresh flag are shared with other
     * fragments of the same activity that obtain it the same way.
     */
    private val customerViewModel: CustomerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each new fragment instance fetches states and cities again.
     */
    private val otherViewModel: OtherViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(customerId : Int) =
            CustomerAddressUpdateFragment().apply {
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing.
            customerId = it.getInt("customerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerAddressUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setListeners()
        getStates()
    }

    private fun setListeners(){
        binding.btnCreate.setOnClickListener {
            val address = binding.etAddress.getText()
            val state = binding.etState.getText()
            val city = binding.etCity.getText()
            val otherInfo = binding.etOtherInfo.getText()

            // Checks run in the order address, state, city, and only the first failing field's
            // message is shown. isBlank also rejects whitespace-only text, while otherInfo may be
            // left empty.
            if (address.isBlank()){
                context?.showToast(getString(R.string.customer_address_is_required))
                return@setOnClickListener
            }
            if (state.isBlank()){
                context?.showToast(getString(R.string.customer_state_is_required))
                return@setOnClickListener
            }
            if (city.isBlank()){
                context?.showToast(getString(R.string.customer_city_is_required))
                return@setOnClickListener
            }
            customerViewModel.updateCustomer(customerId, address, state, city, otherInfo)
        }
    }
    private fun getStates(){
        otherViewModel.getStates()
    }
    private fun setObservers(){
        // Loading opens a blocking dialog, and both Error and Success close it. A Success with
        // null data closes the dialog but shows no message and sets no refresh flag.
        customerViewModel.customerUpdateData.observe(viewLifecycleOwner) { response ->
            when (response){
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                }
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let {
                        context?.showToast(it.message)
                        //customer is updated, now refresh data
                        customerViewModel.shouldRefreshData(true)
                    }
                }
            }
        }
        // The form stays hidden until a successful states response reaches setStatesData, which
        // reveals it.
        otherViewModel.statesData.observe(viewLifecycleOwner){ response ->
            when (response){
                is ApiResponse.Error -> {
                    errorViewVisible(response.errorMessage)
                }
                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }
                is ApiResponse.Success -> {
                    // A Success with null data changes no view.
                    response.data?.let { setStatesData(it.data) }
                }
            }
        }
        // City errors and loading are ignored, so the city field keeps its earlier items.
        otherViewModel.citiesData.observe(viewLifecycleOwner){ response ->
            when (response){
                is ApiResponse.Error -> {

                }
                is ApiResponse.Loading -> {

                }
                is ApiResponse.Success -> {
                    response.data?.let { setCitiesData(it.data) }
                }
            }
        }
    }
    /**
     * Selecting a state requests its cities by id and empties the city text. This keeps a city
     * picked for an earlier state from being submitted with the new one.
     */
    private fun setStatesData(data: List<State>){
        binding.etState.setCustomItems(
            items = data,
            itemToString = { it.name },
            onItemSelected = { selectedItem ->
                otherViewModel.getCities(selectedItem.id)
                binding.etCity.setText("")
            }
        )

        mainLayoutVisible()
    }
    private fun setCitiesData(data: List<City>){
        binding.etCity.setCustomItems(
            items = data, itemToString = { it.name }
        )
    }
    /**
     * Each of these three helpers leaves exactly one of the form, loading view and error view
     * visible.
     */
    private fun mainLayoutVisible(){
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }
    private fun loadingViewVisible(){
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String){
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry repeats only the states request. Setting the listener on every error replaces the
        // earlier one.
        binding.errorView.btnTryAgain.setOnClickListener {
            getStates()
        }
    }

}
