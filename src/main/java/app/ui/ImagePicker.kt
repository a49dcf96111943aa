/*
 * Shows the current image, or a camera icon when there is none, in a gray box whose edit button
 * starts an image-picking flow. A tap asks for camera and image-storage permissions; once both are
 * granted a dialog offers the camera or the gallery, and if they are denied with no way to ask
 * again, a dialog leads to the app's settings page. Either source hands its Uri to an edit/crop
 * activity, whose result goes to onSaveImage tagged with the chosen source. The remembered flags
 * and Uri state link these launchers and dialogs across recompositions.
 */
package app.ui

import alerts.InformationDialog
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import com.proyecto.sportclub.custom.R
import files.ImageFiles
import app.cyvebex.EditImageContract
import app.cyvebex.EditImageObject
import app.cyvebex.PickImageContract
import app.dialog.ImagePickerDialog

/***************************************************************************
 * Permite tomar una foto con la cámara o elegir un imagen de la galería.  *
 **************************************************************************/

@ExperimentalPermissionsApi
@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    currentImage: Uri?,
    onSaveImage: (action: PhotoPickerAction, uri: Uri) -> Unit,
    backgroundColor: Color,
    iconColor: Color
) {
    val showDialog = remember { mutableStateOf(false) }
    // Becomes true only after the system answers a permission request, so the settings dialog
    // cannot appear before the first request has been made.
    val requestPermission = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // On API 33 and later READ_MEDIA_IMAGES is requested, and on older versions
    // READ_EXTERNAL_STORAGE.
    val STORAGE_PERMISSION =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE


    // Se marca cuando el sistema responde a la solicitud de permisos
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.CAMERA,
            STORAGE_PERMISSION
        ),
        onPermissionsResult = {
            requestPermission.value = true
        }
    )
    // Cropped
    val selectedImage: MutableState<Uri?> = remember { mutableStateOf(null) }
    // Set by the two action lambdas before their launcher starts, so the crop callback knows which
    // source began the flow; while it is null, a cropped result is never saved.
    val latestAction = remember { mutableStateOf<PhotoPickerAction?>(null) }

    // A null result only shows the image-too-big toast, and a Uri whose string equals "CLOSE_VIEW"
    // ends the flow without a toast or a save.
    val cropImage =
        rememberLauncherForActivityResult(EditImageContract()) { mCroppedImageUri: Uri? ->
            if (mCroppedImageUri == null) {
                Toast.makeText(context, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show()
            } else {
                if (mCroppedImageUri.toString() == "CLOSE_VIEW") return@rememberLauncherForActivityResult
                latestAction.value?.let { onSaveImage(it, mCroppedImageUri) }
            }
        }

    // TakePhoto

    val takePhoto =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // selectedImage holds the file Uri that onTakePhotoAction created for the camera
                // to write into; on success that same Uri goes to the crop step.
                selectedImage.value?.let {
                    cropImage.launch(EditImageObject(it, 4))

                }

            }

        }

    //Pick from Gallery

    val pickImage =
        rememberLauncherForActivityResult(PickImageContract()) { mSelectedImageUri: Uri? ->
            selectedImage.value = mSelectedImageUri
            // When the gallery pick is cancelled, a null result clears selectedImage and no crop
            // is launched.
            selectedImage.value?.let { cropImage.launch(EditImageObject(it, 4)) }


        }

    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(206.dp)
            .background(colorResource(R.color.gray), RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {
        // currentImage comes from the caller, so the picture only changes after onSaveImage leads
        // the caller to pass a new Uri.
        if (currentImage == null) {
            Icon(
                imageVector = Icons.Filled.PhotoCamera,
                contentDescription = "",
                modifier = Modifier.size(102.dp),
                tint = colorResource(R.color.gray_edit_parameters_active),
            )
        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(currentImage)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // showDialog is set before the request starts, so the source dialog opens as soon as
        // allPermissionsGranted is true, which is immediately when the permissions were already
        // held.
        FloatingActionButton(
            onClick = {
                showDialog.value = true
                multiplePermissionsState.launchMultiplePermissionRequest()
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            backgroundColor = backgroundColor
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_edit), contentDescription = "", tint = iconColor)
        }
    }

    // Permisos denegados sin posibilidad de volver a pedirlos: solo se pueden conceder desde los ajustes
    val showSettingsDialog = requestPermission.value &&
            multiplePermissionsState.permissions.any { !it.status.isGranted } &&
            multiplePermissionsState.revokedPermissions.all { !it.status.isGranted && !it.status.shouldShowRationale } &&
            !multiplePermissionsState.shouldShowRationale

    val txtInformation = stringResource(R.string.txt_information_label)
    val txtPermissions = stringResource(R.string.txt_permissions_photo)

    val btnTxtSettings = stringResource(R.string.btn_txt_settings)

    // Both flags are cleared so neither dialog reappears when the user returns from settings, and
    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an Activity.
    val onSettingsAction = {

        showDialog.value = false
        requestPermission.value = false
        val intent: Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.fromParts("package", context.packageName, null)
            }
        context.startActivity(intent)

    }
    val btnTxtCancel = stringResource(R.string.btn_txt_cancel)

    // Clearing requestPermission hides the settings dialog until the next system answer sets it
    // again.
    val onCancelAction = {

        showDialog.value = false
        requestPermission.value = false
    }

    InformationDialog(
        showSettingsDialog,
        txtInformation,
        txtPermissions,
        btnTxtSettings,
        btnTxtCancel,
        onSettingsAction,
        backgroundColor,
        onCancelAction
    )

    val txtAdd = stringResource(R.string.txt_add_image)
    // Both conditions must hold: after a tap with, for example, camera granted and storage denied,
    // this stays false and only the settings check can show a dialog.
    val showPhotoSourceDialog = showDialog.value && multiplePermissionsState.allPermissionsGranted

    val onDismissAction = {

        showDialog.value = false
    }
    // latestAction is set before the launch so the crop callback passes ChoosePhotoGalleryAction
    // to onSaveImage.
    val onChoosePhotoGalleryAction = {

        showDialog.value = false
        latestAction.value = PhotoPickerAction.ChoosePhotoGalleryAction


        pickImage.launch(0)
    }
    // Each photo gets a newly created image file, and its Uri is stored before the launch because
    // the TakePicture callback only receives a success flag.
    val onTakePhotoAction = {

        showDialog.value = false
        latestAction.value = PhotoPickerAction.TakePhotoAction
        selectedImage.value = ImageFiles.getUriForFile(context, ImageFiles.createImageFile(context))
        takePhoto.launch(selectedImage.value!!)

    }

    // The three lambdas close the dialog themselves by clearing showDialog, which turns
    // showPhotoSourceDialog false on the next recomposition.
    ImagePickerDialog(
        txtAdd,
        showPhotoSourceDialog,
        backgroundColor,
        onDismissAction,
        onChoosePhotoGalleryAction,
        onTakePhotoAction
    )

}
