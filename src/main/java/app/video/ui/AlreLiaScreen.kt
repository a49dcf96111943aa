/*
 * Shows the detail screen for one video: a top bar with a back arrow, a list with preview,
 * subtitle, tabs and description, and a bottom button whose state follows the view model. uiState
 * is a pair whose first value says whether validating is enabled, while second carries isValidated
 * and error. Opening the video from the preview and each resume event call
 * setEnableValidateAlreLia. The enabled button calls setAlreLiaValidated through
 * ValidateVideoAction. The flow then decides which button shows and whether the error dialog
 * appears.
 */
package app.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import components.ButtonState
import components.PrimaryButton
import components.TopBar
import components.TopBarConfig
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import org.koin.androidx.compose.koinViewModel
import dalvotix.viewmodel.DalvoTixDetailsViewModel

@Composable
fun AlreLiaScreen(
    onClickBack: () -> Unit,
    alreLia: Video,
    viewModel: DalvoTixDetailsViewModel = koinViewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    // The subtitle comes from the title split on "|": a title "Class | Stretching" gives ["Class
    // ", " Stretching"], and a null title gives an empty list.
    val listSubtitle = alreLia.title?.run {
        split("|")
    } ?: emptyList()

    val context = LocalContext.current

    // Both colors are read on each recomposition; primaryColor feeds the disabled buttons and the
    // tab accent, secondaryColor only the disabled buttons' text.
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val secondaryColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()

    Scaffold(
        topBar = {
            TopBar(
                TopBarConfig(
                    isBackVisible = true,
                    onClickBack = onClickBack,
                    iconColor = colorResource(id = R.color.white)
                ),
                0
            )
        },
        bottomBar = {
            if (uiState.second.isValidated) {
                // Checked first, so a validated video always shows the disabled validated label
                // whatever first holds, and its click does nothing.
                PrimaryButton(
                    stringResource(id = R.string.txt_btn_virtual_classes_validated),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    NoOpAction,
                    primaryColor,
                    secondaryColor
                )
            } else if (!uiState.second.isValidated && uiState.first) {
                // Solo se puede validar si el vídeo aún no está validado y la validación está habilitada.
                PrimaryButton(
                    stringResource(id = R.string.btn_txt_validate_label),
                    ButtonState.ENABLED,
                    Modifier.padding(16.dp),
                    ValidateVideoAction(viewModel, alreLia),
                    colorResource(id = R.color.status_green),
                    Color.White
                )
            } else {
                // Reached when the video is not validated and validating is not enabled: same
                // label as the green button, but disabled and inert.
                PrimaryButton(
                    stringResource(id = R.string.btn_txt_validate_label),
                    ButtonState.DISABLED,
                    Modifier.padding(16.dp),
                    EmptyAction,
                    primaryColor,
                    secondaryColor
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The items keep the order preview, subtitle, tabs, description. Each is an object
            // that draws one item.
            item { VideoPreviewItem(context, alreLia, viewModel) }
            // Shows only the segment after the first "|".
            item { VideoSubtitleItem(listSubtitle) }
            item { VideoTabsItem(primaryColor) }
            item { VideoDescriptionItem(alreLia) }
        }
    }

    // Drawn after the Scaffold so it sits over the screen while second.error is true; its only
    // button calls closeError on the view model.
    if (uiState.second.error) {
        ResultDialog.show(
            visible = true,
            config = DialogScreenConfig(
                title = stringResource(id = R.string.txt_ops),
                subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
                descriptionText = stringResource(id = R.string.txt_read_qr_error),
                additionalMsg = stringResource(id = R.string.txt_cant_reservation_message),
                textButton1 = stringResource(id = R.string.btn_txt_try_again),
                onClickButton1 = {
                    viewModel.closeError()
                }
            ),
            type = LevelResultScreen.ERROR
        )
    }

    LifeCycleEventListener(
        onEvent = { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // On resume the enabled flag is passed back unchanged, while the validated
                    // flag comes from the alreLia argument rather than from uiState.second.
                    val isEnabledValidate = uiState.first
                    val hasVideoBeenValidated = alreLia.isValidated

                    viewModel.setEnableValidateAlreLia(
                        isEnabledValidate = isEnabledValidate,
                        hasVideoBeenValidated = hasVideoBeenValidated
                    )
                }

                else -> {}
            }
        }
    )
}
