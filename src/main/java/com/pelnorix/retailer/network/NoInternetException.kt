package com.pelnorix.retailer.network

import java.io.IOException

/**
 * An IOException, so OkHttp passes it through to the caller, whose ApiHelper shows its message.
 */
class NoInternetException(message: String) : IOException(message)
