/*
 * Builds the profile screen and its profile-photo change flow. `ProfileScreen` reads the view
 * model's state and the app's customisation settings, then passes them to `ProfileContent`, which
 * lays out a header, a tab row and one tab body. Tapping "edit photo" first asks for camera and
 * image-read permissions. When both are granted, a picker dialog opens. Its gallery or camera
 * result goes through an edit-image step, whose URI replaces the screen state. Three remembered
 * flags decide which dialog is visible, and every dialog action clears its own flag before doing
 * anything else.
 */
package app.profile

import android.app.Activity
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import app.cyvebex.EditImageContract
import app.cyvebex.EditImageObject
import app.cyvebex.PickImageContract
import app.dialog.ImagePickerDialog
import app.permission.PermissionDialog
import app.permission.PermissionUtils
import app.ui.HeaderAssistantConfig
import app.ui.HeaderAssistantContent
import calendar.ui.CalendarLog
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import app.profile.progress.ProfileViewModel
import androidx.compose.ui.res.stringResource
import calendar.CalendarScreen
import app.media.AppHelper

@Composable
fun ProfileScreen(
    profileViewModel: ProfileViewModel,
    activity: Activity,
    onClickQR: () -> Unit,
    onClickSettings: () -> Unit,
    onClickWallet: () -> Unit,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onClickBookedActivity: (BookedActivity) -> Unit,
    onAddNewActivity: (Long) -> Unit,
    onClickPermissionSettings: () -> Unit,
    onClickProgramEvent: (CalendarLog) -> Unit
) {
    // `collectAsState` recomposes this screen on each emission of `uiState`; the name and photo
    // shown in the header come only from here.
    val profileUiState by profileViewModel.uiState.collectAsState()
    val settingsRepository = profileViewModel.settingsRepository
    val primaryColor = settingsRepository.customAppRepository.getPrimaryColor()
    val buttonTextColor = settingsRepository.customAppRepository.getButtonTextColor()
    // A null member-permissions object counts as inactive, so the QR icon is hidden.
    val isActiveQr =
        settingsRepository.customAppRepository.getMemberPermissions()?.isActiveQrReader ?: false

    // `showDialogPm` drives the rationale dialog, `showForceDialogPm` the go-to-settings dialog,
    // and `showDialog` the image picker.
    var showDialogPm by remember {
        mutableStateOf(false)
    }
    var showForceDialogPm by remember {
        mutableStateOf(false)
    }
    var showDialog by remember {
        mutableStateOf(false)
    }
    // Camera is always requested. The storage permission depends on API level: `READ_MEDIA_IMAGES`
    // from `TIRAMISU` on, `READ_EXTERNAL_STORAGE` before it.
    val permissions = arrayOf(
        android.Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
    )
    // `results` maps each requested permission to its grant flag, and `filterValues` keeps the
    // denied ones. For example, `{CAMERA=true, READ_MEDIA_IMAGES=false}` leaves one denial, so the
    // rationale check runs instead of opening the picker.
    val requestMultiplePermissions =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val deniedPermissions = results.filterValues { !it }
            if (deniedPermissions.isEmpty()) {
                showDialog = true
            } else {
                // Picks the same storage permission as the `permissions` array, so the rationale
                // query asks about the one actually requested.
                val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                }
                // While a rationale can still be shown, explain and ask again; otherwise only the settings can grant it
                if (PermissionUtils.shouldShowRequestPermissionRationale(
                        activity,
                        storage
                    ) || PermissionUtils.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)
                ) {
                    showDialogPm = true
                } else {
                    showForceDialogPm = true
                }
            }
        }
    // A null URI from the editor shows the "image too big" toast. The `"CLOSE_VIEW"` string marks
    // a closed editor and leaves the state untouched. Any other URI string becomes the new photo.
    val launcherEditImage = rememberLauncherForActivityResult(EditImageContract()) { uri ->
        if (uri != null) {
            val uriString = uri.toString()
            if (uriString != "CLOSE_VIEW") {
                // Replaces the whole state with a new `State`. The name is rebuilt from the stored
                // personal data as first name, a space, then last name.
                profileViewModel.mutableUiState.value =
                    ProfileViewModel.State(
                        profileName = "${settingsRepository.getPersonalData().name} ${settingsRepository.getPersonalData().lastName}",
                        profilePhoto = uriString
                    )
            }
        } else {
            Toast.makeText(
                activity,
                R.string.txt_image_very_big,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    // `TakePicture` reports only a success flag, so the target URI is read back from
    // `profileViewModel.photoUri`, which `openTakeANewImage` sets before launching. A failure,
    // cancel or null URI does nothing.
    val takeImageLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                profileViewModel.photoUri?.let {
                    launcherEditImage.launch(
                        EditImageObject(
                            imageUri = it,
                            typeImageAction = 1
                        )
                    )
                }
            }
        }
    // A null URI from the gallery is ignored. Both sources reach the editor with the same
    // `typeImageAction` value.
    val pickImageLauncher = rememberLauncherForActivityResult(PickImageContract()) { uri ->
        if (uri != null) {
            launcherEditImage.launch(
                EditImageObject(
                    imageUri = uri,
                    typeImageAction = 1
                )
            )
        }
    }
    // The edit-photo button always starts with the permission request. The picker dialog opens
    // only from the all-granted branch above.
    val launch: () -> Unit = {
        requestMultiplePermissions.launch(
            permissions
        )
    }
    // The primary color is passed as foreground and the button text color as background.
    ProfileContent(
        hasQr = isActiveQr,
        foregroundColor = primaryColor,
        backgroundColor = buttonTextColor,
        profileName = profileUiState.profileName,
        profilePhoto = profileUiState.profilePhoto,
        onClickQR = onClickQR,
        onClickSettings = onClickSettings,
        onClickWallet = onClickWallet,
        onClickOption = onClickOption,
        onClickRegisterWeight = onClickRegisterWeight,
        onClickManualRegisterWeight = onClickManualRegisterWeight,
        onClickWorkout = onClickWorkout,
        onClickSession = onClickSession,
        onClickActivityOrSport = onClickActivityOrSport,
        onClickBookedActivity = onClickBookedActivity,
        onAddNewActivity = onAddNewActivity,
        onClickEditPhoto = launch,
        onClickProgramEvent = onClickProgramEvent
    )

    // Accepting clears the flag and requests again, which can lead back here, to the settings
    // dialog, or to the picker.
    PermissionDialog(
        title = stringResource(id = R.string.txt_information_label),
        content = stringResource(id = R.string.txt_permission_change_profile_picture),
        positiveField = stringResource(id = R.string.btn_txt_accept),
        negativeField = stringResource(id = R.string.btn_txt_cancel),
        positiveAction = {
            showDialogPm = false
            requestMultiplePermissions.launch(permissions)
        },
        negativeAction = {
            showDialogPm = false
        },
        colorSelected = primaryColor,
        showDialog = showDialogPm
    )

    // Shown once no rationale is allowed for either permission. Accepting clears the flag, then
    // hands off to the caller's settings callback.
    PermissionDialog(
        title = stringResource(id = R.string.txt_information_label),
        content = stringResource(id = R.string.txt_force_permission_change_profile_picture),
        positiveField = stringResource(id = R.string.btn_txt_settings),
        negativeField = stringResource(id = R.string.btn_txt_cancel),
        positiveAction = {
            showForceDialogPm = false
            onClickPermissionSettings()
        },
        negativeAction = {
            showForceDialogPm = false
        },
        colorSelected = primaryColor,
        showDialog = showForceDialogPm
    )

    // Both options hide the dialog before launching, so it is not left open behind the gallery or
    // camera screen.
    ImagePickerDialog(
        title = stringResource(id = R.string.txt_change_profile_picture_title),
        showContent = showDialog,
        textColor = primaryColor,
        onDissmiss = { showDialog = false },
        openImageFromGallery = {
            showDialog = false
            pickImageLauncher.launch(0)
        },
        openTakeANewImage = {
            showDialog = false
            val tmpUri = AppHelper.createTempImageUri(
                context = activity,
                cameraDir = AppHelper.getPicturesDirectory(activity)
            )
            profileViewModel.photoUri = tmpUri
            takeImageLauncher.launch(tmpUri)
        }
    )
}

/**
 * Draws the screen from plain parameters; the only state it owns is the selected tab. A
 * `LazyColumn` holds the header item, the tab row item, then one body item chosen by the tab
 * index.
 */
@Composable
fun ProfileContent(
    hasQr: Boolean,
    foregroundColor: Color,
    backgroundColor: Color,
    profileName: String,
    profilePhoto: String?,
    onClickQR: () -> Unit,
    onClickSettings: () -> Unit,
    onClickWallet: () -> Unit,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onClickBookedActivity: (BookedActivity) -> Unit,
    onAddNewActivity: (Long) -> Unit,
    onClickEditPhoto: () -> Unit,
    onClickProgramEvent: (CalendarLog) -> Unit
) {
    // Starts at 0, the weight tab, and changes only through `ProfileTabs`' `onSelectTab`.
    var selectedTabIndex by remember { mutableStateOf(0) }
    LazyColumn {
        item {
            HeaderAssistantContent(
                headerAssistantConfig = HeaderAssistantConfig(
                    iconLeft = if (hasQr) R.drawable.ic_qr else null,
                    iconRight = R.drawable.ic_configuration,
                    walletActive = true,
                    customColor = foregroundColor,
                    customTextColor = backgroundColor,
                    isEditPhotoEnabled = true,
                    urlProfilePhoto = profilePhoto,
                    onClickLeftIcon = onClickQR,
                    onClickRightIcon = onClickSettings,
                    onClickWallet = onClickWallet,
                    onClickEditPhoto = onClickEditPhoto
                )
            )
        }
        item {
            ProfileTabs(
                profileName = profileName,
                selectedColor = foregroundColor,
                selectedTabIndex = selectedTabIndex,
                onSelectTab = { selectedTabIndex = it }
            )
        }
        // Only indices 0 and 1 add a body item; any other index leaves just the header and the
        // tabs.
        when (selectedTabIndex) {
            0 -> item {
                WeightProfileScreen(
                    onClickOption = onClickOption,
                    onClickRegisterWeight = onClickRegisterWeight,
                    onClickManualRegisterWeight = onClickManualRegisterWeight
                )
            }

            1 -> item {
                CalendarScreen(
                    onClickWorkout = onClickWorkout,
                    onClickSession = onClickSession,
                    onClickActivityOrSport = onClickActivityOrSport,
                    onClickBookedActivity = onClickBookedActivity,
                    onClickProgramEvent = onClickProgramEvent,
                    onAddNewActivity = { millis -> millis?.let(onAddNewActivity) }
                )
            }
        }
    }
}
