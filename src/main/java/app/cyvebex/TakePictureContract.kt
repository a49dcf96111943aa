package app.cyvebex

import android.content.Intent
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import androidx.activity.ComponentActivity
import app.contract.CaptureContract

class TakePictureContract : CaptureContract() {
    /**
     * Builds the base capture intent, then requests the front camera facing when one exists.
     */
    override fun createCaptureIntent(context: ComponentActivity, input: Uri): Intent {
        val intent = super.createCaptureIntent(context, input)
        // A null manager leaves frontCameraId null, so no facing extra is added.
        val manager = context.getSystemService("camera") as CameraManager?
        // id of the first front-facing camera, or null when none is found
        var frontCameraId: String? = null
        if (manager != null) {
            try {
                val cameraIds: Array<String>? = manager.cameraIdList
                if (cameraIds != null) {
                    // Stops at the first camera reporting front lens facing; later front cameras
                    // are ignored.
                    for (id in cameraIds) {
                        val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(id)
                        if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                            frontCameraId = id
                            break
                        }
                    }
                }
            } catch (e: CameraAccessException) {
                // cameras cannot be queried; no camera id is passed
            }
        }
        // The facing extra is put only when a front camera was found.
        if (frontCameraId != null) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
        }
        return intent
    }
}
