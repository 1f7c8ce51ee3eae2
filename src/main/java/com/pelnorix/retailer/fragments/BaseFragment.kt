/*
 * Hilt-enabled base fragment that forwards loading-dialog show and close calls to its host
 * activity, and does nothing when the host is not a BaseActivity.
 */
package com.pelnorix.retailer.fragments

import androidx.fragment.app.Fragment

import com.pelnorix.retailer.activities.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment : Hilt_BaseFragment() {

    fun showLoadingDialog() {
        (activity as? BaseActivity)?.apply {
            showLoadingDialog()
        }
    }

    fun closeLoadingDialog() {
        (activity as? BaseActivity)?.apply {
            closeLoadingDialog()
        }
    }
}
