package com.zalnerix.workout.activities

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import com.zalnerix.commonfunctions.composable.ContentWrapper
import app.ui.PhotoPickerAction
import app.cyvebex.EditImageContract
import app.cyvebex.PickImageContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.norvedex.SaveToMyWorkoutsViewModel
import app.norvedex.ViewEvent

class SaveWorkoutSessionActivity : BaseScaledComponentActivity() {

    @Suppress("PropertyName")
    val _viewModel: SaveToMyWorkoutsViewModel by viewModel {
        // The lambda reads sessionKey lazily, so the view model must not be created before the
        // intent is available.
        parametersOf(sessionKey)
    }
    /**
     * workoutId wins over programId when both extras are present; if neither is present the key is
     * null and the activity closes itself.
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
     * From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE instead.
     */
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    )
    private var cameraImageUri: Uri? = null
    private var permissionHandler: PhotoPickerAction? = null
    private val takePictureResult =
        registerForActivityResult(d.d_2()) {
            // The picture is taken into cameraImageUri, so the image is selected only on success
            // and only when that URI has been set beforehand.
            if (it)
                cameraImageUri?.let(_viewModel::onImageSelect)
        }
    private val getContentResult =
        registerForActivityResult(d.g_2()) {
            it?.let(_viewModel::onImageSelect)
        }
    private val croppingResult =
        registerForActivityResult(PickImageContract()) {
            it?.let(_viewModel::onImageSelect)
        }
    private val editResult =
        registerForActivityResult(EditImageContract()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not stop onCreate here, so the content is still set for this frame; the
        // screen must tolerate a null session key until the activity closes.
        if (sessionKey == null) finish()
        setContent {
            ContentWrapper {
                SaveWorkoutSessionContent(absActivity = this)
            }
        }
    }
}
