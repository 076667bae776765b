/*
 * Reports whether the active network is connected, and shows a network-error message as a snackbar
 * through showSnack.
 */
package com.ixnotra.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.ixnotra.R

object CheckNetworkConnection {
    /**
     * Returns false only when the active network info is null or not connected. A null context
     * returns true, as if the device were online.
     */
    fun isOnline(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager != null) {
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    return false
                }
            }
        }
        return true
    }

    fun showNetworkError(view: View) {
        val message = view.resources.getString(R.string.network_error)
        showSnack(view, message)
    }
}
