/*
 * Renders an email entry screen whose content comes entirely from AccionaLoginViewModel's state
 * flow. Typing sends text through updateEmail. The confirm button hands control to
 * ValidateEmailAction, which receives onClickConfirm as its success callback. Error flags in the
 * state drive a warning dialog and a toast. While the state reports loading, a full-size white box
 * with a spinner is also composed.
 */
package app.auth

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import app.login.viewmodel.AccionaLoginViewModel
import app.ui.EnabledState
import app.ui.LoadingIndicator
import app.ui.StatefulTextButton
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.ui.Divider
import androidx.compose.material.OutlinedTextField
import theme.bodyTextStyle
import app.auth.SignUpComposables.requiredSetEmailLabel
import app.login.viewmodel.resetState
import app.login.viewmodel.updateEmail
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import org.koin.androidx.compose.koinViewModel

/**
 * onBackPressed is used only by the toolbar back button, and onClickConfirm reaches the code only
 * through ValidateEmailAction. The view model comes from Koin unless a caller passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailVerificationScreen(
    onBackPressed: () -> Unit,
    onClickConfirm: (String, CenterRegisterInfo) -> Unit,
    viewModel: AccionaLoginViewModel = koinViewModel()
) {
    // Each emission of the view model's state flow recomposes this function, and every value below
    // is read from this snapshot.
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current

    // The confirm button is enabled only when the email is non-blank and marked valid. Both "" and
    // "abc" with isValidEmail false leave it disabled.
    Scaffold(
        topBar = {
            Column {
                TopAppBarView.show(
                    ToolbarConfig(
                        titleText = stringResource(id = R.string.txt_acciona_record),
                        isBack = true,
                        onClickBack = onBackPressed,
                        colorComponent = colorResource(id = R.color.white)
                    )
                )
                Divider()
            }
        },
        bottomBar = {
            StatefulTextButton(
                textButton = stringResource(id = R.string.btn_txt_confirm),
                state = if (state.email.isBlank() || !state.isValidEmail) EnabledState.DISABLED else EnabledState.ENABLED,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                onClickButton = ValidateEmailAction(viewModel, onClickConfirm),
                containerColor = colorResource(id = R.color.corporate_color),
                contentColor = colorResource(id = R.color.white)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
        ) {
            Text(
                text = stringResource(id = R.string.txt_acciona_required_email),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = bodyTextStyle()
            )

            // The field displays state.email and forwards each edit to updateEmail, so typed text
            // appears only once the view model's state reflects it.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 25.dp, end = 16.dp),
                value = state.email,
                onValueChange = { viewModel.updateEmail(it) },
                label = requiredSetEmailLabel
            )
        }
    }

    // The dialog is shown while errorTooManyRequest is true. Both the accept and dismiss buttons
    // call resetState, and the dialog stays visible for as long as that flag remains set.
    MessageDialog(
        showDialog = state.errorTooManyRequest,
        onDismissButtonListener = { viewModel.resetState()
        },
        title = stringResource(id = R.string.txt_warning),
        type = SimpleResultType.WARNING,
        titleSecondLine = stringResource(id = R.string.txt_acciona_more_validate_access),
        subtitle = stringResource(id = R.string.txt_acciona_more_validate_access_msg),
        dismissButtonTitle = stringResource(id = R.string.btn_txt_accept),
        onAcceptButtonListener = { viewModel.resetState() })


    // A long toast with the generic error text is made whenever this composition runs with
    // errorGeneric set.
    if (state.errorGeneric) {
        Toast.makeText(
            context,
            R.string.txt_generic_error_message,
            Toast.LENGTH_LONG
        ).show()
    }

    // While loading is true, a white full-size box with a centred indicator is composed after the
    // Scaffold and the dialog.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator(color = colorResource(id = R.color.corporate_color))
        }
    }
}
