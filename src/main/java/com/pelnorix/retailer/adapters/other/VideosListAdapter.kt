/*
 * Shows installation videos as list rows, each with a title and a thumbnail, and opens the video
 * link when a row is tapped. A successful API response is unpacked and its list passed to setData.
 * Each row is then bound by reading its item back through getItem by position.
 */
package com.pelnorix.retailer.adapters.other

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.adapters.BaseAdapter
import com.pelnorix.retailer.databinding.RowVideoBinding
import com.pelnorix.retailer.models.other.InstallationVideosData
import com.pelnorix.retailer.network.ApiResponse
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openUrl

class VideosListAdapter(
    context: Context
) : BaseAdapter<InstallationVideosData.Data, RecyclerView.ViewHolder>(
    context = context
) {
    /**
     * Every row uses the same layout, so viewType is ignored. attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_video, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as InstallationVideosData
        setData(data.data)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: RowVideoBinding = RowVideoBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)
            binding.tvTitle.text = item.title
            binding.imageView.loadImage(item.thumbnail)
            // The item is captured when the row is bound, so a tap opens the URL of the item that
            // row last showed.
            binding.root.setOnClickListener {
                binding.root.context.openUrl(item.video_url)
            }
        }
    }
}
