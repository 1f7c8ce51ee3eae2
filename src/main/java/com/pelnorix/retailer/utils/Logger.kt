package com.pelnorix.retailer.utils

import android.util.Log

object Logger {
    /**
     * tr defaults to null, which Log.d accepts, logging no stack trace.
     */
    fun d(tag: String, msg: String, tr: Throwable? = null) {
        Log.d(tag, msg, tr)
    }
}
