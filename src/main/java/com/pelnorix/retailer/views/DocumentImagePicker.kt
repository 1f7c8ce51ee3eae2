/*
 * Shows a titled image card that, unless it is view-only, opens a cropping image picker on tap and
 * passes the resulting intent to a launcher the host supplies. View-only mode has no flag of its
 * own: it is read from whether the centre layout is gone, so setViewOnly and isViewOnly share that
 * one visibility. The host must call setResultLauncher before any tap, handle the picked image in
 * its own launcher callback, then show it through setImageUri or loadNetworkImage.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.card.MaterialCardView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.findActivity
import com.pelnorix.retailer.utils.gone
import com.pelnorix.retailer.utils.loadImage
import com.pelnorix.retailer.utils.visible
import com.yalantis.ucrop.model.AspectRatio
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

class DocumentImagePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val cardView: MaterialCardView
    private val tvTitle: TextView
    private val centerLayout: LinearLayout
    private var profilePicResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Defaults to a 16:9 crop. Passing null to setAspectRatio makes the tap use an unconstrained
     * crop instead.
     */
    private var aspectRatio: AspectRatio? = AspectRatio(null, 16f, 9f)

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_document_image_picker, this, true)
        imageView = view.findViewById(R.id.imageView)
        cardView = view.findViewById(R.id.cardView)
        tvTitle = view.findViewById(R.id.tvTitle)
        centerLayout = view.findViewById(R.id.centerLayout)
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.DocumentImagePicker, 0, 0)
            setTitle(typedArray.getString(R.styleable.DocumentImagePicker_dip_title))
            setViewOnly(typedArray.getBoolean(R.styleable.DocumentImagePicker_dip_viewOnly, false))
            typedArray.recycle()
        }
        // Checked once, after the attributes are applied. A picker declared view-only in XML gets
        // no click listener, so a later setViewOnly(false) does not make it tappable.
        if (!isViewOnly()) {
            cardView.setOnClickListener {
                // Checked again on each tap, so setViewOnly(true) after construction stops the
                // picker. If no Activity is found from the context, the tap does nothing.
                if (!isViewOnly()) context.findActivity()?.let {
                    if (aspectRatio == null) {
                        // If no launcher has been set, the intent delivered to this callback is
                        // dropped without any error.
                        ImagePicker.with(it)
                            .crop()
                            .provider(ImageProvider.BOTH)
                            .createIntentFromDialog { intent ->
                                profilePicResultLauncher?.launch(intent)
                            }
                    } else
                        ImagePicker.with(it)
                            .crop(aspectRatio!!.aspectRatioX, aspectRatio!!.aspectRatioY)
                            .provider(ImageProvider.BOTH)
                            .createIntentFromDialog { intent ->
                                profilePicResultLauncher?.launch(intent)
                            }

                }
            }
        }

    }

    fun setAspectRatio(aspectRatio: AspectRatio?) {
        this.aspectRatio = aspectRatio
    }

    fun isViewOnly(): Boolean {
        // Derives the mode from visibility alone, so hiding the centre layout any other way also
        // counts as view-only.
        return centerLayout.visibility == View.GONE
    }

    fun setViewOnly(viewOnly: Boolean) {
        if (viewOnly) centerLayout.gone() else centerLayout.visible()
    }

    fun setImageUri(imageUri: Uri?) {
        imageView.setImageURI(imageUri)
    }

    fun loadNetworkImage(url: String?, signature: Any?) {
        imageView.loadImage(url, signature)
    }

    fun setResultLauncher(resultLauncher: ActivityResultLauncher<Intent>) {
        this.profilePicResultLauncher = resultLauncher
    }

    fun setTitle(title: String?) {
        this.tvTitle.text = title
    }
}
