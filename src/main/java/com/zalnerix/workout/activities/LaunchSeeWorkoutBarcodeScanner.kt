/*
 * Starts barcode scanning from the workout view and sends the scan to the activity's
 * closeLauncher.
 */
package com.zalnerix.workout.activities

import com.journeyapps.barcodescanner.ScanOptions

class LaunchSeeWorkoutBarcodeScanner(private val activity: SeeWorkoutActivity) : () -> Unit {
    override fun invoke() {
        val options = ScanOptions()
        options.addExtra("BEEP_ENABLED", true)
        options.addExtra("BARCODE_IMAGE_ENABLED", true)
        options.addExtra("SCAN_CAMERA_ID", 0)
        // Limits decoding to QR codes, so other barcode formats are not decoded.
        options.setDesiredBarcodeFormats("QR_CODE")
        activity.closeLauncher.launch(options)
    }
}
