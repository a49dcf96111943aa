/*
 * Renders the biometric-data consent settings: a top bar with back navigation, a toggle card bound
 * to state.isActivePermission, two save buttons and a loading overlay. Each composition reads its
 * colours from customAppRepository and collects the flow from observeState(), so every emission
 * recomposes the whole screen. User input goes out through handler objects built around the view
 * model. BiometricPermissionFunction receives toggle changes, and SaveClickHandler and
 * SaveButtonHandler back the two save buttons.
 */
package app.biometry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import app.ui.PrimaryButton
import linkedtext.ToggleCard
import app.ui.LoadingIndicator
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import org.koin.androidx.compose.koinViewModel
import settings.viewmodels.BaseSettingsViewModel

/**
 * Screen for granting or withdrawing biometric data consent. It reads all state from the view
 * model and writes back through it, holding no local state.
 */
@Composable
fun BiometryScreen(
    onBackPressed: () -> Unit,
    viewModel: BaseSettingsViewModel = koinViewModel()
) {
    // Both colours come from the view model, so the buttons, toggle and indicator all follow its
    // theme and not the resource colours.
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    // Used only as the content colour of the two save buttons. The toggle links, button
    // backgrounds and loading indicator all take primaryColor instead.
    val secondaryColor = viewModel.customAppRepository.getButtonTextColor()
    // Recomposes whenever the view model emits a new state. Both the enabled flag and the loading
    // overlay read from it.
    val state by viewModel.observeState().collectAsState()

    // The content lambda receives paddingValues sized to the top and bottom bars, and applying
    // them first keeps the white column from sliding under either bar. For the bottom-bar save,
    // take initData as true: switching the toggle off enables the button, and switching it back on
    // disables it again.
    Scaffold(
        topBar = {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(R.string.txt_biometry_management_title),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(R.color.white)
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.btn_txt_save),
                onClick = SaveClickHandler(viewModel),
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp),
                // Solo se habilita si el permiso cambió respecto al valor guardado
                enabled = state.isActivePermission != state.initData,
                backgroundColor = primaryColor,
                contentColor = secondaryColor
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            Column(modifier = Modifier) {
                // Leaves a 24 dp gap between the top bar's lower edge and the toggle card.
                Spacer(modifier = Modifier.height(24.dp))
                // The "biometry_conditions" key has to match a link placeholder in the message
                // resource for that text to become clickable.
                ToggleCard(
                    title = stringResource(R.string.txt_policy_biometry_data),
                    isActive = state.isActivePermission,
                    changeIsActive = BiometricPermissionFunction(viewModel),
                    linkColor = primaryColor,
                    textResId = R.string.txt_policy_biometic_conditions_msg,
                    links = mapOf("biometry_conditions" to viewModel.getBiometricLopdUrl())
                )
                // weight(1f) pushes the inner save button to the bottom of the column, taking up
                // the height left over after the toggle card.
                Spacer(modifier = Modifier.weight(1f))
                // Unlike the bottom bar button, this one is always enabled, so a save runs even
                // when the permission matches the saved value.
                PrimaryButton(
                    text = stringResource(R.string.btn_txt_save),
                    onClick = SaveButtonHandler(viewModel),
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp),
                    enabled = true,
                    backgroundColor = primaryColor,
                    contentColor = secondaryColor
                )
            }
        }
    }

    // Drawn after the Scaffold so the indicator sits on top of the whole screen, bars included. It
    // does not block taps on the controls below it.
    if (state.loading) {
        // Filling the available space gives Alignment.Center a full-size area, so the indicator
        // lands in the middle instead of a box that only hugs its own size.
        Box(modifier = Modifier.fillMaxSize()) {
            // Tinted with primaryColor, the same colour as the toggle links and the button
            // backgrounds.
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = primaryColor
            )
        }
    }
}
