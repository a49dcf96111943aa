/*
 * Drives one capture-and-upload round. The button launches the system camera for a preview bitmap,
 * and the result is written to a fixed JPEG file. The view model then uploads it while the screen
 * shows a spinner and disables the button. The view model's savingState decides both the overlay
 * and the button. The upload's callback either leaves through navigateBack or shows a generic
 * error toast and stays. The colours come from the club's custom app settings.
 */
package faceid

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.media.AppHelper
import app.ui.LoadingIndicator
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.viewmodel.facerecognition.FaceRecognitionConfigViewModel
import app.viewmodel.facerecognition.savePhotoToFacialId
import com.proyecto.sportclub.custom.R
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import theme.bodyTextStyle

/**
 * Sets up face recognition: the member takes a photo of the face, which is uploaded as the one the
 * club's doors recognise; once saved, [navigateBack] shows the registered photo.
 */
@Composable
fun FaceIdPhotoScreen(
    onBackPressed: () -> Unit,
    navigateBack: () -> Unit,
    viewModel: FaceRecognitionConfigViewModel = koinViewModel()
) {
    val context = LocalContext.current
    val saving by viewModel.savingState.collectAsState()
    // Read directly on each composition; the same colour tints both the button and the spinner.
    val color = viewModel.settingsRepository.customAppRepository.getPrimaryColor()

    // TakePicturePreview returns a small in-memory Bitmap, not a full-size file; a cancelled
    // capture yields null and changes nothing.
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo: Bitmap? ->
        if (photo == null) return@rememberLauncherForActivityResult
        // Stored under the pictures folder, where savePhotoToFacialId reads it back by its name
        val file = File(AppHelper.getPicturesDirectory(context), FACE_PHOTO_FILE)
        // Quality 100 keeps the preview without extra JPEG loss, and use closes the stream before
        // the upload reads the file.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        viewModel.photoUri = Uri.fromFile(file)
        viewModel.isSaving.value = true
        // Launched in the view model's scope, so the upload keeps running if this screen leaves
        // composition.
        viewModel.viewModelScope.launch {
            // The callback gets only a success flag; on failure the member stays here and may take
            // another photo.
            viewModel.savePhotoToFacialId(context, viewModel.photoUri) { saved ->
                if (saved) navigateBack()
                else Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarView.show(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_id_facial),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(R.color.white)
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.txt_face_photo_message),
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
            // Disabled while saving, so a second capture cannot start over a running upload.
            PrimaryButton(
                backgroundColor = color,
                contentColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor(),
                text = stringResource(R.string.btn_txt_take_face_photo),
                onClick = { takePhoto.launch(null) },
                enabled = !saving
            )
        }
    }
    // Drawn after the Scaffold, the overlay sits on top of it and centres the spinner over the
    // whole screen.
    if (saving) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = color)
        }
    }
}

/**
 * A single fixed name, so each capture replaces the file written by the one before.
 */
private const val FACE_PHOTO_FILE = "face_recognition.jpg"
