package app.workout.ui3

import androidx.activity.compose.ManagedActivityResultLauncher
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Builds the scan options (beep, image capture, camera id and QR format) and dispatches
 * them through [onConfigReady] to launch the barcode scanner when invoked.
 */
private class BarcodeScannerConfigAction(
    private val onConfigReady: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>
) : () -> Unit {
    /**
     * Builds fresh options on every invocation so each scan starts from the same settings.
     */
    override fun invoke() {
        val options = ScanOptions().apply {
            setBeepEnabled(true)
            setBarcodeImageEnabled(true)
            // Camera id 0 selects the first camera reported by the device.
            setCameraId(0)
            setDesiredBarcodeFormats("QR_CODE")
        }
        onConfigReady.launch(options)
    }
}
