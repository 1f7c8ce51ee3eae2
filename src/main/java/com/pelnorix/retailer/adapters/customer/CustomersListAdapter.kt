package com.pelnorix.retailer.adapters.customer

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
import com.pelnorix.retailer.activities.customer.CustomerDetailsActivity
import com.pelnorix.retailer.databinding.RowCustomerBinding
import com.pelnorix.retailer.models.customer.Customer
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.visible

/**
 * Paged customer rows. A tap opens the customer's details; the delete button, shown only for
 * deletable customers, hands the customer to onDelete.
 */
class CustomersListAdapter(
    private val context: Context,
    private val onDelete: (Customer) -> Unit
) : PagingDataAdapter<Customer, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one row layout is used, so every holder is a MainViewHolder.
        return MainViewHolder(inflater.inflate(R.layout.row_customer, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) holder.bindData(position)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerBinding.bind(itemView)

        fun bindData(position: Int) {
            // A placeholder that is not loaded yet is skipped.
            val item = getItem(position) ?: return
            binding.tvCustomerName.text = item.customer_name
            binding.tvCustomerNumber.text = item.customer_mobile
            binding.ivCustomerPic.loadImage(item.customer_photo, item.updated_at)
            binding.tvStatus.text = item.customer_status.display
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // so the status color must be in a form such as "#RRGGBB".
            binding.tvStatus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.customer_status.color))
            // Comparing with true treats a null flag as not deletable.
            if (item.is_customer_deletable == true) {
                binding.btnDelete.visible()
                binding.btnDelete.setOnClickListener { onDelete(item) }
            } else binding.btnDelete.gone()
            binding.root.setOnClickListener {
                // Opens the details of the customer id captured when the row was bound.
                context.startActivity(CustomerDetailsActivity.getIntent(context, item.id))
            }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Customer>() {
            // Rows are matched by id, so an edited customer keeps its row and is rebound when its
            // contents differ.
            override fun areItemsTheSame(oldItem: Customer, newItem: Customer) = oldItem.id == newItem.id

            // Uses Customer's equals, so any field it compares that differs rebinds the row.
            override fun areContentsTheSame(oldItem: Customer, newItem: Customer) = oldItem == newItem
        }
    }
}
