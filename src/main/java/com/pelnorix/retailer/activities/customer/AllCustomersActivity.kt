/*
 * Shows a customer screen with a Material SearchView; submitting a non-blank query from the
 * keyboard loads a CustomersFragment for that query into the results container and reveals it. The
 * results container is hidden again when the query text becomes blank or the search view starts
 * opening. Back closes an opening or open search view first and finishes the activity otherwise.
 */
package com.pelnorix.retailer.activities.customer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import com.google.android.material.search.SearchView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.BaseActivity
import com.pelnorix.retailer.databinding.ActivityAllCustomersBinding
import com.pelnorix.retailer.fragments.customer.CustomersFragment
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class AllCustomersActivity : BaseActivity() {

    private lateinit var binding: ActivityAllCustomersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setListeners()
    }

    private fun setListeners() {

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Checks both SHOWING and SHOWN, so a back press during the opening animation also closes
        // search instead of leaving the screen.
        onBackPressedDispatcher.addCallback {

            if (
                binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWING ||
                binding.searchView.currentTransitionState == SearchView.TransitionState.SHOWN
            ) {
                binding.searchView.hide()
            } else {
                finish()
            }
        }

        // Returns true on every path, so the editor action is consumed even when a blank query is
        // ignored and nothing is searched.
        binding.searchView.editText.setOnEditorActionListener { _, _, _ ->
            val s = binding.searchView.text.toString()
            if (s.isNotBlank()) {
                startSearching(s)
            }
            true
        }

        binding.searchView.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Clearing the query hides the old results; they stay hidden until the next submit
            // calls startSearching.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) binding.searchResultsFragContainer.gone()
            }
        })

        // Hiding on SHOWING means reopening search starts with an empty results area instead of
        // the previous query's list.
        binding.searchView.addTransitionListener { _, _, newState ->
            if (newState == SearchView.TransitionState.SHOWING) {
                binding.searchResultsFragContainer.gone()
            }
        }
    }

    private fun startSearching(searchQuery: String) {

        binding.searchView.clearFocusAndHideKeyboard()

        // Replace under one tag swaps out the previous query's fragment, so repeated searches
        // leave one results fragment rather than stacking them.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.searchResultsFragContainer,
                CustomersFragment.newInstance(searchQuery),
                "CustomersFragmentSearch"
            )
            .commit()

        binding.searchResultsFragContainer.visible()
    }
}
