/*
 * Shows a card row with text, optional start and end icons, and a switch that never keeps a state
 * the user gives it. A user flip is forwarded to the callback and then reverted on a posted step,
 * so the host commits a state through isChecked. Card clicks go to the listener stored by the
 * overridden setOnClickListener, and setEnabled dims only the inner layout.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class DeviceFeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val mSwitch: MaterialSwitch
    private val llMain: LinearLayout
    private val ivStart: ImageView
    private val ivEnd: ImageView
    private val rootCardView: MaterialCardView
    /**
     * Kept in a field so that isChecked can detach it and then reattach this same instance.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var onCheckedChange: ((Boolean, MaterialSwitch) -> Unit)? = null
    private var onClicked: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_device_feature, this, true)
        textView = view.findViewById(R.id.textView)
        mSwitch = view.findViewById(R.id.mSwitch)
        llMain = view.findViewById(R.id.llMain)
        ivStart = view.findViewById(R.id.ivStart)
        ivEnd = view.findViewById(R.id.ivEnd)
        rootCardView = view.findViewById(R.id.rootCardView)


        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DeviceFeatureView, 0, 0).apply {
                setText(getString(R.styleable.DeviceFeatureView_fv_text))
                setIcons(
                    getDrawable(R.styleable.DeviceFeatureView_fv_iconStart),
                    getDrawable(R.styleable.DeviceFeatureView_fv_iconEnd)
                )
                // Defaults to true, so the switch is shown and the plain text view is hidden
                // unless the attribute is false.
                showSwitch(getBoolean(R.styleable.DeviceFeatureView_fv_showSwitch, true))
            }.recycle()
        }


        // Example: the user flips off to on, the callback receives true, and the posted step then
        // calls isChecked(false), which puts the switch back to off without firing this listener
        // again.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            // Forward the checked change event to the external listener (if any)
            onCheckedChange?.invoke(isChecked, mSwitch)

            // Force the switch back to its previous state (prevents auto-toggle)
            mSwitch.post {
                // Runs after the callback returns, so a synchronous isChecked(true) made inside
                // the callback is undone here; a commit has to happen after this post runs.
                isChecked(!isChecked)
            }
        }

        mSwitch.setOnCheckedChangeListener(checkedChangeListener)

        // Only the card forwards clicks, because the overridden setOnClickListener never registers
        // anything on this FrameLayout itself.
        rootCardView.setOnClickListener {
            onClicked?.onClick(it)
        }
    }

    /**
     * Super is not called and the switch is not touched here; isEnabled reads llMain's flag
     * instead.
     */
    override fun setEnabled(enabled: Boolean) {
        llMain.isEnabled = enabled
        rootCardView.isEnabled = enabled

        if (enabled) {
            llMain.alpha = 1f
        } else {
            llMain.alpha = 0.5f
        }
    }

    override fun isEnabled() = llMain.isEnabled

    fun setOnCheckedChangeListener(callback: (Boolean, MaterialSwitch) -> Unit) {
        onCheckedChange = callback
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Only stores the listener, and the card's click handler calls it.
        this.onClicked = l
    }

    fun isChecked(isChecked: Boolean) {
        // Bypass listener when changing state programmatically
        mSwitch.setOnCheckedChangeListener(null)
        // While the listener is detached, this change is neither forwarded nor reverted.
        mSwitch.isChecked = isChecked
        mSwitch.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun showSwitch(show: Boolean) {
        if (show) {
            mSwitch.visible()
            // With the switch shown, the text appears on the switch itself, because setText fills
            // both views.
            textView.gone()

        } else {
            mSwitch.gone()
            textView.visible()
        }
    }

    /**
     * Private, so icons can only come from the XML attributes; a null drawable hides its image
     * view.
     */
    private fun setIcons(iconStart: Drawable?, iconEnd: Drawable?) {
        ivStart.visibility = if (iconStart != null) VISIBLE else GONE
        ivEnd.visibility = if (iconEnd != null) VISIBLE else GONE

        ivStart.setImageDrawable(iconStart)
        ivEnd.setImageDrawable(iconEnd)
    }

    fun setText(text: String?) {
        textView.text = text
        mSwitch.text = text
    }

}
