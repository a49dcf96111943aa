/*
 * Shows the last registration step, where the user accepts the terms, opts into notifications and,
 * if the center enables it, biometrics, then creates the account. Checkbox values and the button's
 * enabled flag come from the view model's state flow, and each toggle goes back through a view
 * model setter. The event flow drives the error dialog and a loading overlay. The click handler
 * comes from RegisterSubmitAction, which receives the registration data, the center and the
 * onSuccess callback.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent.ConsentSection
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import app.login.viewmodel2.RegisterTermsViewModel
import app.ui.LoadingIndicator
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.proyecto.sportclub.custom.R
import app.ui.PrimaryButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun RegisterScreen(
    registerData: RegisterData,
    center: CenterRegisterInfo,
    onSuccess: (verifyPhone: Boolean, showSettings: Boolean) -> Unit,
    viewModel: RegisterTermsViewModel = koinViewModel()
) {
    // Collected as Compose state, so each new emission recomposes the screen with fresh checkbox
    // values.
    val state by viewModel.getStateFlow().collectAsState()
    // Events hold the short-lived flags errorLopd and loading, kept apart from the form values.
    val event by viewModel.getEventFlow().collectAsState()
    val customAppRepository = viewModel.customAppRepository
    // Both colors are read on every recomposition; primaryColor also tints the consent section and
    // the loading indicator.
    val primaryColor = customAppRepository.getPrimaryColor()
    val buttonTextColor = customAppRepository.getButtonTextColor()

    // The button sits in the bottomBar, so it stays pinned while ConsentSection fills the
    // remaining space inside innerPadding.
    Scaffold(
        bottomBar = {
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp),
                text = stringResource(R.string.btn_create_account),
                enabled = state.lopdActive,
                backgroundColor = primaryColor,
                contentColor = buttonTextColor,
                onClick = RegisterSubmitAction(viewModel, registerData, center, onSuccess),
            )
        }
    ) { innerPadding ->
        ConsentSection(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize()
                .background(color = colorResource(R.color.white)),
            pushChecked = state.notificationActive,
            checkNotificationActive = viewModel::setNotificationActive,
            termsChecked = state.lopdActive,
            termsPolicyUrl = center.publicLOPDUrl,
            checkLOPDActive = viewModel::setLopdEnabled,
            biometryVisible = center.isActiveBiometricsLOPD,
            biometryChecked = state.biometricActive,
            biometryPolicyUrl = center.publicBiometricsLOPDUrl,
            checkBiometricActive = viewModel::setBiometricActive,
            color = primaryColor,
        )
    }

    // Both dialog actions clear the error; retrying means pressing the button again
    MessageDialog(
        event.errorLopd,
        { viewModel.saveTerms() },
        stringResource(R.string.txt_ops),
        SimpleResultType.ERROR,
        stringResource(R.string.txt_something_didnt_go_well),
        stringResource(R.string.msg_remember_connection_status),
        stringResource(R.string.btn_txt_try_again),
        { viewModel.saveTerms() },
    )

    // Emitted after the Scaffold and dialog, this full-size white Box covers the form for as long
    // as loading is true.
    if (event.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses the same primaryColor as the button and checkboxes.
            LoadingIndicator(Modifier, primaryColor)
        }
    }
}
