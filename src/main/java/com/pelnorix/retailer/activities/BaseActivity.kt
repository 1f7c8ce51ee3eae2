/*
 * Shared base for the app's screens. It turns on edge-to-edge drawing when created and offers
 * inset padding for a layout whose root has the id main. Each activity keeps at most one loading
 * dialog, created on first use, which subclasses show and close around their work. onDestroy
 * closes that dialog so it is not left showing after the screen goes away.
 */
package com.pelnorix.retailer.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pelnorix.retailer.R
import com.pelnorix.retailer.dialogs.DlgLoading
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    private var dlgLoading: DlgLoading? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing, so it is not left attached to a destroyed
        // activity.
        closeLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    /**
     * Pads the main view so its content stays clear of the system bars
     * and of left/right display cutouts.
     */
    fun applyPaddingForSystemViews() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.displayCutout

            v.setPadding(
                systemBars.left + (displayCutout?.safeInsetLeft ?: 0),
                systemBars.top,
                systemBars.right + (displayCutout?.safeInsetRight ?: 0),
                systemBars.bottom
            )
            // Returning CONSUMED stops these insets from reaching child views, so the children do
            // not add the same padding again.
            WindowInsetsCompat.CONSUMED
        }
    }

    fun showLoadingDialog() {
        // The dialog is created once and then reused, so repeated calls never stack several
        // dialogs.
        if (dlgLoading == null) dlgLoading = DlgLoading(this)
        if (!dlgLoading!!.isShowing)
            dlgLoading?.show()
    }

    fun closeLoadingDialog() {
        dlgLoading?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }
}
