/*
 * Shows a loan's paid installments as list rows. When an API response succeeds,
 * onSuccessfulResponseFromApi takes the installment list out of the response and passes it to the
 * inherited setData. Binding each row goes through bindItemViewHolder to LoanViewHolder.bindData,
 * which fills the amount, payment mode, optional remarks, date and installment id from the item at
 * that position.
 */
package com.pelnorix.retailer.adapters.loans

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowLoanInstallmentBinding
import com.pelnorix.retailer.models.loan.installments.LoanInstallment
import com.pelnorix.retailer.models.loan.installments.LoanInstallmentsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class LoanInstallmentsListAdapter(private val context: Context, noDataMsg: String? = null) :
    BaseAdapter<LoanInstallment, RecyclerView.ViewHolder>(context, noDataMsg) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoanViewHolder(inflater.inflate(R.layout.row_loan_installment, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LoanViewHolder) holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The cast throws ClassCastException unless the response payload is a
        // LoanInstallmentsData, so this adapter must only be attached to the installments
        // endpoint.
        val data = response.data as LoanInstallmentsData
        setData(data.data)
    }

    inner class LoanViewHolder(itemview: View): RecyclerView.ViewHolder(itemview){
        private val binding = RowLoanInstallmentBinding.bind(itemView)
        fun bindData(position: Int){
            val item = getItem(position)
            binding.tvAmount.text = item.amount_paid
            binding.tvPaymentMode.text = context.getString(R.string.mode_colon_template, item.payment_method)
            // A null, empty or whitespace-only remark hides the line. The else branch calls
            // visible() again because a recycled row may still be hidden from an earlier item.
            if(item.remarks.isNullOrBlank()){
                binding.tvRemarks.gone()
            }else{
                binding.tvRemarks.visible()
                binding.tvRemarks.text = context.getString(R.string.remarks_colon_template, item.remarks)
            }
            binding.tvDate.text = item.payment_date
            binding.tvInstallmentId.text = context.getString(R.string.installment_id_colon_template, item.id.toString())
        }
    }

}
