/*
 * Top-level extensions for the UI and network layers: resource lookup, toasts, keyboard and
 * visibility control, Glide image loading, string checks and formatting, intents that hand off to
 * other apps, multipart bodies, bitmap caching and a logout dialog. Most helpers stand alone. The
 * intent launchers report a missing handler through showToast, openImageViewer loads each page
 * through loadImage, and confirmLogout passes deviceId to AuthViewModel.logout.
 */
package com.pelnorix.retailer.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnorix.retailer.R
import com.pelnorix.retailer.view_models.AuthViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun Context.getDrawableFromId(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Context.getColorFromId(id: Int): Int = ContextCompat.getColor(this, id)
/**
 * newTheme() returns a theme with no style applied, so theme-dependent colors resolve to their
 * unthemed values.
 */
fun Resources.getColorFromId(id: Int): Int = ResourcesCompat.getColor(this, id, newTheme())

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun Context.showLongToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
fun Context.showErrorToast() = showToast(Constants.ERROR_MSG)

fun View.showKeyboard() {
    this.requestFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    this.clearFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * toInt truncates the float result: 3 dp at a density of 2.625 gives 7.875 and so 7 px.
 */
fun Context.toPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun ImageView.loadImage(
    url: String?,
    signature: Any? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
) {
    // A null or blank URL skips the request, so the view keeps whatever image it already shows.
    if (!url.isNullOrBlank()) {
        Glide.with(context.applicationContext).load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .apply(
                if (signature == null) RequestOptions() else RequestOptions()
                    .signature(
                        ObjectKey(signature)
                    )
            )
            .into(this)
    }
}

fun Long.formatMillisToDate(): String =
    SimpleDateFormat(
        "dd MMM yyyy", Locale.getDefault()
    ).format(Date(this))

@SuppressLint("HardwareIds")
fun Context.deviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun deviceName(): String =
    String.format("%s %s - Android %s", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE)

fun String.isNumeric(): Boolean = this.toIntOrNull() != null

fun String.isDouble(): Boolean = this.toDoubleOrNull() != null

/**
 * Parses as BigInteger rather than Int as isNumeric does, so an 11-digit string such as
 * "12345678901" is neither numeric nor not-numeric.
 */
fun String.isNotNumeric(): Boolean = this.toBigIntegerOrNull() == null

/**
 * Walks the ContextWrapper chain through baseContext until it meets an Activity. Reaching a
 * context that is not a wrapper returns null.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.openWhatsApp(phoneNumber: String) {
    // Only plus signs and spaces are stripped, so "+91 98765 43210" becomes "919876543210" while
    // dashes or brackets stay in the number. A number already starting with those digits is left
    // unchanged.
    var number = phoneNumber.replace("+", "").replace(" ", "")
    // Prefix the country code when it is missing
    if (!number.startsWith("91")) number = "91$number"
    val uri = "https://wa.me/$number".toUri()
    val sendIntent = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.whatsapp_or_whatsapp_business_not_installed))
    }
}

fun Context.openUrl(url: String) {
    val destinationUrl =
        if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    val intent = Intent(Intent.ACTION_VIEW, destinationUrl.toUri())
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_application_found_to_open_the_url))
    }
}

fun Context.openDialer(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, "tel:$number".toUri())
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_activity_found_to_perform_this_action))
    }
}

fun Context.copyToClipboard(text: String, label: String = "CopiedText") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

fun Context.openImageViewer(
    imageUrl: String,
    signature: Any?,
    imageView: ImageView? = null,
) {
    // Shows a one-image gallery whose page uses loadImage with the same signature. A thumbnail
    // loaded with that URL and signature shares the cache key.
    StfalconImageViewer.Builder(this, arrayOf(imageUrl)) { view, image ->
        view.loadImage(image, signature)
    }
        .withTransitionFrom(imageView)
        .withHiddenStatusBar(false)
        .show()
}

/**
 * The receiver is a file path. OkHttp reads the file only when the request body is written, so a
 * missing file fails then, not here.
 */
fun String.toMultipartImageBody(name: String): MultipartBody.Part {
    val file = File(this)
    val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, file.name, requestFile)
}

/**
 * "ORDER_STATUS" becomes "order status" and then "Order Status". Runs of spaces leave empty words
 * in the split, so spacing is kept.
 */
fun String.toCapitalizedLabel(): String {
    return replace("_", " ").lowercase()
        .split(" ")
        .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
}

fun Bitmap.saveToFile(
    context: Context,
    fileName: String = System.currentTimeMillis().toString(),
): File? {
    // Saves to the cache directory as JPEG at quality 70. A repeated fileName overwrites the
    // earlier file.
    val file = File(context.cacheDir, "$fileName.jpg")
    return try {
        FileOutputStream(file).use { out ->
            this.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
        }
        file
    } catch (e: Exception) {
        // Any write failure returns null; use closes the stream either way.
        null
    }
}

/**
 * Blank strings count as empty too, so "  " yields "N/A"; the result is never null.
 */
fun String?.naIfEmpty(): String? {
    return if (!isNullOrBlank()) this else "N/A"
}

/**
 * Logout runs only on the positive button and receives this device's ANDROID_ID. The negative
 * button just dismisses the dialog.
 */
fun Context.confirmLogout(authViewModel: AuthViewModel) {
    MaterialAlertDialogBuilder(this)
        .setTitle(this.getString(R.string.are_you_sure))
        .setMessage(this.getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
        .setPositiveButton(this.getString(R.string.logout)) { _, _ ->
            authViewModel.logout(this.deviceId())
        }
        .setNegativeButton(this.getString(R.string.no), null)
        .show()
}
