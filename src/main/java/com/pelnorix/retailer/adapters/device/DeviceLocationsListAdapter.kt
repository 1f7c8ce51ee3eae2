/*
 * Lists recorded device locations, each row showing a place name, latitude and longitude filled
 * into string templates, the recorded time and a button that opens the location's map link.
 * onSuccessfulResponseFromApi casts the response data to DeviceLocationsData and passes its list
 * to setData, and each MainViewHolder then reads its row through getItem.
 */
package com.pelnorix.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowDeviceLocationBinding
import com.pelnorix.retailer.models.device.DeviceLocation
import com.pelnorix.retailer.models.device.DeviceLocationsData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.openUrl

class DeviceLocationsListAdapter(
    private val context: Context
) : BaseAdapter<DeviceLocation, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(inflater.inflate(R.layout.row_device_location, parent, false))
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder)
            holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val deviceLocationsData = response.data as DeviceLocationsData
        setData(deviceLocationsData.data)
    }

    inner class MainViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowDeviceLocationBinding.bind(itemView)

        fun bindData(position : Int){
            val data = getItem(position)
            binding.apply {
                tvName.text = data.location_name
                // Coordinates are turned to text with toString before going into the templates, so
                // no rounding or locale formatting is applied here.
                tvLatitude.text = context.getString(
                    R.string.latitude_template,
                    data.latitude.toString()
                )
                tvLongitude.text = context.getString(
                    R.string.longitude_template,
                    data.longitude.toString()
                )
                tvDate.text = data.recorded_time
                // Set anew on each bind so that a recycled row's button opens the map link of the
                // location now shown, through the adapter's context.
                btnViewInMaps.setOnClickListener {
                    context.openUrl(data.map_link)
                }
            }
        }
    }
}
