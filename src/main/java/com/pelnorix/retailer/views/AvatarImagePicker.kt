/*
 * Wraps a card-framed image view whose click opens an image picker dialog with square cropping and
 * both providers, and hands the dialog's intent to a launcher the host supplies. The host must
 * call setResultLauncher before clicks do anything. It must also show the outcome itself through
 * setImageUri or loadNetworkImage, because this view never reads the picker result.
 */
package com.pelnorix.retailer.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher

import com.google.android.material.card.MaterialCardView
import com.pelnorix.retailer.R
import com.pelnorix.retailer.utils.findActivity
import com.pelnorix.retailer.utils.loadImage

import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

class AvatarImagePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val main: MaterialCardView
    /**
     * Stays null until setResultLauncher is called, and launch is skipped silently while it is
     * null.
     */
    private var profilePicResultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_avatar_picker, this, true)
        imageView = view.findViewById(R.id.imageView)
        main = view.findViewById(R.id.main)

        main.setOnClickListener {
            // If the context does not resolve to an activity, the click does nothing.
            val activity = context.findActivity()
            if (activity != null) {
                ImagePicker.with(activity)
                    .cropSquare()
                    .provider(ImageProvider.BOTH)
                    .createIntentFromDialog { intent ->
                        profilePicResultLauncher?.launch(intent)
                    }
            }
        }
    }

    fun setImageUri(uri: Uri?) {
        imageView.setImageURI(uri)
    }

    fun loadNetworkImage(url: String?, signature: Any?) {
        // The signature is passed to loadImage unchanged.
        imageView.loadImage(url, signature)
    }

    fun setResultLauncher(resultLauncher: ActivityResultLauncher<Intent>) {
        profilePicResultLauncher = resultLauncher
    }

}
