/*
 * Shows customer support contact details fetched through OtherViewModel and switches the screen
 * between a loading view, an error view and the main layout. onCreate inflates the binding,
 * registers the LiveData observer and only then asks the view model for data. Each ApiResponse
 * state calls one visibility helper, and each helper makes exactly one of the three areas visible.
 * The error view's retry button calls getData again, which runs the same observe-and-render cycle.
 */
package com.pelnorix.retailer.activities.other

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityCustomerSupportBinding
import com.pelnorix.retailer.models.other.CustomerSupportData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.openWhatsApp
import com.pelnorix.retailer.view_models.OtherViewModel

class CustomerSupportActivity : BaseActivity() {
    private lateinit var binding: ActivityCustomerSupportBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getCustomerSupport()
    }

    private fun setObservers() {
        // Observing with the activity as lifecycle owner means updates arrive only while the
        // screen is active. A Success whose body is null changes nothing, so the loading view
        // stays on screen.
        otherViewModel.customerSupportData.observe(this) { customerSupportData ->
            when (customerSupportData) {
                is ApiResponse.Error -> {
                    errorViewVisible(customerSupportData.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success -> {
                    val csData = customerSupportData.data
                    if (csData != null) {
                        setData(csData.data)
                    }
                }
            }
        }
    }

    /**
     * Each of the four phone numbers, the email and the website gets its row only when the value
     * is neither null nor blank. Otherwise the row is set to GONE, so a later call with fewer
     * values hides rows shown before. For example, phone_number_2 = " " hides cvNumber2. The
     * timing text is always assigned, even when null.
     */
    private fun setData(data: CustomerSupportData.Data) {
        binding.apply {
            tvTimings.text = data.timing
            if (!data.phone_number_1.isNullOrBlank()) {
                cvNumber1.visibility = View.VISIBLE
                tvNumber1.text = data.phone_number_1
                showWhatsappBtn(tvNumber1, data.is_phone_number_1_on_whatsapp)
            } else {
                cvNumber1.visibility = View.GONE
            }
            if (!data.phone_number_2.isNullOrBlank()) {
                cvNumber2.visibility = View.VISIBLE
                tvNumber2.text = data.phone_number_2
                showWhatsappBtn(tvNumber2, data.is_phone_number_2_on_whatsapp)
            } else {
                cvNumber2.visibility = View.GONE
            }
            if (!data.phone_number_3.isNullOrBlank()) {
                cvNumber3.visibility = View.VISIBLE
                tvNumber3.text = data.phone_number_3
                showWhatsappBtn(tvNumber3, data.is_phone_number_3_on_whatsapp)
            } else {
                cvNumber3.visibility = View.GONE
            }
            if (!data.phone_number_4.isNullOrBlank()) {
                cvNumber4.visibility = View.VISIBLE
                tvNumber4.text = data.phone_number_4
                showWhatsappBtn(tvNumber4, data.is_phone_number_4_on_whatsapp)
            } else {
                cvNumber4.visibility = View.GONE
            }
            if (!data.email.isNullOrBlank()) {
                llEmail.visibility = View.VISIBLE
                tvEmailAddress.text = data.email
            } else {
                llEmail.visibility = View.GONE
            }
            if (!data.website.isNullOrBlank()) {
                llWebsite.visibility = View.VISIBLE
                tvWebsite.text = data.website
            } else {
                llWebsite.visibility = View.GONE
            }
            // The main layout is revealed only after every row has been filled or hidden.
            mainLayoutVisible()

        }
    }

    /**
     * The int-resource form of the call takes start, top, end and bottom drawables, and 0 means
     * none. A number always gets the call icon on its left. It gets the WhatsApp icon on its right
     * only when visValue is true.
     */
    private fun showWhatsappBtn(textView: TextView, visValue: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.call_icon,
            0,
            if (visValue) R.drawable.whatsapp_icon else 0,
            0
        )
        if (visValue) {
            // The tap handler is attached only for numbers marked as on WhatsApp.
            textView.setOnClickListener {
                // The number is passed exactly as displayed, with no formatting or cleanup.
                openWhatsApp(textView.text.toString())
            }
        }
    }

    private fun mainLayoutVisible() {
        binding.apply {
            mainLayout.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.GONE
        }
    }

    private fun loadingViewVisible() {
        binding.apply {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            errorView.root.visibility = View.GONE
        }
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.apply {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.VISIBLE
            errorView.tvError.text = errorMsg
            // The listener is reassigned each time an error is shown. A retry re-requests the
            // data, and the observer then moves the screen back to loading.
            errorView.btnTryAgain.setOnClickListener {
                getData()
            }
        }
    }
}
