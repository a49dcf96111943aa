/*
 * Builds the screen where a user types a numeric authentication code and submits it. AuthCodeFlow
 * holds the typed code in local state and reads the loading and dialog flags from the view model's
 * state. It passes the code to AuthCodeContent, which draws the form and reports each edit back up
 * after trimming trailing whitespace. Pressing Next hands the code to validateAndSaveCodeTOTP, and
 * the state that comes back decides whether a spinner, a success dialog or an error dialog shows.
 * Both dialogs are dismissed through closeDialog.
 */
package app.torviren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.brivira.AuthCodeFormViewModel
import app.centers.ConfirmDialog
import app.ui.PrimaryButton
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.ui.FormTextField
import app.ui.LoadingIndicator
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel

/**
 * This composable holds no state of its own: the caller owns code and gets each edit through
 * onCodeChange, so the field shows only what the caller passes back. Next stays disabled while
 * code is empty, so a code made only of spaces also leaves it disabled, because trimming turns it
 * into "".
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthCodeContent(
    onClickBack: () -> Unit,
    code: String,
    buttonColor: Color,
    textColor: Color,
    onClickNext: () -> Unit,
    onCodeChange: (String) -> Unit,
) {
    // These are read during composition because the Done handler is a plain class that runs later
    // and cannot read composition locals itself.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Next sits in the bottom bar, so it stays on screen while the body scrolls.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(R.string.txt_code_auth),
                    isBack = true,
                    onClickBack = onClickBack,
                    backgroundColor = Color.White
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                modifier = Modifier
                    .background(colorResource(R.color.gray_2_old), RectangleShape)
                    .padding(16.dp),
                text = stringResource(R.string.btn_txt_next),
                enabled = code.isNotEmpty(),
                backgroundColor = buttonColor,
                contentColor = textColor,
                onClick = onClickNext
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp)) {
                    Text(
                        text = stringResource(R.string.txt_introduce_code_title),
                        style = MaterialTheme.typography.h5
                    )
                    Text(
                        text = stringResource(R.string.txt_introduce_code_des),
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.body1
                    )
                    // Done hides the keyboard and clears focus but does not submit, so the user
                    // must still press Next. The trimming wrapper is remembered with onCodeChange
                    // as its key and is rebuilt only when that callback instance changes. An edit
                    // of "1234 " reaches the caller as "1234".
                    FormTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        value = code,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = HideKeyboardAndFocus(keyboardController, focusManager)
                        ),
                        onValueChange = remember(onCodeChange) { TrimmedTextCallback(onCodeChange) }
                    )
                }
            }
        }
    }
}

/**
 * This composable owns the typed code and connects AuthCodeContent to the view model, which Koin
 * supplies by default. onClose may be null, and then confirming success only closes the dialog.
 */
@Composable
fun AuthCodeFlow(
    viewModel: AuthCodeFormViewModel = koinViewModel(),
    accentColor: Color,
    textColor: Color,
    onBack: () -> Unit,
    onClose: ((Boolean) -> Unit)?
) {
    // Every emission of the state flow recomposes this function, and loading, showValidateDialog
    // and responseError each drive one branch below.
    val uiState by viewModel.state.collectAsState()
    // The code is kept here, outside the loading branch, so it survives the switch to the spinner
    // and is still filled after an error.
    var code by remember { mutableStateOf("") }

    // While loading, the form is not composed at all, but the two dialogs below are composed in
    // either case.
    if (uiState.loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = accentColor)
        }
    } else {
        // The result of validation arrives only through uiState, never as a return value from this
        // call.
        AuthCodeContent(
            onClickBack = onBack,
            code = code,
            buttonColor = accentColor,
            textColor = textColor,
            onClickNext = {
                viewModel.validateAndSaveCodeTOTP(code)
            },
            onCodeChange = { newCodeString -> code = newCodeString }
        )
    }

    // On success, confirming clears the code, asks the view model to close the dialog and passes
    // true to onClose if one was given.
    ConfirmDialog(
        show = uiState.showValidateDialog,
        textColor = accentColor,
        title = stringResource(R.string.txt_auth_activated_title),
        infoMsg = stringResource(R.string.txt_auth_activated_des),
        textBtnConfirm = stringResource(id = R.string.btn_txt_accept),
        textBtnCancel = "",
        onClickBtnConfirm = {
            code = ""
            viewModel.closeDialog()
            onClose?.invoke(true)
        },
        onClickBtnCancel = EmptyAction
    )

    // On error, Try again only closes the dialog and keeps the code, so the user can edit it or
    // send it again.
    ResultDialog.show(
        visible = uiState.responseError,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_generic_error_message),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = {
                viewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.ERROR
    )
}
