/*
 * Shows a device's command history as a list of rows, each with the command's date, name and an
 * execution status badge. onSuccessfulResponseFromApi pulls commands_history out of a
 * DeviceFeaturesData response and hands it to setData, after which BaseAdapter drives
 * onCreateItemViewHolder and bindItemViewHolder for each row.
 */
package com.pelnorix.retailer.adapters.device

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowCommandHistoryBinding
import com.pelnorix.retailer.enums.device.DeviceCommand
import com.pelnorix.retailer.models.device.CommandHistory
import com.pelnorix.retailer.models.device.DeviceFeaturesData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.getColorFromId

class CommandHistoryListAdapter(context: Context) : BaseAdapter<CommandHistory, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_command_history, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is MainViewHolder)
            holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The cast throws if the response data is anything other than DeviceFeaturesData, so this
        // adapter expects only responses that carry that type.
        val commandsData = response.data as DeviceFeaturesData
        val commands = commandsData.data.commands_history
        setData(commands)
    }

    inner class MainViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowCommandHistoryBinding.bind(itemView)

        fun bindData(position : Int){
            val data = getItem(position)
            binding.apply {
                tvDate.text = data.command_date_time
                tvCommand.text = data.command.name
                // Visibility is reset on every bind because holders are recycled; the badge is
                // hidden only for REBOOT_DEVICE, though its text and tint are still set below.
                tvStatus.isVisible = data.command != DeviceCommand.REBOOT_DEVICE
                // Only is_executed equal to 1 counts as executed; 0 or any other value shows the
                // waiting text with the pending tint, and both branches set text and tint so no
                // state leaks from a recycled row.
                if (data.is_executed == 1) {
                    tvStatus.text = tvStatus.context.getString(R.string.executed)
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        tvStatus.context.getColorFromId(R.color.active_color)
                    )
                } else {
                    tvStatus.text = tvStatus.context.getString(R.string.waiting_for_execution)
                    tvStatus.backgroundTintList = ColorStateList.valueOf(
                        tvStatus.context.getColorFromId(R.color.pending_color)
                    )
                }

            }
        }
    }
}
