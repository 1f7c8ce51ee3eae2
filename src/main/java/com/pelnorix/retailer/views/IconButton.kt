/*
 * Inflates an icon, a title and an optional subtitle into itself and fills them only from XML
 * attributes, because the content setters are private. Taps on the inner card layout call one
 * callback, set through the lambda overload of setOnClickListener.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.visible

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val subtitleView: TextView
    private val imageView: ImageView
    private val cardView: LinearLayout

    private var onClicked: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_icon_button, this, true)

        textView = view.findViewById(R.id.textView)
        subtitleView = view.findViewById(R.id.subtitleView)
        imageView = view.findViewById(R.id.imageView)
        cardView = view.findViewById(R.id.cardView)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.IconButton, 0, 0)

            setText(typedArray.getString(R.styleable.IconButton_android_text))
            setSubtitle(typedArray.getString(R.styleable.IconButton_android_subtitle))
            setIcon(typedArray.getDrawable(R.styleable.IconButton_ib_icon))

            typedArray.recycle()
        }

        // Delegate click events
        cardView.setOnClickListener {
            // Reads the callback at tap time, so one set after inflation applies. With none set,
            // the tap does nothing.
            onClicked?.invoke()
        }
    }

    /**
     * This is an overload taking a lambda, not an override of View.setOnClickListener. A listener
     * passed through the View method attaches to this outer frame instead.
     */
    fun setOnClickListener(onClicked: (() -> Unit)) {
        this.onClicked = onClicked
    }

    private fun setText(text: String?) {
        // Each run of line breaks, together with the whitespace around it, becomes one space:
        // "Top\n  Up" becomes "Top Up".
        textView.text = text?.replace(Regex("\\s*[\r\n]+\\s*"), " ") // Clean up
    }

    private fun setSubtitle(subtitle: String?) {
        // Null or whitespace-only subtitles hide the view, so no empty line takes up space.
        if (subtitle.isNullOrBlank()) {
            subtitleView.gone()
        } else {
            subtitleView.visible()
            subtitleView.text = subtitle
        }
    }

    private fun setIcon(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
