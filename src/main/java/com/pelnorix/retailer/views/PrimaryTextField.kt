/*
 * A compound text field that inflates a layout into itself and passes its settings to an inner
 * TextInputLayout and TextInputEditText. XML attributes are read once in init and go through the
 * same public setters that callers use later. Marking the field required puts a tinted asterisk in
 * the end icon slot. Clearing it restores the end icon mode read from XML, so that mode must be
 * stored before setRequired runs. Read-only mode makes the edit text a click target that calls the
 * stored callback, which is looked up at click time, so setOnClickListener works before or after
 * setReadOnly.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.getColorFromId

class PrimaryTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textInputLayout: TextInputLayout
    val editText: TextInputEditText
    private var onClicked: (() -> Unit)? = null

    /**
     * Keeps the end icon mode from XML so setRequired(false) can restore it after the asterisk is
     * removed.
     */
    private var endIconMode: Int = 0

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_primary_text_field, this, true)

        textInputLayout = view.findViewById(R.id.customTextInputLayout)
        editText = view.findViewById(R.id.editText)

        // Without attributes, the inflated layout's own defaults stay in place.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.PrimaryTextField,
                0,
                0
            )
            setHint(typedArray.getString(R.styleable.PrimaryTextField_android_hint))
            setInputType(typedArray.getInt(R.styleable.PrimaryTextField_android_inputType, InputType.TYPE_CLASS_TEXT))
            setStartIconDrawable(typedArray.getDrawable(R.styleable.PrimaryTextField_startIconDrawable))
            setReadOnly(typedArray.getBoolean(R.styleable.PrimaryTextField_ptf_readOnly, false))
            setLines(typedArray.getInt(R.styleable.PrimaryTextField_ptf_lines, 1))
            setMaxLength(typedArray.getInt(R.styleable.PrimaryTextField_ptf_maxLength, -1))
            setImeOptions(typedArray.getInt(R.styleable.PrimaryTextField_android_imeOptions, EditorInfo.IME_ACTION_NEXT))
            setEnabled(typedArray.getBoolean(R.styleable.PrimaryTextField_ptf_enabled, true))
            // Read before setRequired below, so the non-required branch restores the XML value
            // rather than 0.
            endIconMode = typedArray.getInt(R.styleable.PrimaryTextField_endIconMode, 0)
            setRequired(typedArray.getBoolean(R.styleable.PrimaryTextField_ptf_required, false))
            typedArray.recycle()
        }
    }

    fun setRequired(isRequired: Boolean) {
        if (isRequired) {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            textInputLayout.setEndIconDrawable(R.drawable.outline_asterisk_24)
            textInputLayout.setEndIconTintList(
                ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))
            )
        } else {
            // The drawable is cleared before the mode is restored, so the custom asterisk does not
            // stay under a built-in mode.
            textInputLayout.setEndIconDrawable(null)
            textInputLayout.endIconMode = endIconMode
        }
    }

    fun setEndIconMode(mode: Int) {
        textInputLayout.endIconMode = mode
    }

    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    fun setImeOptions(option: Int) {
        editText.imeOptions = option
    }

    fun setOnClickListener(onClicked: () -> Unit) {
        this.onClicked = onClicked
    }

    /**
     * The length filter is added to the existing filters, so any earlier ones remain. A negative
     * value, such as the XML default of -1, adds nothing and leaves the length unbounded.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength >= 0) {
            editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
        }
    }

    fun setLines(lines: Int) {
        editText.setLines(lines)
    }

    fun setReadOnly(value: Boolean) {
        if (value) {
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            editText.isLongClickable = false
            // The callback is read when the click happens, so a null callback makes a click do
            // nothing.
            editText.setOnClickListener {
                onClicked?.let {
                    it()
                }
            }
        } else {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.isLongClickable = true
            editText.setOnClickListener(null)
        }
    }

    private fun setStartIconDrawable(drawable: Drawable?) {
        textInputLayout.startIconDrawable = drawable
    }

    fun setHint(text: String?) {
        textInputLayout.hint = text
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun getText(defaultValue: String = ""): String {
        // Leading and trailing spaces are trimmed, so "  abc " gives "abc". Blank text such as "
        // " or a null editable returns defaultValue.
        return editText.text?.toString()?.trim()?.ifEmpty { defaultValue } ?: defaultValue
    }

    fun setText(value: String?) {
        editText.setText(value)
    }

    /**
     * Focus requests go to the inner edit text, so focusing this view puts the cursor in the
     * field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return editText.requestFocus(direction, previouslyFocusedRect)
    }
}
