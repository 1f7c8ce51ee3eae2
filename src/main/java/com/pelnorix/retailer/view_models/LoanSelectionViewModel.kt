/*
 * Holds a multi-selection of Loan items in LiveData for a list screen to observe. Each change
 * copies the list, edits the copy and publishes it, so observers always receive a new list.
 * Membership checks use Loan equality.
 */
package com.pelnorix.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnorix.retailer.models.loan.Loan

class LoanSelectionViewModel : ViewModel() {

    private val _selectedItems = MutableLiveData<List<Loan>>(emptyList())
    val selectedItems: LiveData<List<Loan>> = _selectedItems

    fun selectedItemsCount(): Int =
        selectedItems.value?.size ?: 0

    /**
     * Publishes only when the loan is new, so selecting it again adds no duplicate and fires no
     * update.
     */
    fun selectItem(loan: Loan) {
        val currentSelectedItems = _selectedItems.value?.toMutableList() ?: mutableListOf()
        if (!currentSelectedItems.contains(loan)) {
            currentSelectedItems.add(loan)
            _selectedItems.value = currentSelectedItems
        }
    }

    fun unselectItem(loan: Loan) {
        val currentSelectedItems = _selectedItems.value?.toMutableList() ?: mutableListOf()
        // remove returns false for an absent loan, so nothing is published then.
        if (currentSelectedItems.remove(loan)) {
            _selectedItems.value = currentSelectedItems
        }
    }

    fun isItemSelected(loan: Loan): Boolean {
        return _selectedItems.value?.contains(loan) ?: false
    }

    fun unselectAll() {
        _selectedItems.value = emptyList()
    }

    /**
     * Rebuilt from the current selection on every read; empty when nothing is selected.
     */
    val selectedItemsId get() =
        selectedItems.value?.map { it.id } ?: emptyList()
}
