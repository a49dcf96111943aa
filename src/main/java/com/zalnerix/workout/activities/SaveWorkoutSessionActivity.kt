/*
 * Lets the member take or pick a photo and hands it to SaveToMyWorkoutsViewModel as the saved
 * workout's image. A photo request starts with cameraPermissionLauncher. Once every permission is
 * granted, permissionHandler decides between taking a picture into a temporary URI and the picking
 * contract. Taken pictures pass through the image editor before reaching onImageSelect, while
 * picked images go straight to it. permissionHandler has to be set before the permission request,
 * since both the branch taken and the action sent to the view model read it.
 */
package com.zalnerix.workout.activities

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.config.PermissionStatus
import app.media.AppHelper
import app.norvedex.updateWorkoutImage
import app.permission.PermissionUtils
import com.proyecto.sportclub.custom.R
import app.ui.PhotoPickerAction
import app.cyvebex.EditImageContract
import app.cyvebex.EditImageObject
import app.cyvebex.PickImageContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.norvedex.SaveToMyWorkoutsViewModel
import app.norvedex.ViewEvent
import com.zalnerix.commonfunctions.ui.FetchType

class SaveWorkoutSessionActivity : BaseScaledComponentActivity() {

    val viewModel: SaveToMyWorkoutsViewModel by viewModel {
        parametersOf(sessionKey)
    }
    /**
     * workoutId wins over programId when both extras are present; with neither, the key is null
     * and onCreate finishes the activity. Being lazy, it is first read when the view model is
     * created or in onCreate.
     */
    private val sessionKey: ViewEvent? by lazy {
        if (intent.extras?.getString("workoutId") != null)
            ViewEvent.Workout(id = intent.extras?.getString("workoutId")!!)
        else
            if (intent.extras?.getString("programId") != null)
                ViewEvent.Program(intent.extras?.getString("programId")!!)
            else
                null
    }
    /**
     * The camera and the photo-reading permission are requested together; TIRAMISU is API 33,
     * where READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for images.
     */
    internal val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    )
    /**
     * Set just before launching the camera, so the TakePicture callback knows where the photo was
     * written.
     */
    private var cameraImageUri: Uri? = null
    internal var permissionHandler: PhotoPickerAction? = null
    private val takePictureResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // The picture is taken into cameraImageUri, so it goes to the editor only on success
            // and only when that URI has been set beforehand.
            if (it)
                cameraImageUri?.let { uri -> editResult.launch(EditImageObject(uri, FetchType.NUTRITION_EXERCISE_IMAGE.id)) }
        }
    private val getContentResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let(::onImageSelect)
        }
    private val croppingResult =
        registerForActivityResult(PickImageContract()) {
            it?.let(::onImageSelect)
        }
    /** The edited photo is selected; the editor closed with its X ("CLOSE_VIEW") changes nothing. */
    private val editResult =
        registerForActivityResult(EditImageContract()) {
            // A null result from the editor is shown to the member as the image being too big.
            if (it == null) Toast.makeText(this, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show()
            else if (it.toString() != "CLOSE_VIEW") onImageSelect(it)
        }

    /**
     * The answer to the camera and photos permissions: all granted goes on to the camera or the
     * gallery that the member chose; a refusal is told to the screen, permanent when Android will no
     * longer ask.
     */
    internal val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.values.all { it }) {
                // A full grant resets the status to PERMISSIONS_NOT_CONSULTED before going on.
                viewModel.updatePermissionsGranted(PermissionStatus.PERMISSIONS_NOT_CONSULTED)
                if (permissionHandler == PhotoPickerAction.TakePhotoAction) {
                    val uri = AppHelper.createTempImageUri(this, AppHelper.getPicturesDirectory(this))
                    cameraImageUri = uri
                    takePictureResult.launch(uri)
                } else {
                    // Any other value of permissionHandler, including null, opens the picking
                    // contract.
                    croppingResult.launch(0)
                }
            } else {
                // A single permission still eligible for a rationale is enough to report the
                // non-permanent refusal.
                val showRationale = cameraPermissions.any { PermissionUtils.shouldShowRequestPermissionRationale(this, it) }
                viewModel.updatePermissionsGranted(
                    if (showRationale) PermissionStatus.SOME_OR_ALL_PERMISSIONS_REVOCATED
                    else PermissionStatus.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT
                )
            }
        }

    /** A photo taken or picked becomes the saved workout's image. */
    private fun onImageSelect(uri: Uri) {
        // A null permissionHandler is reported as a gallery pick.
        viewModel.updateWorkoutImage(permissionHandler ?: PhotoPickerAction.ChoosePhotoGalleryAction, uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sessionKey == null) finish()
        setContent {
            ContentSurface {
                SaveWorkoutSessionContent(activity = this)
            }
        }
    }
}
