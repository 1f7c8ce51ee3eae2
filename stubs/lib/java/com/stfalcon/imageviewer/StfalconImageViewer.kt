/*
 * Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), which is not served by the Maven
 * repository of this build. Written from the app's own calls only (utils/Extensions.kt
 * openImageViewer): it shows the images full screen in a plain dialog, one page per image;
 * a tap or Back closes it. There is no zoom and no shared-element transition.
 */
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object StfalconImageViewer {

    class Builder<T>(
        private val context: Context,
        private val images: Array<T>,
        private val imageLoader: (ImageView, T) -> Unit
    ) {
        private var hiddenStatusBar = true

        /** Accepted for the caller's sake; this stand-in opens without a transition. */
        fun withTransitionFrom(imageView: ImageView?) = this

        fun withHiddenStatusBar(value: Boolean) = apply { hiddenStatusBar = value }

        /**
         * This show() returns nothing, whereas the library's show() returns the viewer instance.
         */
        fun show() {
            val dialog = Dialog(
                context,
                if (hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
                else android.R.style.Theme_Black_NoTitleBar
            )
            dialog.setContentView(ViewPager2(context).apply {
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = images.size

                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            setOnClickListener { dialog.dismiss() }
                        }) {}

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                        imageLoader(holder.itemView as ImageView, images[position])
                }
            })
            dialog.show()
        }
    }
}
