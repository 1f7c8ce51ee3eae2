/*
 * Inflates a card with an icon, a title and a value into itself and applies XML attributes for the
 * text, icon, card background, text colour and icon tint. Every colour attribute is read with -1
 * as its missing value, and every colour setter skips -1, so an absent attribute keeps the
 * layout's own colour. One ic_textColor value sets both the title and the value.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.pelnorix.retailer.R

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvValue: TextView
    private val cardView: MaterialCardView
    private val ivIcon: ImageView

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_info_card, this, true)

        tvTitle = view.findViewById(R.id.tvTitle)
        tvValue = view.findViewById(R.id.tvValue)
        cardView = view.findViewById(R.id.cardView)
        ivIcon = view.findViewById(R.id.ivIcon)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.InfoCardView, 0, 0)
            setTitle(typedArray.getString(R.styleable.InfoCardView_ic_title))
            setValue(typedArray.getString(R.styleable.InfoCardView_ic_value))
            setIcon(typedArray.getDrawable(R.styleable.InfoCardView_ic_icon))
            // Calls the overridden setBackgroundColor, so the colour lands on the inner card
            // rather than this frame.
            setBackgroundColor(typedArray.getColor(R.styleable.InfoCardView_backgroundColor, -1))
            val textColor = typedArray.getColor(R.styleable.InfoCardView_ic_textColor, -1)
            val iconColor = typedArray.getColor(R.styleable.InfoCardView_ic_iconColor, -1)
            setTitleColor(textColor)
            setValueColor(textColor)
            setIconColor(iconColor)
            typedArray.recycle()
        }
    }

    private fun setIcon(drawable: Drawable?) {
        ivIcon.setImageDrawable(drawable)
    }

    /**
     * Like the other colour setters, -1 (no ic_iconColor) leaves the icon's own tint.
     */
    private fun setIconColor(iconColor: Int) {
        if (iconColor != -1)
            ivIcon.imageTintList = ColorStateList.valueOf(iconColor)
    }

    /**
     * Each call registers a new listener on the inner card, replacing the previous one. Taps on
     * the frame outside the card are not routed here.
     */
    fun setOnClickListener(onClicked: (() -> Unit)) {
        cardView.setOnClickListener {
            onClicked.invoke()
        }
    }

    /**
     * Overrides the View method, so callers setting a background colour on this view tint the card
     * instead. The frame's own background is left unchanged.
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        if (backgroundColor != -1)
            cardView.setCardBackgroundColor(backgroundColor)
    }

    fun setTitleColor(color: Int) {
        if (color != -1)
            tvTitle.setTextColor(color)
    }

    fun setValueColor(color: Int) {
        if (color != -1)
            tvValue.setTextColor(color)
    }

    fun setTitle(text: String?) {
        tvTitle.text = text
    }

    fun setValue(text: String?) {
        tvValue.text = text
    }
}
