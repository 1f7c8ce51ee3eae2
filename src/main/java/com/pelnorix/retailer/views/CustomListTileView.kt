/*
 * Inflates a list row with an icon, a title, an optional subtitle and a trailing element, which is
 * either an image or a switch. XML attributes configure it once in init through the same setters
 * that callers use at runtime. isToggle picks the trailing element and the vertical padding, and
 * the switch's state and listener are exposed directly.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.materialswitch.MaterialSwitch
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.toPx
import com.pelnorix.retailer.utils.visible

class CustomListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView
    private val ivTrailing: ImageView
    private val subtitle: TextView
    private val mainLayout: LinearLayout
    private val mSwitch: MaterialSwitch

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_list_tile, this, true)
        orientation = VERTICAL

        icon = findViewById(R.id.icon)
        ivTrailing = findViewById(R.id.ivTrailing)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        mainLayout = findViewById(R.id.mainLayout)
        mSwitch = findViewById(R.id.mSwitch)

        // Read attributes
        attrs?.let {
            // Attributes are read only when the view is inflated from XML; a view created in code
            // keeps the layout's defaults until the setters run.
            val a = context.obtainStyledAttributes(it, R.styleable.CustomListTileView, 0, 0)
            // 0 means the attribute is absent, and then the layout's own icon is left in place.
            val iconRes = a.getResourceId(R.styleable.CustomListTileView_iconSrc, 0)
            if (iconRes != 0) {
                icon.setImageResource(iconRes)
            }
            val titleText = a.getString(R.styleable.CustomListTileView_titleText)
            // A missing title clears the text to empty rather than keeping whatever the layout
            // held.
            title.text = titleText ?: ""
            val subtitleText = a.getString(R.styleable.CustomListTileView_subtitleText)
            // Goes through setSubtitle so that a missing or blank subtitle hides the view.
            setSubtitle(subtitleText)
            val isToggle = a.getBoolean(R.styleable.CustomListTileView_isToggle, false)
            // Always applied, so a tile without the attribute gets the trailing image and the
            // taller padding.
            isToggle(isToggle)
            // Must come after every read from the typed array.
            a.recycle()
        }
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setSubtitle(text: String?) {
        // Whitespace-only text also counts as blank, and GONE makes the subtitle take no space.
        if (text.isNullOrBlank()) {
            subtitle.gone()
        } else {
            subtitle.visible()
            subtitle.text = text
        }
    }

    fun isToggle(isToggle: Boolean) {
        // A toggle row uses 10 top and bottom against 15 for a plain row, each passed through
        // toPx, with 20 at both sides in both cases.
        val verticalReduce = context.toPx(10)
        val defaultVertical = context.toPx(15)
        val start = context.toPx(20)

        if (isToggle) {
            mSwitch.visible()
            ivTrailing.gone()
            mainLayout.setPadding(start, verticalReduce, start, verticalReduce)
        } else {
            mSwitch.gone()
            ivTrailing.visible()
            mainLayout.setPadding(start, defaultVertical, start, defaultVertical)
        }
    }

    fun isChecked(isChecked: Boolean) {
        mSwitch.isChecked = isChecked
    }

    /**
     * Returns the switch's state even when the switch is hidden.
     */
    fun isChecked() = mSwitch.isChecked

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener){
        mSwitch.setOnCheckedChangeListener(listener)
    }

    // Click listener for the whole tile
    fun setOnTileClickListener(onClick: () -> Unit) {
        // Uses the view's single click-listener slot, so it replaces any listener set earlier with
        // setOnClickListener.
        this.setOnClickListener { onClick() }
    }
}
