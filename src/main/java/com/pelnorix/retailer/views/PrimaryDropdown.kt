package com.pelnorix.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.pelnorix.retailer.R

/**
 * A reusable custom dropdown component that extends FrameLayout.
 * Based on Material Design's AutoCompleteTextView with enhanced customization.
 *
 * Features:
 * - Customizable hint text
 * - Custom input type
 * - Start icon support
 * - Manual input toggle
 * - Simple and custom item support
 * - Built-in event handling
 */
class PrimaryDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textInputLayout: TextInputLayout
    val autoCompleteTxtView: AutoCompleteTextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_primary_dropdown, this, true)
        
        textInputLayout = view.findViewById(R.id.customTextInputLayout)
        autoCompleteTxtView = view.findViewById(R.id.autoCompleteTxtView)

        // Parse XML attributes
        attrs?.let {
            // Attributes are read only when the view is inflated from XML. With code construction,
            // the layout defaults stay in place.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrimaryDropdown, 0, 0)

            // Basic properties
            setHint(typedArray.getString(R.styleable.PrimaryDropdown_android_hint))
            setInputType(typedArray.getInt(R.styleable.PrimaryDropdown_android_inputType, InputType.TYPE_CLASS_TEXT))
            setStartIconDrawable(typedArray.getDrawable(R.styleable.PrimaryDropdown_startIconDrawable))
            // Manual input defaults to off, which makes the field selection-only.
            setAllowManualInput(typedArray.getBoolean(R.styleable.PrimaryDropdown_pd_allowManualInput, false))

            // Get simple items from XML
            val itemsArray = typedArray.getTextArray(R.styleable.PrimaryDropdown_simpleItems)
            if (itemsArray != null) {
                // XML text arrays may hold styled CharSequences; toString keeps only the plain
                // text.
                setSimpleItems(itemsArray.map { it.toString() }.toTypedArray())
            }

            typedArray.recycle()
        }

    }

    /**
     * Check if manual input is allowed
     */
    fun isManualInputAllowed(): Boolean = autoCompleteTxtView.isFocusable && autoCompleteTxtView.isLongClickable

    /**
     * Control whether users can manually input text or only select from dropdown
     * @param allow true to allow manual input, false for selection only
     */
    fun setAllowManualInput(allow: Boolean) {
        if (allow) {
            autoCompleteTxtView.isFocusable = true
            autoCompleteTxtView.isLongClickable = true
        } else {
            autoCompleteTxtView.isFocusable = false
            autoCompleteTxtView.isLongClickable = false
        }
    }

    /**
     * Set simple string array items
     */
    fun setSimpleItems(items: Array<String>) {
        // This does nothing if the layout's edit text is not a MaterialAutoCompleteTextView.
        val autoCompleteView = textInputLayout.editText as? MaterialAutoCompleteTextView
        autoCompleteView?.setSimpleItems(items)
    }

    /**
     * Set custom object list with toString display logic
     */
    fun <T> setCustomItems(
        items: List<T>,
        itemToString: (T) -> String,
        onItemSelected: ((T) -> Unit)? = null
    ): AutoCompleteHandler<T> {
        // Snapshot used as the unfiltered source for filtering and selection
        val originalItems = items.toList()
        // Each row's text comes from itemToString, not from T.toString. The adapter filters its own
        // copy, so the caller's list is never cleared or refilled.
        val adapter = object : ArrayAdapter<T>(context, com.google.android.material.R.layout.m3_auto_complete_simple_item, originalItems.toMutableList()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.text = itemToString(getItem(position)!!)
                return view
            }

            override fun getFilter(): Filter {
                return object : Filter() {
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        val results = FilterResults()

                        // Filtering is read again on each pass, so a later setAllowManualInput
                        // call changes how typed text is matched.
                        if (isManualInputAllowed()){
                            val filteredList = if (constraint.isNullOrBlank()) {
                                originalItems
                            } else {
                                // Matching is a case-insensitive substring test. For example,
                                // "ban" matches "Urban" and "Banana".
                                originalItems.filter {
                                    itemToString(it).contains(constraint, ignoreCase = true)
                                }
                            }

                            results.values = filteredList
                            results.count = filteredList.size
                        }else{
                            // In selection-only mode the constraint is ignored and the whole list
                            // is always offered.
                            results.values = originalItems
                            results.count = originalItems.size
                        }

                        return results
                    }

                    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                        // The adapter's contents are replaced on each pass. originalItems keeps
                        // the full set, so a later, wider constraint can bring items back.
                        clear()
                        @Suppress("UNCHECKED_CAST")
                        addAll(results?.values as List<T>)
                        notifyDataSetChanged()
                    }

                    /**
                     * This controls the text written into the field when a row is chosen, so it
                     * matches the displayed row text.
                     */
                    override fun convertResultToString(resultValue: Any?): CharSequence {
                        @Suppress("UNCHECKED_CAST")
                        return itemToString(resultValue as T)
                    }
                }
            }
        }

        autoCompleteTxtView.setAdapter(adapter)

        // Position refers to the adapter's current, possibly filtered, contents, not to the
        // original list.
        autoCompleteTxtView.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { selectedItem ->
                adapter.filter.filter(itemToString(selectedItem))
                // The callback runs after the list has been narrowed to entries matching the
                // selected text.
                onItemSelected?.invoke(selectedItem)
            }
        }

        // The handler works on the snapshot, so index-based selection uses positions in the full
        // list, not in the filtered one.
        return AutoCompleteHandler(autoCompleteTxtView, originalItems, itemToString, onItemSelected)
    }

    /**
     * Set the start icon drawable
     */
    private fun setStartIconDrawable(drawable: Drawable?) {
        textInputLayout.startIconDrawable = drawable
    }

    /**
     * Set the hint text
     */
    fun setHint(hint: String?) {
       textInputLayout.hint = hint
    }

    /**
     * Set the input type (text, number, etc.)
     */
    private fun setInputType(inputType: Int) {
        autoCompleteTxtView.inputType = inputType
    }

    /**
     * Returns the text contained in the AutoCompleteTextView as a String, or an empty string if there is none.
     */
    fun getText(): String = autoCompleteTxtView.text?.toString() ?: ""

    /**
     * Sets the text in the AutoCompleteTextView.
     */
    fun setText(text: String?, filter: Boolean = false) {
        // Null is ignored, so the current text stays. Use an empty string to clear the field.
        text ?: return
        // With filter false, the text is set without triggering filtering or opening the dropdown.
        autoCompleteTxtView.setText(text, filter)
    }

    override fun setEnabled(enabled: Boolean) {
        autoCompleteTxtView.isEnabled = enabled
        // Both views are updated, so the inner field and this container report the same state.
        super.setEnabled(enabled)
    }

    /**
     * Helper class to handle custom object items and selection logic
     */
    class AutoCompleteHandler<T>(
        private val autoCompleteTextView: AutoCompleteTextView,
        private val items: List<T>,
        private val itemToString: (T) -> String,
        private val onItemSelected: ((T) -> Unit)?
    ) {
        /**
         * Select an item programmatically
         */
        fun selectItemByIndex(index: Int) {
            // An out-of-range index is ignored, and no callback fires.
            if (index in items.indices) {
                val item = items[index]
                autoCompleteTextView.setText(itemToString(item), false)
                onItemSelected?.invoke(item)
            }
        }

        fun selectItemByText(text: String) {
            // Only the first case-insensitive match is selected. If several items map to the same
            // text, the later ones can't be reached this way.
            val item = items.firstOrNull { itemToString(it).equals(text, ignoreCase = true) }
            item?.let {
                autoCompleteTextView.setText(itemToString(it), false)
                onItemSelected?.invoke(it)
            }
        }

        /**
         * Select an item programmatically
         */
        fun selectItem(item: T?) {
            // Passing null changes nothing; use clearSelection to empty the field.
            item?.let {
                autoCompleteTextView.setText(itemToString(it), false)
                onItemSelected?.invoke(it)
            }
        }

        /**
         * Get selected item
         */
        fun getSelectedItem(): T? {
            val text = autoCompleteTextView.text.toString()
            // The selection is derived from the visible text. Typed text that matches no item
            // gives null.
            return items.find { itemToString(it).equals(text, ignoreCase = true) }
        }

        /**
         * Clear selection
         */
        fun clearSelection() {
            // Only the text is cleared; onItemSelected is not called.
            autoCompleteTextView.setText("", false)
        }
    }

}
