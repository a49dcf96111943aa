/*
 * Draws the onboarding consent screen from the view model's state and event flows. The toggles in
 * ConsentSection write back through small function objects, and the continue button starts
 * registration. One remembered Boolean, loadingState, is shared across the screen:
 * ActionNavHandler sets it when registration reports INDUCTION, which opens the ConfirmDialog, and
 * both dialog callbacks clear it before navigating onward. The event flow drives a retry dialog on
 * error and a full-screen spinner while loading.
 */
package app.induction2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import app.consent.ConsentSection
import app.dialog.ConfirmDialog
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import app.login.viewmodel2.TermsViewModel
import app.navigation7.NavigationScreen
import app.ui.LoadingIndicator
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import org.koin.androidx.compose.koinViewModel

/**
 * Consent screen shown during the onboarding process.
 *
 * @param onBackScreen Called when the toolbar back button is pressed.
 * @param onSuccess Navigation callback once the consents are accepted.
 * @param viewModel Terms view model.
 */
@Composable
fun OnboardingContent(
    onBackScreen: () -> Unit,
    onSuccess: (NavigationScreen) -> Unit,
    viewModel: TermsViewModel = koinViewModel(),
) {
    // This is the shared flag that opens the finished dialog. It is handed to
    // ContinueClickHandler, set by ActionNavHandler and cleared by both dialog callbacks, and only
    // its value changes while the reference stays the same.
    var loadingState = remember { mutableStateOf(false) }

    // The colors are read from the repository on each recomposition and reused for the button, the
    // consent section and the spinner.
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val onPrimaryColor = viewModel.customAppRepository.getButtonTextColor()

    // The continue button is enabled only when the state reports the terms accepted, so mandatory
    // consents are gated by the view model, not here.
    val termsOfUseUiState by viewModel.getStateFlow().collectAsState()
    // Events come from a separate flow; their error and loading fields drive the retry dialog and
    // the overlay below.
    val termsOfUseEvents by viewModel.getEventFlow().collectAsState()

    Scaffold(
        topBar = {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(R.string.txt_permission_label),
                    isBack = true,
                    onClickBack = onBackScreen,
                    colorComponent = colorResource(R.color.white),
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.btn_txt_continue),
                enabled = termsOfUseUiState.termsAcepted,
                backgroundColor = primaryColor,
                contentColor = onPrimaryColor,
                onClick = ContinueClickHandler(viewModel, onSuccess, loadingState),
            )
        },
    ) { innerPadding ->
        ConsentSection(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            termsOfUseUiState.notificationActive,
            NotificationActiveFunction(viewModel),
            termsOfUseUiState.lopdActive,
            viewModel.settingsRepository.getCenterSettingAndPermission().centerSetting.publicLOPDUrl,
            LopdActiveFunction(viewModel),
            termsOfUseUiState.biometricVisible,
            termsOfUseUiState.biometricActive,
            viewModel.settingsRepository.getCenterSettingAndPermission().centerSetting.publicBiometricLOPDUrl,
            BiometricActiveFunction(viewModel),
            primaryColor,
            termsOfUseUiState.lopdVisible,
            termsOfUseUiState.notificationsVisible,
        )
    }

    // Both callbacks given to this dialog call saveTerms, so either action repeats the save; the
    // errorLopd event is passed as the first argument.
    MessageDialog(
        termsOfUseEvents.errorLopd,
        { viewModel.saveTerms() },
        stringResource(R.string.txt_ops),
        SimpleResultType.ERROR,
        stringResource(R.string.txt_something_didnt_go_well),
        stringResource(R.string.msg_remember_connection_status),
        stringResource(R.string.btn_txt_try_again),
        { viewModel.saveTerms() },
    )

    // This box is emitted after the Scaffold, so its white background covers the whole screen
    // while loading is true.
    if (termsOfUseEvents.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
        }
    }

    // Clearing loadingState first hides the ConfirmDialog before navigating with INDUCTION;
    // remember keyed on loadingState and onSuccess rebuilds the lambda only when either of them
    // changes.
    val handleClose = remember(loadingState, onSuccess) {
        {
            loadingState.value = false
            onSuccess(NavigationScreen.INDUCTION)
        }
    }

    // It follows the same order as handleClose but navigates to HOME, so the two dialog actions
    // differ only in destination.
    val handleSuccess = remember(loadingState, onSuccess) {
        {
            loadingState.value = false
            onSuccess(NavigationScreen.HOME)
        }
    }

    // The dialog is open while loadingState is true, which happens after ActionNavHandler receives
    // INDUCTION. Its callbacks call onSuccess directly rather than going back through
    // ActionNavHandler, so INDUCTION navigates instead of reopening this dialog.
    ConfirmDialog(
        isOpen = loadingState.value,
        title = stringResource(R.string.txt_all_ready),
        subtitle = stringResource(R.string.txt_we_are_done),
        description = stringResource(R.string.msg_txt_induction_finished),
        labelConfirm = stringResource(R.string.btn_continue_to_assistant),
        labelCancel = stringResource(R.string.txt_skip),
        confirmType = SimpleResultType.SUCCESS,
        onClose = handleClose,
        onSuccess = handleSuccess,
    )
}
