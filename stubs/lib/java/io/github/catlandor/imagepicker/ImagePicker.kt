/*
 * Stand-in for io.github.catlandor:ImagePicker, which is not served by the Maven repository of
 * this build. Written from the app's own calls only. createIntentFromDialog asks "Camera or
 * Gallery", then hands the caller an intent for its ActivityResult launcher:
 *  - Gallery: the system's ACTION_GET_CONTENT for an image; the result's data is the content Uri.
 *  - Camera: ImagePickerActivity, which runs the system's ACTION_IMAGE_CAPTURE, saves the returned
 *    picture in the cache directory and answers RESULT_OK with its file:// Uri as data.
 * Failures answer RESULT_ERROR with a message for getError. The crop settings are accepted but
 * this stand-in does not crop. ImagePickerActivity must be declared in the app manifest.
 */
package io.github.catlandor.imagepicker

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import io.github.catlandor.imagepicker.constant.ImageProvider
import java.io.File

object ImagePicker {
    const val RESULT_ERROR = 64
    internal const val EXTRA_ERROR = "extra.error"

    fun with(activity: Activity) = Builder(activity)

    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var provider = ImageProvider.BOTH

        fun crop() = this

        fun crop(x: Float, y: Float) = this

        fun cropSquare() = this

        fun provider(provider: ImageProvider) = apply { this.provider = provider }

        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            if (provider != ImageProvider.BOTH) return onResult(intentFor(provider))
            AlertDialog.Builder(activity)
                .setTitle("Select image")
                .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                    onResult(intentFor(if (which == 0) ImageProvider.CAMERA else ImageProvider.GALLERY))
                }
                .show()
        }

        private fun intentFor(provider: ImageProvider) =
            if (provider == ImageProvider.GALLERY)
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            else Intent(activity, ImagePickerActivity::class.java)
    }
}

/** Runs the system camera and returns the picture as a file:// Uri (see the note at the top). */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) openCamera(askPermission = true)
    }

    // When the app declares the CAMERA permission, the camera intent needs it granted first.
    private fun openCamera(askPermission: Boolean) {
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
        } catch (e: SecurityException) {
            if (askPermission) requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
            else finishWithError("Camera permission denied")
        } catch (e: Exception) {
            finishWithError(e.message ?: "No camera app found")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) openCamera(askPermission = false)
        else finishWithError("Camera permission denied")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (resultCode != RESULT_OK) setResult(RESULT_CANCELED)
        else if (bitmap == null) return finishWithError("No image was captured")
        else {
            val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The package keeps the file:// Uri inside the app (no FileUriExposedException).
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).setPackage(packageName))
        }
        finish()
    }

    private fun finishWithError(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }
}
