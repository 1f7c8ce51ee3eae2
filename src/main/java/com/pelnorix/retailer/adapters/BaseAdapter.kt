package com.pelnorix.retailer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorix.retailer.databinding.ItemErrorBinding
import com.pelnorix.retailer.databinding.ItemLoadingBinding
import com.pelnorix.retailer.databinding.ItemNoDataBinding
import com.pelnorix.retailer.network.ApiResponse

/**
 * List adapter fed by ApiResponse values: while loading, on error and for an empty list it shows
 * one state row (item_loading, item_error with a retry button, item_no_data); otherwise the rows
 * of the subclass.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    private val noDataMsg: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items = mutableListOf<T>()
    /**
     * Starts in the loading state, so one loading row shows before any response or data arrives.
     */
    private var state = STATE_LOADING
    private var errorMsg = ""
    private var tryAgainClickListener: (() -> Unit)? = null

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun bindItemViewHolder(holder: VH, position: Int)
    /**
     * Success does not change the row state. The rows stay as they were until the subclass calls
     * setData.
     */
    abstract fun onSuccessfulResponseFromApi(response: ApiResponse<*>)

    fun getItem(position: Int): T = items[position]

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        // An empty list shows the single no-data row, not zero rows.
        setState(if (items.isEmpty()) STATE_NO_DATA else STATE_DATA)
    }

    fun setTryAgainClickListener(listener: () -> Unit) {
        tryAgainClickListener = listener
    }

    fun handleApiResponse(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Loading -> setState(STATE_LOADING)
            is ApiResponse.Error -> {
                // The message is stored before the state changes, so the rebound error row shows
                // it.
                errorMsg = response.errorMessage
                setState(STATE_ERROR)
            }
            is ApiResponse.Success -> onSuccessfulResponseFromApi(response)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setState(newState: Int) {
        state = newState
        // The whole list is redrawn because both the row count and the view type can change, for
        // example from one loading row to 20 item rows.
        notifyDataSetChanged()
    }

    /**
     * Outside STATE_DATA there is exactly one row, whatever items holds.
     */
    override fun getItemCount() = if (state == STATE_DATA) items.size else 1

    // The state doubles as the view type; item rows are type 0 (STATE_DATA).
    override fun getItemViewType(position: Int) = state

    /**
     * Any view type other than the three negative states goes to the subclass. Here that type is
     * always 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            STATE_LOADING -> StateViewHolder(ItemLoadingBinding.inflate(inflater, parent, false).root)
            STATE_ERROR -> StateViewHolder(ItemErrorBinding.inflate(inflater, parent, false).root)
            STATE_NO_DATA -> StateViewHolder(ItemNoDataBinding.inflate(inflater, parent, false).root)
            else -> onCreateItemViewHolder(parent, viewType)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (state) {
            // In STATE_DATA every holder comes from onCreateItemViewHolder, so the cast to VH
            // holds.
            STATE_DATA -> bindItemViewHolder(holder as VH, position)
            // The retry listener is set on every bind and invokes whatever listener is current
            // when tapped, so it can be replaced after binding.
            STATE_ERROR -> ItemErrorBinding.bind(holder.itemView).apply {
                tvError.text = errorMsg
                btnTryAgain.setOnClickListener { tryAgainClickListener?.invoke() }
            }
            // Without noDataMsg the layout's own text stays.
            STATE_NO_DATA -> if (noDataMsg != null)
                ItemNoDataBinding.bind(holder.itemView).tvNoDataFound.text = noDataMsg
        }
    }

    private class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val STATE_DATA = 0
        private const val STATE_LOADING = -1
        private const val STATE_ERROR = -2
        private const val STATE_NO_DATA = -3
    }
}
