package com.pelnorix.retailer.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * File path of a picked image, for upload. A file:// Uri gives its own path; a content:// Uri
     * is copied into the cache directory first. Null when the Uri cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            // A MIME type such as image/png gives png. An unknown type, or one without a slash,
            // falls back to jpg.
            val extension = context.contentResolver.getType(uri)?.substringAfter('/', "jpg") ?: "jpg"
            // The timestamp keeps each copy distinct. Copies are not deleted here.
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
            // A null stream means the provider gave nothing; null is returned and the file is
            // never created.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
