/*
 * Shows paged key requests, one row per request with its status, key count, date and an optional
 * rejection reason. PagingDataAdapter supplies the items and uses COMPARATOR to work out which
 * rows changed when new data arrives. onCreateViewHolder inflates every row as a MainViewHolder,
 * and onBindViewHolder passes the position to it. The holder reads the item through getItem and
 * tints the status label to match the status.
 */
package com.pelnorix.retailer.adapters.key_requests

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.RowKeyRequestBinding
import com.pelnorix.retailer.enums.key_requests.KeyRequestStatus
import com.pelnorix.retailer.models.key_requests.KeyRequest
import com.pelnorix.retailer.utils.getColorFromId
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class KeyRequestsListAdapter(private val context: Context) :
    PagingDataAdapter<KeyRequest, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainViewHolder -> holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_key_request, parent, false))
    }

    companion object {
        /**
         * Two requests with the same id are treated as the same row. If their other fields differ,
         * for example id 7 moving from Pending to Approved, that row is rebound in place rather
         * than removed and inserted. Content equality uses ==, so it follows KeyRequest's equals.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<KeyRequest>() {
            override fun areItemsTheSame(
                oldItem: KeyRequest,
                newItem: KeyRequest
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: KeyRequest,
                newItem: KeyRequest
            ): Boolean =
                oldItem == newItem
        }
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowKeyRequestBinding.bind(itemView)

        fun bindData(position: Int) {
            // getItem returns null for a placeholder that has not loaded yet, and the row then
            // keeps whatever it last showed. Reading through getItem also tells the paging library
            // this position was reached, which can start loading nearby pages.
            val item = getItem(position) ?: return

            // The label shows the enum constant's name, for example Pending.
            binding.tvStatus.text = item.status.name
            binding.tvKeys.text = context.getString(R.string.keys_colon_template,item.keys.toString())
            binding.tvDate.text = item.readable_time
            // Both branches set visibility because a recycled row may still show the reason from
            // an earlier request. Null and whitespace-only reasons hide the label.
            item.reject_reason.let { reason ->
                if(reason.isNullOrBlank())
                    binding.tvRejectedReason.gone()
                else{
                    binding.tvRejectedReason.visible()
                    binding.tvRejectedReason.text = context.getString(R.string.reason_colon_template,reason)
                }
            }
            // Each matched status sets the tint on every bind, replacing the colour left by the
            // request this row showed before.
            when(item.status){
                KeyRequestStatus.Pending->{
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromId(R.color.pending_color)
                    )
                }
                KeyRequestStatus.Approved->{
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromId(R.color.active_color)
                    )
                }
                KeyRequestStatus.Rejected->{
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromId(R.color.rejected_color)
                    )
                }
            }
        }

    }

}
