/*
 * Shrinks and fades each page by its distance from the centre, so side pages look smaller and
 * dimmer.
 */
package com.pelnorix.retailer.viewpager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class CarouselPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Position 0 gives scale 1.0 and alpha 1.0; position ±1 gives 0.85 and 0.5.
        val scale = 0.85f + (1 - abs(position)) * 0.15f
        page.scaleY = scale
        page.scaleX = scale

        val alpha = 0.5f + (1 - abs(position)) * 0.5f
        page.alpha = alpha
    }
}
