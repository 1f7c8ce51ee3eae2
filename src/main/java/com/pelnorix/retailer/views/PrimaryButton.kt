package com.pelnorix.retailer.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.pelnorix.retailer.R

/**
 * Reusable button with customizable colors
 *
 * Features:
 * - Custom text and icon colors
 * - Icon support with gravity control
 * - Background color customization
 * - XML attribute support
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Clicks go to the inner MaterialButton, not this FrameLayout, so they are forwarded through
     * this callback.
     */
    private val button: MaterialButton
    private var onClicked: (() -> Unit)? = null
    init {


        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // returned view is this container.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_primary_button, this, true)
        button = view.findViewById(R.id.mButton)

        // Parse XML attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton, 0, 0)

            // Button properties
            setText(typedArray.getString(R.styleable.PrimaryButton_android_text))
            setIcon(typedArray.getDrawable(R.styleable.PrimaryButton_icon))
            // Without an iconGravity attribute, the icon sits at the start of the text.
            setIconGravity(typedArray.getInt(R.styleable.PrimaryButton_iconGravity, MaterialButton.ICON_GRAVITY_TEXT_START))

            // Colors (-1 means "not set")
            setBackgroundColor(typedArray.getColor(R.styleable.PrimaryButton_pb_backgroundColor, Color.WHITE))
            // Color.WHITE's int value is 0xFFFFFFFF, which is -1, so this default equals the "not
            // set" marker and leaves the button's own color in place. The same holds for white
            // given explicitly in XML.
            setTextColor(typedArray.getColor(R.styleable.PrimaryButton_pb_textColor, Color.WHITE))
            setIconTint(typedArray.getColor(R.styleable.PrimaryButton_pb_iconTint, Color.WHITE))

            setEnabled(typedArray.getBoolean(R.styleable.PrimaryButton_pb_enabled, true))

            // Recycling returns the TypedArray to its pool, so no attribute reads may follow this
            // line.
            typedArray.recycle()
        }

        button.setOnClickListener {
           // When no listener has been set, a tap does nothing.
           onClicked?.invoke()
        }
    }

    /**
     * Sets the button text
     */
    fun setText(text: String?) {
        button.text = text
    }

    /**
     * Only the inner button changes state; the FrameLayout's own enabled flag is left untouched.
     */
    override fun setEnabled(isEnable: Boolean) {
        button.isEnabled = isEnable
    }

    /**
     * Sets the button icon
     */
    private fun setIcon(drawable: Drawable?) {
        button.icon = drawable
    }

    /**
     * Sets the icon gravity (start, end, text start, text end)
     */
    private fun setIconGravity(gravity: Int) {
        button.iconGravity = gravity
    }

    /**
     * Sets the background color
     */
    override fun setBackgroundColor(color: Int) {
        // -1 is the "not set" marker, so the inner button keeps its current background.
        if(color != -1){
            button.setBackgroundColor(color)
        }
    }

    /**
     * Sets the text color
     */
    fun setTextColor(color: Int) {
        if(color != -1) {
            button.setTextColor(color)
        }
    }

    /**
     * Sets the icon tint color
     */
    fun setIconTint(color: Int) {
        if(color != -1) {
            // A single-color state list applies the same tint in every state, including disabled.
            button.iconTint = ColorStateList.valueOf(color)
        }
    }



    /**
     * Sets click listener
     */
    fun setOnClickListener(listener: () -> Unit) {
        // This replaces any earlier listener; only one is kept.
        this.onClicked = listener

    }

}
