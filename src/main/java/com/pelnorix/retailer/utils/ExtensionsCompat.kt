package com.pelnorix.retailer.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelnorix.retailer.view_models.AuthViewModel

// Receiver-first forms of the extensions in Extensions.kt, for the callers that pass the receiver
// as the first argument (e.g. showToast(this, msg), gone(view)). Each one only forwards.

fun showToast(context: Context, text: String) = context.showToast(text)
fun showErrorToast(context: Context) = context.showErrorToast()
fun getColorFromId(context: Context, id: Int): Int = context.getColorFromId(id)
fun gone(view: View) = view.gone()
fun visible(view: View) = view.visible()
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)
fun formatMillisToDate(millis: Long): String = millis.formatMillisToDate()
fun deviceId(context: Context): String = context.deviceId()
fun isNumeric(s: String): Boolean = s.isNumeric()
fun isDouble(s: String): Boolean = s.isDouble()
fun isNotNumeric(s: String): Boolean = s.isNotNumeric()
fun naIfEmpty(s: String?): String? = s.naIfEmpty()
fun openWhatsApp(context: Context, phoneNumber: String) = context.openWhatsApp(phoneNumber)
fun openUrl(context: Context, url: String) = context.openUrl(url)
fun openDialer(context: Context, number: String) = context.openDialer(number)
fun openImageViewer(context: Context, imageUrl: String, signature: Any?, imageView: ImageView? = null) =
    context.openImageViewer(imageUrl, signature, imageView)
fun confirmLogout(context: Context, authViewModel: AuthViewModel) = context.confirmLogout(authViewModel)
