/*
 * Shows the user's notifications with an optional title, image and link, plus a marker for unread
 * ones. Each successful API load replaces the list through setData and then calls
 * markReadCallback, so the caller can react once the new list is in place. Optional parts are
 * shown or hidden on every bind, because reused rows keep whatever state the previous item left.
 */
package com.pelnorix.retailer.adapters.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowNotificationBinding
import com.pelnorix.retailer.models.user.Notification
import com.pelnorix.retailer.models.user.NotificationsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openUrl
import com.pelnorix.retailer.utils.visible

class NotificationsListAdapter(
    context: Context,
    private val markReadCallback: () -> Unit
) : BaseAdapter<Notification, RecyclerView.ViewHolder>(
    context = context
) {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_notification, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as NotificationsData
        setData(data.data)
        // Runs after setData on every successful response, not only the first one.
        markReadCallback()
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: RowNotificationBinding = RowNotificationBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)

            // isNullOrBlank treats null, empty and whitespace-only titles alike and hides the view
            // instead of leaving an empty gap. The visible call in the other branch undoes a hide
            // left over from a reused row.
            if (item.title.isNullOrBlank())
                binding.tvTitle.gone()
            else {
                binding.tvTitle.visible()
                binding.tvTitle.text = item.title
            }

            binding.tvDesc.text = item.description
            binding.tvDate.text = item.created_at

            if (item.image.isNullOrBlank())
                binding.imageView.gone()
            else {
                binding.imageView.visible()
                binding.imageView.loadImage(item.image)
            }

            // Clearing the listener matters because rows are recycled. Without it, a row with no
            // action_url would still open the link of the item it showed before.
            if (!item.action_url.isNullOrBlank())
                binding.root.setOnClickListener {
                    binding.root.context.openUrl(item.action_url)
                }
            else
                binding.root.setOnClickListener(null)

            if (item.is_readed)
                binding.badgeNew.gone()
            else
                binding.badgeNew.visible()
        }
    }
}
