package com.ixnotra.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixnotra.R

/**
 * Location checks needed before a BLE scan: Android returns scan results only with fine location
 * granted, and on many devices only while location services are on.
 */
object PermissionUtils {

    fun isAccessFineLocationGranted(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * True when GPS or network location is on.
     */
    fun isLocationEnabled(activity: Activity): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks the user to turn location on; "Settings" opens the system location settings.
     */
    fun showGPSNotEnabledDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.scan_location_off_title)
            .setMessage(R.string.scan_location_off_message)
            .setCancelable(false)
            .setPositiveButton(R.string.settings) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .show()
    }

    /**
     * The answer reaches the activity's onRequestPermissionsResult with requestId.
     */
    fun requestAccessFineLocationPermission(activity: AppCompatActivity, requestId: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestId
        )
    }
}
