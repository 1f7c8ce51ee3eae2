/*
 * Shows loan terms and conditions in a full-screen dialog and lets the user accept them only after
 * scrolling near the end. onViewCreated shows the scroll-down button, subscribes to the view
 * model's terms LiveData, wires the listeners, then requests the terms. Each ApiResponse state
 * switches between the main, loading and error layouts. Scroll events swap the scroll-down button
 * for the Agree button, and Agree tells the hosting context, if it implements TermsDialogListener,
 * before dismissing.
 */
package com.pelnorix.retailer.fragments.loan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pelnorix.retailer.databinding.FragmentLoanTermsConditionsBinding
import com.pelnorix.retailer.models.loan.LoanTermsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class LoanTermsConditionsFragment : Hilt_LoanTermsConditionsFragment() {

    private lateinit var binding: FragmentLoanTermsConditionsBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Set only in onAttach when the host context implements the interface; while null, Agree just
     * dismisses the dialog.
     */
    private var termsDialogListener: TermsDialogListener? = null

    companion object {
        fun newInstance() = LoanTermsConditionsFragment()

        const val TAG = "LoanTermsConditionsFragment"
    }

    interface TermsDialogListener {
        fun onTermsAccepted()
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart because the dialog exists by then; the safe call skips
        // this when there is no dialog.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TermsDialogListener) {
            termsDialogListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentLoanTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides Agree until the terms are measured or scrolled.
        showScrollDownBtn()
        setObservers()
        setListeners()
        // The request comes after the observer is registered, so the states it produces reach the
        // views.
        getData()
    }

    private fun getData() {
        loanViewModel.getTermsConditions()
    }

    private fun setListeners() {
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The bottom of the scroll view's only child is the total content height. Example:
            // content 3000, view 1000, scrollY 1850 leaves 150, which is 200 or less, so Agree
            // shows; at scrollY 1700 the 300 left brings back the scroll-down button.
            val contentHeight = binding.scrollView.getChildAt(0).bottom
            val scrollViewHeight = binding.scrollView.height
            val scrollY = binding.scrollView.scrollY
            // Near the end of the terms, offer the Agree button instead
            if (contentHeight - (scrollViewHeight + scrollY) <= 200) {
                showAgreeBtn()
            } else {
                showScrollDownBtn()
            }
        }

        binding.btnScrollDown.setOnClickListener {
            // Scroll the terms further down by a fixed step
            binding.scrollView.smoothScrollTo(0, binding.scrollView.scrollY + 1000)
        }

        // Set OnClickListener for Agree button
        binding.btnAgree.setOnClickListener {
            // Notify the listener and close the dialog
            termsDialogListener?.onTermsAccepted()
            dismiss()
        }
    }

    private fun setObservers() {
        // A Success without data leaves whichever layout is currently showing.
        loanViewModel.loanTermsData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // When data is null, the current view stays as it is.
                    response.data?.let { setData(it.data) }
                }
            }
        }
    }

    private fun setData(data: LoanTermsData.Data) {
        binding.tvTerms.text = data.terms_and_conditions
        // The post defers the check until the new text is laid out, so the scroll view measures
        // the real content height. A positive argument asks whether it can scroll down, so terms
        // that fit on screen show Agree at once.
        binding.tvTerms.post {
            if (binding.scrollView.canScrollVertically(200)) {
                showScrollDownBtn()
            } else {
                showAgreeBtn()
            }
        }
        mainLayoutVisible()
    }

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

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg

        // The retry listener is set again on each error, and a tap repeats the request; whatever
        // states the view model then posts drive the views through the observer.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }

    private fun showScrollDownBtn() {
        binding.btnAgree.gone()
        binding.btnScrollDown.visible()
    }

    private fun showAgreeBtn() {
        binding.btnAgree.visible()
        binding.btnScrollDown.gone()
    }

}
