/*
 * Fetches the device location once and passes it to analytics and a mock-location check.
 * getCurrentLocation checks the coarse permission and asks the fused client for the last known
 * location. If that location is null, it falls back to a high-accuracy update request that
 * unregisters itself after the first result. Both paths end in logAndShowLocation, which logs the
 * location, hands it to CleverTapManager and runs DevicePolicyEnforcer's check. Failures are
 * reported as short toasts on the given context.
 */
package air.com.religare.iPhone.utils

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

@StabilityInferred(parameters = 0)
class LocationUtils(private val context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    // Fetch current location
    fun getCurrentLocation() {
        // Only the coarse permission is checked; a SecurityException raised by the client is
        // caught below.
        if (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showToast("Location permission not granted. Please enable it in settings.")
            return
        }

        try {
            // The last known location is a cached value that can be null, and in that case fresh
            // updates are requested instead.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        logAndShowLocation(location)
                    } else {
                        requestLocationUpdates()
                    }
                }
                .addOnFailureListener {
                    showToast("Failed to fetch location: ${it.message}")
                }
        } catch (e: SecurityException) {
            e.printStackTrace()
            showToast("SecurityException: Unable to fetch location.")
        }
    }

    // Check if permission is granted
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    // Request location updates
    private fun requestLocationUpdates() {
        // The interval of 10000L is in milliseconds, or 10 seconds, but the callback removes
        // itself after its first result, so only one update is handled.
        val locationRequest = com.google.android.gms.location.LocationRequest.Builder(
            com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY,
            10000L
        ).build()

        try {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        val location = locationResult.lastLocation
                        if (location != null) {
                            val latitude = location.latitude
                            val longitude = location.longitude
                            logAndShowLocation(location)
                        }
                        // Removal happens even when the result has no location, so the request
                        // ends after a single callback.
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                },
                null
            )
        } catch (e: SecurityException) {
            // A SecurityException here is only printed and shows no toast, unlike the one in
            // getCurrentLocation.
            e.printStackTrace()
        }
    }

    // Log and show location details
    private fun logAndShowLocation(location: Location) {
        CgUtils.showLog("Location", "Location: $location")

        val cleverManager = CleverTapManager.getInstance(context)
        // The location is sent to analytics before the mock-location check runs on it.
        cleverManager.updateLocation(location)
        DevicePolicyEnforcer.checkAndShowMockLocationAlert(context,location)

    }

    // Display toast messages
    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
