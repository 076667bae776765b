/*
 * Wraps a call's state as SUCCESS, ERROR or LOADING with optional data. Success and loading set
 * code 0 and no message, while error carries the caller's message and status code.
 */
package com.ixnotra.network

data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null, val code: Int? = null) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, 0)
        }
        fun <T> error(data: T?, message: String, statusCode: Int): Resource<T> {
            return Resource(Status.ERROR, data, message, statusCode)
        }
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, 0)
        }
    }
}
