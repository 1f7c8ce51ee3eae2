/*
 * Lists a customer's contacts, showing each name, phone number and an initials badge, and opens
 * the dialer with the number when a row is tapped. onSuccessfulResponseFromApi feeds the contact
 * list from a CustomerContactsData response into setData, and each MainViewHolder reads its row
 * back through getItem.
 */
package com.pelnorix.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowCustomerContactBinding
import com.pelnorix.retailer.models.device.CustomerContact
import com.pelnorix.retailer.models.device.CustomerContactsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.openDialer

class CustomerContactsListAdapter(
    private val context: Context
) : BaseAdapter<CustomerContact, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_customer_contact, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder)
            holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val customerContactsData = response.data as CustomerContactsData
        setData(customerContactsData.data)
    }

    /**
     * Takes the first letter of the first and last whitespace-separated words, uppercased: "  anna
     * maria lee " splits into anna, maria, lee and gives "AL", while "bob" gives "B" and an empty
     * or blank name gives an empty string, since take(1) tolerates an empty word.
     */
    fun getInitials(fullName: String): String {
        val words = fullName.trim().split("\\s+".toRegex())

        return if (words.size >= 2) {
            words[0].first().toString().uppercase() + words.last().first().toString().uppercase()
        } else {
            words[0].take(1).uppercase()
        }
    }

    inner class MainViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowCustomerContactBinding.bind(itemView)

        fun bindData(position : Int){
            val data = getItem(position)
            binding.apply {
                tvPhoneNumber.text = data.phone_number
                tvContactName.text = data.name
                tvShortName.text = getInitials(data.name)

                // The listener is replaced on each bind so a recycled row dials its current
                // contact's number, not a previous one.
                root.setOnClickListener {
                    context.openDialer(data.phone_number)
                }
            }
        }
    }
}
