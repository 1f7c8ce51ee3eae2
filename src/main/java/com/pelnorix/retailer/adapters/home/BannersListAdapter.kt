/*
 * Shows a list of banner images: each row loads its image from the banner and, when the banner has
 * an action url, opens that url on tap. setData replaces the whole list and redraws every row, and
 * each bind reads the banner at its position from that list.
 */
package com.pelnorix.retailer.adapters.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.databinding.RowSliderImageBinding
import com.pelnorix.retailer.models.home.Banner
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.openUrl

class BannersListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by setData, which copies the caller's elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val dataList: ArrayList<Banner> = ArrayList()
    private val inflater = LayoutInflater.from(context)

    /**
     * Clears before adding, so an empty list leaves no rows. No diff is computed, so
     * notifyDataSetChanged rebinds every visible row.
     */
    fun setData(dataList: List<Banner>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(inflater.inflate(R.layout.row_slider_image, parent, false))
    }

    private fun getItem(position: Int) = dataList[position]

    override fun getItemCount() = dataList.size

    /**
     * onCreateViewHolder only ever creates ImageViewHolder, so this is the only kind that gets
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> holder.bindData(position)
        }
    }

    private inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowSliderImageBinding.bind(itemView)

        fun bindData(position: Int) {

            // The position comes from onBindViewHolder and must lie within dataList, or the index
            // lookup throws.
            val item = getItem(position)

            binding.imageView.loadImage(
                item.image
            )

            // Only banners with a non-null action_url get a click handler here, and a tap opens
            // that url; a recycled row's earlier handler is removed for a banner without one.
            item.action_url?.let {url ->
                this.itemView.setOnClickListener {
                    context.openUrl(url)
                }
            } ?: this.itemView.setOnClickListener(null)
        }

    }

}
