/*
 * Shows paged loans as rows. PagingDataAdapter supplies items, and COMPARATOR tells it which rows
 * are the same loan and which have changed. LoanViewHolder.bindData rebuilds each row from one
 * Loan: device and amount text, the next-EMI block, lock and status badges, and activation state.
 * Constructor flags choose whether the customer block and the selection checkbox appear. Checkbox
 * changes are sent to the optional LoanSelectionViewModel, and tapping a row opens
 * LoanInfoActivity for that loan.
 */
package com.pelnorix.retailer.adapters.loans

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelnorix.retailer.R
import com.pelnorix.retailer.activities.loan.LoanInfoActivity
import com.pelnorix.retailer.databinding.RowCustomerLoanBinding
import com.pelnorix.retailer.enums.loan.LoanStatus
import com.pelnorix.retailer.models.loan.Loan
import com.pelnorix.retailer.utils.getColorFromId
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.visible
import com.pelnorix.retailer.view_models.LoanSelectionViewModel

/**
 * showCustomerDetails toggles the customer block for every row. enableMultiselect shows the
 * checkbox, whose ticked state is read from and written to loanSelectionViewModel.
 */
class LoansListAdapter(
    private val context: Context,
    private val showCustomerDetails: Boolean,
    private val enableMultiselect: Boolean = true,
    private val loanSelectionViewModel: LoanSelectionViewModel? = null,
) : PagingDataAdapter<Loan, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoanViewHolder(inflater.inflate(R.layout.row_customer_loan, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoanViewHolder) holder.bindData(position)
    }

    inner class LoanViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        private val binding = RowCustomerLoanBinding.bind(itemView)

        fun bindData(position: Int) {
            // With paging placeholders, getItem returns null for a position that is not yet
            // loaded. The row is then left as it is until a later bind.
            val item = getItem(position) ?: return
            binding.tvDeviceName.text =
                String.format("%s %s", item.mobile_brand, item.mobile_model)
            binding.tvImeiNo1.text = item.imei_number_1
            binding.tvImeiNo2.text = item.imei_number_2
            binding.tvLoanAmount.text = item.loan_amount
            binding.tvEmiAmount.text = String.format("%s/%s", item.emi_amount, item.frequency_of_collection)
            // Shows paid out of total, for example 3 paid of 12 gives "3/12".
            binding.tvInstallmentsPaid.text = String.format("%s/%s", item.installments_paid, item.installments)
            val nextEmiDate = item.next_emi_status
            // The next-EMI block appears only when the loan has a next_emi_status and is_full_loan
            // is true. Color.parseColor throws IllegalArgumentException if the color string is not
            // a format it accepts.
            if(nextEmiDate != null && item.is_full_loan) {
                binding.tvNextEmiDate.text = nextEmiDate.date
                binding.tvNextEmiDayCount.text = "(" + nextEmiDate.count + ")"
                binding.tvNextEmiDayCount.setTextColor(Color.parseColor(nextEmiDate.color))
                binding.llNextEmiDate.visible()
            }
            else binding.llNextEmiDate.gone()
            val tvIsLocked = binding.tvIsLocked
            // Only active loans show the lock badge. A locked device uses the rejected color and
            // an unlocked one uses the active color, and any other status hides the badge.
            if(item.status == LoanStatus.Active){
                if(item.is_device_locked){
                    tvIsLocked.text = context.getString(R.string.locked)
                    tvIsLocked.backgroundTintList = ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))
                }
                else{
                    tvIsLocked.text = context.getString(R.string.unlocked)
                    tvIsLocked.backgroundTintList = ColorStateList.valueOf(context.getColorFromId(R.color.active_color))
                }
                tvIsLocked.visible()
            }
            else tvIsLocked.gone()
            binding.tvStatus.text = item.status.name
            // Closed loans hide both the device-status label and its value.
            if (item.status == LoanStatus.Closed) {
                binding.tvvDeviceStatus.visibility = View.GONE
                binding.tvDeviceStatus.visibility = View.GONE
            } else {
                // Rows are recycled, so restore what a closed loan hid
                binding.tvvDeviceStatus.visibility = View.VISIBLE
                binding.tvDeviceStatus.visibility = View.VISIBLE
            }
            // The status badge is tinted by status: Pending uses the pending color, Active the
            // active color, Closed the closed color and Rejected the rejected color.
            when (item.status) {
                LoanStatus.Pending -> binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.pending_color))
                LoanStatus.Active -> binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.active_color))
                LoanStatus.Closed -> binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.closed_color))
                LoanStatus.Rejected -> binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))
            }
            // The device-status background follows the same status-to-color mapping. Its text
            // color is set separately below, from the activation state.
            when (item.status) {
                LoanStatus.Pending -> binding.tvDeviceStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.pending_color))
                LoanStatus.Active -> binding.tvDeviceStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.active_color))
                LoanStatus.Closed -> binding.tvDeviceStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.closed_color))
                LoanStatus.Rejected -> binding.tvDeviceStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))
            }
            // Comparing with true treats a null flag as not activated.
            if (item.is_customer_app_activated == true) {
                binding.tvDeviceStatus.text = context.getString(R.string.activated)
                binding.tvDeviceStatus.setTextColor(context.getColorFromId(R.color.active_color))
            } else {
                binding.tvDeviceStatus.text = context.getString(R.string.not_activated)
                binding.tvDeviceStatus.setTextColor(context.getColorFromId(R.color.pending_color))
            }
            binding.tvLoanId.text =
                context.getString(R.string.loan_id_colon_template, item.id.toString())
            if (showCustomerDetails) {
                binding.llCustomerDetails.visible()
                val customer = item.customer
                binding.tvCustomerName.text = customer.customer_name
                binding.tvCustomerNumber.text = customer.customer_mobile
                binding.ivCustomerPic.loadImage(customer.customer_photo)
            } else binding.llCustomerDetails.gone()
            if(enableMultiselect){
                binding.checkbox.visible()
                // The old listener is removed first. Otherwise, setting isChecked on a recycled
                // row would fire the previous item's listener and change that loan's selection.
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = loanSelectionViewModel?.isItemSelected(item) == true
            }
            else binding.checkbox.gone()
            // The listener is attached even when the checkbox is hidden. If there is no view
            // model, the safe calls do nothing, so ticks change no selection.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) loanSelectionViewModel?.selectItem(item)
                else loanSelectionViewModel?.unselectItem(item)
            }
            binding.root.setOnClickListener {
                // The row click passes only the loan id to LoanInfoActivity.
                context.startActivity(LoanInfoActivity.getIntent(context, item.id))
            }
        }
    }

    companion object {
        /**
         * Loans with the same id count as the same row. If equals then finds a difference, the row
         * is rebound in place rather than removed and inserted.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Loan>() {
            override fun areItemsTheSame(
                oldItem: Loan,
                newItem: Loan
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Loan,
                newItem: Loan
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
