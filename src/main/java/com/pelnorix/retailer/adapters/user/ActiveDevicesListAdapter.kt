/*
 * Lists the devices signed in to the account and lets the user log any of them out. API results
 * are unpacked and passed to setData. Each row shows the creation date and a formatted device
 * name, and marks the row that is the current device. It asks for confirmation before passing that
 * device's id to the onLogout callback supplied by the caller.
 */
package com.pelnorix.retailer.adapters.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowActiveDeviceBinding
import com.pelnorix.retailer.models.user.ActiveDevice
import com.pelnorix.retailer.models.user.ActiveDevicesData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.deviceId
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class ActiveDevicesListAdapter(
    private val context: Context,
    private val onLogout: (String) -> Unit
) : BaseAdapter<ActiveDevice, RecyclerView.ViewHolder>(
    context = context
) {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_active_device, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The response must carry ActiveDevicesData; any other type makes this cast throw.
        val data = response.data as ActiveDevicesData
        setData(data.data)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: RowActiveDeviceBinding = RowActiveDeviceBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)
            binding.tvDate.text = item.created_at
            binding.tvDeviceName.text = context.getString(R.string.device_name_template, item.device_name)

            // The badge is set one way or the other on every bind because rows are reused. A row
            // that once showed the current device would otherwise keep its badge.
            if (item.device_id == context.deviceId())
                binding.badgeYou.visible()
            else
                binding.badgeYou.gone()

            binding.btnLogout.setOnClickListener {
                // Nothing is sent from here. Only the positive button calls onLogout, and the
                // negative button has no listener, so it just closes the dialog.
                MaterialAlertDialogBuilder(context)
                    .setTitle(context.getString(R.string.are_you_sure))
                    .setMessage(context.getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
                    .setPositiveButton(context.getString(R.string.logout)) { _, _ ->
                        onLogout(item.device_id)
                    }
                    .setNegativeButton(context.getString(R.string.no), null)
                    .show()
            }
        }
    }
}
