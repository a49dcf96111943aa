/*
 * Starts barcode scanning for the booking activity and delivers the scan through its
 * confirmResultLauncher.
 */
package com.zalnerix.workout.activities

import com.journeyapps.barcodescanner.ScanOptions

class LaunchBookingBarcodeScanner(private val activity: BookingWorkoutActivity) : () -> Unit {
    override fun invoke() {
        val options = ScanOptions()
        options.addExtra("BEEP_ENABLED", true)
        options.addExtra("BARCODE_IMAGE_ENABLED", true)
        options.addExtra("SCAN_CAMERA_ID", 0)
        // Limits decoding to QR codes, so other barcode formats are not decoded.
        options.setDesiredBarcodeFormats("QR_CODE")
        activity.confirmResultLauncher.launch(options)
    }
}
