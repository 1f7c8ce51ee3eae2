/*
 * Lists phone numbers recorded for a customer, each row showing the number, its SIM operator
 * inserted into the sim_operator_template string, and the recorded time as given. The list arrives
 * through onSuccessfulResponseFromApi, which casts the response data to CustomerPhoneNumbersData
 * and hands its data list to setData; rows are then bound by position through getItem.
 */
package com.pelnorix.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowCustomerPhoneNumberBinding
import com.pelnorix.retailer.models.device.CustomerPhoneNumber
import com.pelnorix.retailer.models.device.CustomerPhoneNumbersData
import com.pelnorix.retailer.network.ApiResponse

class CustomerPhoneNumbersListAdapter(
    private val context: Context
) : BaseAdapter<CustomerPhoneNumber, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_customer_phone_number, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder)
            holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // Any other response data type makes this cast throw, so the adapter expects only
        // CustomerPhoneNumbersData responses.
        val customerPhoneNumbersData = response.data as CustomerPhoneNumbersData
        setData(customerPhoneNumbersData.data)
    }

    inner class MainViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowCustomerPhoneNumberBinding.bind(itemView)

        fun bindData(position : Int){
            val data = getItem(position)
            binding.apply {
                tvPhoneNumber.text = data.phone_number
                tvSimOperator.text = context.getString(R.string.sim_operator_template, data.sim_operator)
                // recorded_time is shown exactly as received, with no formatting here.
                tvDate.text = data.recorded_time
            }
        }
    }
}
