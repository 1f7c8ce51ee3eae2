/*
 * Shows paged key history entries, each row with its transaction type, key count and creation
 * date, tinted according to whether the type is a debit or a credit. The paging library supplies
 * the items, and COMPARATOR matches entries by id so changed entries are rebound in place. Each
 * bind reads its item by position through getItem.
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
import com.pelnorix.retailer.databinding.RowKeysHistoryBinding
import com.pelnorix.retailer.models.key_requests.KeysHistory
import com.pelnorix.retailer.utils.getColorFromId

class KeysHistoryListAdapter(private val context: Context) :
    PagingDataAdapter<KeysHistory, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainViewHolder -> holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_keys_history, parent, false))
    }

    companion object {
        /**
         * Entries with the same id are the same row, and == on the whole entry decides whether
         * that row must be rebound.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<KeysHistory>() {
            override fun areItemsTheSame(
                oldItem: KeysHistory,
                newItem: KeysHistory
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: KeysHistory,
                newItem: KeysHistory
            ): Boolean =
                oldItem == newItem
        }
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowKeysHistoryBinding.bind(itemView)

        fun bindData(position: Int) {
            // The item is null for a placeholder that has not loaded yet, in which case nothing on
            // the row is updated.
            val item = getItem(position) ?: return

            // The raw transaction type string is shown unchanged and also decides the tint below.
            binding.tvStatus.text = item.transaction_type
            binding.tvKeys.text = context.getString(R.string.keys_colon_template,item.keys.toString())
            binding.tvDate.text = item.formatted_created_at
            // Matching uses the exact strings, sign and space included: "- Debit" gets
            // rejected_color and "+ Credit" gets active_color. Any other text, such as "Debit"
            // without the prefix, sets no tint here, so the label keeps the tint it already had.
            when(item.transaction_type){
                "- Debit"->{
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromId(R.color.rejected_color)
                    )
                }
                "+ Credit"->{
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        context.getColorFromId(R.color.active_color)
                    )
                }
            }
        }

    }

}
