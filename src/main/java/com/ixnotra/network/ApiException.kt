package com.ixnotra.network

import java.io.IOException

/**
 * API exception.
 */
class ApiException(message: String) : IOException(message)
