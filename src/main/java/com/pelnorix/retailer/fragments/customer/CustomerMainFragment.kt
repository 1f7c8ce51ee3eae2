/*
 * Hosts a customer's screens in a ViewPager2 with two tabs: the loans list for the customer and a
 * CustomerDataFragment showing the DETAILS data type. Both child fragments get the customerId from
 * this fragment's arguments, and TabLayoutMediator wires the tab strip to the pager. When the
 * showDocumentsOnlyScreen argument is set, the tabs are hidden and the pager is locked on the
 * second page.
 */
package com.pelnorix.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.common.FragmentViewPagerAdapter
import com.pelnorix.retailer.databinding.FragmentCustomerMainBinding
import com.pelnorix.retailer.fragments.loan.LoansFragment
import com.pelnorix.retailer.utils.gone

class CustomerMainFragment : Fragment() {

    private lateinit var binding: FragmentCustomerMainBinding

    /**
     * Both values are read from the arguments in onCreate; without arguments they stay 0 and
     * false, which shows both tabs.
     */
    private var customerId: Int = 0
    private var showDocumentsOnlyScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
            showDocumentsOnlyScreen = it.getBoolean("showDocumentsOnlyScreen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerMainBinding.inflate(inflater, container, false)

        populateTabs()

        return binding.root
    }

    private fun populateTabs() {
        // Titles are looked up by pager position, so their order must match the order in which
        // fragments are added below: 0 is loans, 1 is documents.
        val tabTitles = listOf(getString(R.string.loans), getString(R.string.documents))
        // Passing childFragmentManager nests the page fragments inside this fragment.
        val adapter = FragmentViewPagerAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(LoansFragment.newInstance(customerId))
        adapter.addFragment(
            CustomerDataFragment.newInstance(
                customerId,
                CustomerDataFragment.CustomerDataType.DETAILS
            )
        )
        binding.viewPager.adapter = adapter
        // attach needs the adapter set above first, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Documents-only mode hides the tab strip and jumps to index 1 without a scroll animation.
        // It also turns off swiping, so the user cannot move back to the loans page.
        if (showDocumentsOnlyScreen) {
            binding.tabLayout.gone()
            binding.viewPager.setCurrentItem(1, false)
            binding.viewPager.isUserInputEnabled = false
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CustomerMainFragment.
         */
        @JvmStatic
        fun newInstance(customerId: Int, showDocumentsOnlyScreen: Boolean = false) =
            CustomerMainFragment().apply {
                // These keys must match those read in onCreate; showDocumentsOnlyScreen defaults
                // to false, which gives the normal two-tab screen.
                arguments = Bundle().apply {
                    putInt("customerId", customerId)
                    putBoolean("showDocumentsOnlyScreen", showDocumentsOnlyScreen)
                }
            }
    }
}
