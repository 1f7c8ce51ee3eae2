package com.pelnorix.retailer.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.pelnorix.retailer.databinding.DlgLoadingBinding

/**
 * Blocking progress dialog shown by BaseActivity while a request runs; it cannot be cancelled
 * by the user.
 */
class DlgLoading(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DlgLoadingBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
