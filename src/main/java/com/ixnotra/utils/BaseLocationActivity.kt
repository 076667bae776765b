/*
 * Base activity that feeds high-accuracy device locations to subclasses through onLocationUpdated
 * while it is started. onCreate builds the clients, the callback, the request and then the
 * settings request that wraps it. onStart begins updates and onStop removes them. Starting first
 * checks the fine-location permission and asks for it if it is missing, then checks device
 * location settings, and updates are requested only when that check succeeds. The answers to the
 * permission prompt and the settings dialog come back through onRequestPermissionsResult and
 * onActivityResult, and both call startLocationUpdates again.
 */
package com.ixnotra.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.ixnotra.utils.Constants.REQUEST_LOCATION_PERMISSION
import com.ixnotra.utils.Constants.REQ_CODE_CHECK_LOCATION_SETTINGS

/**
 * Subclasses must implement onLocationUpdated. Any subclass that overrides the lifecycle or result
 * methods must call super, or updates will no longer start, stop or retry.
 */
abstract class BaseLocationActivity : AppCompatActivity() {
    /**
     * These lateinit fields are set only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest

    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationCallback: LocationCallback

    /**
     * The interval is in milliseconds: 10000 asks for an update every 10 s, and the fastest
     * interval below is 10000 / 2 = 5000 ms.
     */
    private val updateInterval: Long = 10000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        createLocationCallback()
        // The request must exist before the next call runs, because the settings builder reads
        // locationRequest.
        createLocationRequest()
        buildLocationSettingsRequest()
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                locationResult?.let {
                    // A null result or a null last location is dropped, so onLocationUpdated
                    // receives only non-null locations from here.
                    locationResult.lastLocation?.let {
                        onLocationUpdated(it)
                    }
                }
            }
        }
    }

    private fun createLocationRequest() {
        locationRequest = LocationRequest.create()
        locationRequest.interval = updateInterval
        locationRequest.fastestInterval = updateInterval / 2
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()
    }

    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The prompt is asynchronous. The early return keeps updates off until
            // onRequestPermissionsResult sees the grant and calls back in.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
            return
        } else {
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this){
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()
                    )
                }.addOnFailureListener(this) { e ->
                    when ((e as ApiException).statusCode) {
                        // Only a resolvable status opens the system dialog, and its outcome
                        // arrives in onActivityResult under REQ_CODE_CHECK_LOCATION_SETTINGS. Any
                        // other status leaves updates off.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            (e as ResolvableApiException).startResolutionForResult(
                                this,
                                REQ_CODE_CHECK_LOCATION_SETTINGS
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                        }
                    }
                }
        }
    }

    private fun stopLocationUpdates() {
        // This removes the same callback instance that startLocationUpdates registered.
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this) {
            //no-op
        }
    }


    override fun onStart() {
        super.onStart()
        startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The activity's own requests come back here; those of its fragments go on to them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty array means the prompt was interrupted. Only index 0 is checked because
            // exactly one permission was requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            } else {
                Toast.makeText(
                    this,
                    "Location permissions denied,please enable the permissions to use this app.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_CHECK_LOCATION_SETTINGS) {
            when (resultCode) {
                // Once the user has turned location on, the retry passes the settings check and
                // requests updates.
                Activity.RESULT_OK -> startLocationUpdates()
                Activity.RESULT_CANCELED -> Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * This is called on the main looper for each delivered result. The parameter is nullable,
     * although the callback above never passes null.
     */
    abstract fun onLocationUpdated(location: Location?)
}
