/*
 * Inflates a label row with two optional switch cards into itself, then applies XML attributes for
 * text, start and end icons, switch labels and switch visibility. The main layout and both switch
 * cards get fixed listeners once in init. Each one forwards to a callback field that the public
 * setters can replace at any time. Because the lambdas read those fields when tapped, callbacks
 * set after construction take effect, and a tap with no callback set does nothing.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class DeviceFeatureViewBackup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val tvSwitchOn: TextView
    private val tvSwitchOff: TextView
    private val cvSwitchOn: MaterialCardView
    private val cvSwitchOff: MaterialCardView
    private val llMain: LinearLayout

    private var onSwitchOnClicked: (() -> Unit)? = null
    private var onSwitchOffClicked: (() -> Unit)? = null
    private var onClicked: View.OnClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the layout's children are added to this FrameLayout, so the
        // lookups below search this view's own tree.
        val view = inflater.inflate(R.layout.layout_device_feature_backup, this, true)

        textView = view.findViewById(R.id.textView)
        tvSwitchOn = view.findViewById(R.id.tvSwitchOn)
        tvSwitchOff = view.findViewById(R.id.tvSwitchOff)
        cvSwitchOn = view.findViewById(R.id.cvSwitchOn)
        cvSwitchOff = view.findViewById(R.id.cvSwitchOff)
        llMain = view.findViewById(R.id.llMain)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DeviceFeatureViewBackup, 0, 0)
            setText(typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_text))
            setIcons(
                typedArray.getDrawable(R.styleable.DeviceFeatureViewBackup_dfv_iconStart),
                typedArray.getDrawable(R.styleable.DeviceFeatureViewBackup_dfv_iconEnd)
            )
            val switchOnText = typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_switch_on_text)
            val switchOffText = typedArray.getString(R.styleable.DeviceFeatureViewBackup_dfv_switch_off_text)
            setSwitchOnText(switchOnText)
            setSwitchOffText(switchOffText)
            // Without dfv_show_on_switch, visibility follows the label: dfv_switch_on_text="ON"
            // shows the card, and a missing or whitespace-only label hides it. An explicit boolean
            // overrides this.
            showOnSwitch(
                typedArray.getBoolean(
                    R.styleable.DeviceFeatureViewBackup_dfv_show_on_switch, !switchOnText.isNullOrBlank()
                )
            )
            showOffSwitch(
                typedArray.getBoolean(
                    R.styleable.DeviceFeatureViewBackup_dfv_show_off_switch, !switchOffText.isNullOrBlank()
                )
            )
            // Recycled only after every attribute has been read, because the array must not be
            // read after this.
            typedArray.recycle()
        }

        // Runs even when attrs is null, so views built in code also get the forwarding listeners.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        cvSwitchOn.setOnClickListener { onSwitchOnClicked?.invoke() }
        cvSwitchOff.setOnClickListener { onSwitchOffClicked?.invoke() }
        llMain.setOnClickListener { onClicked?.onClick(it) }
    }

    fun setOnSwitchOnClickListener(callback: () -> Unit) {
        onSwitchOnClicked = callback
    }

    fun setOnSwitchOffClickListener(callback: () -> Unit) {
        onSwitchOffClicked = callback
    }

    /**
     * Stores the listener instead of registering it on this frame, so only taps on the inner main
     * layout reach it. Passing null turns those taps into no-ops.
     */
    override fun setOnClickListener(onClicked: OnClickListener?) {
        this.onClicked = onClicked
    }

    fun showOffSwitch(show: Boolean) {
        if (show) cvSwitchOff.visible() else cvSwitchOff.gone()
    }

    fun showOnSwitch(show: Boolean) {
        if (show) cvSwitchOn.visible() else cvSwitchOn.gone()
    }

    fun setSwitchOffText(text: String?) {
        tvSwitchOff.text = text
    }

    fun setSwitchOnText(text: String?) {
        tvSwitchOn.text = text
    }

    private fun setIcons(
        startIcon: Drawable?,
        endIcon: Drawable?,
    ) {
        // Null top and bottom slots clear any drawables there, and intrinsic bounds keep each icon
        // at its own size.
        textView.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null)
    }


    fun setText(text: String?) {
        textView.text = text
    }
}
