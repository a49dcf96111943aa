/*
 * Shows a form where the user types an email and asks the view model to recover access to their
 * data. The view model's collected state decides what appears: a spinner while loading, otherwise
 * the form, plus a success or error dialog based on its flags. The typed email lives only in local
 * remembered state and goes to the view model only when the button is pressed. The success and
 * server-error dialogs all dismiss through resetState. A third dialog, driven by a local flag,
 * reports when no email app could be launched.
 */
package app.induction2

import android.content.Intent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.components.ColoredButton
import app.dialog.ResultDialog
import app.dialog.DialogScreenConfig
import app.recoverdata.RecoverDataAccessViewModel
import app.theme.headerTextStyle
import app.theme.labelTextStyle
import app.ui.FormTextField

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen

import org.koin.androidx.compose.koinViewModel

/**
 * The view model comes from Koin by default, but a caller can pass its own instance.
 */
@Composable
fun RecoverDataAccessScreen(
    viewModel : RecoverDataAccessViewModel = koinViewModel<RecoverDataAccessViewModel>()
) {
    // Held with remember, not in the view model, so the text persists across recompositions and is
    // read again when the success dialog builds its message.
    val emailState = remember { mutableStateOf("") }
    // Each new state emission recomposes the screen; its loading, errorEmail, showSuccess and
    // showError fields drive the layout and dialogs below.
    val state = viewModel.getState().collectAsState()

    // Both colors are read from the repository on every recomposition rather than cached.
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val buttonTextColor = viewModel.customAppRepository.getButtonTextColor()
    val context = LocalContext.current
    // Kept outside the view model, so resetState has no effect on the email-app error dialog.
    val openEmailError = remember { mutableStateOf(false) }

    // The brand logo bar is supplied as the Scaffold's bottom bar in both the loading and form
    // states.
    Scaffold(
        bottomBar = RecoveryPreviewSingletons.brandLogoBar,
        content = { paddingValues ->
            if(state.value.loading){
                // While loading, the spinner replaces the whole form, so the field and button
                // cannot be used until loading ends.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = primaryColor
                    )
                }
            }else{
                Column(modifier = Modifier.padding(paddingValues)) {
                    Text(
                        text = stringResource(id = R.string.txt_expired_access_login),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 32.dp,
                                top = 46.dp,
                                end = 32.dp,
                            ),
                        style = headerTextStyle()
                    )

                    // The field takes its error flag from the view model, not from local
                    // validation.
                    FormTextField(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                            )
                            .fillMaxWidth(),
                        value = emailState.value,
                        isError = state.value.errorEmail,
                        onValueChange = {
                            emailState.value = it
                            if(state.value.errorEmail){
                                // Only called when an email error is showing, so ordinary typing
                                // does not touch the view model; the button below stays disabled
                                // until errorEmail is false again.
                                viewModel.resetState()
                            }
                        },
                        label = {
                            Text(
                                text = stringResource(R.string.txt_email),
                                color = if(state.value.errorEmail) colorResource(id = R.color.status_red) else Color.Unspecified,
                                textAlign = TextAlign.Center,
                                style = labelTextStyle()
                            )
                        }
                    )

                    ColoredButton(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                        ),
                        text = stringResource(id = R.string.btn_txt_recover_data_access),
                        backgroundColor = primaryColor,
                        textColor = buttonTextColor,
                        enabled = !emailState.value.isBlank() && !state.value.errorEmail,
                        onClick = {
                            viewModel.recoverDataAccess(emailState.value)
                        }
                    )

                    // Adds fixed space under the button, above the bottom bar.
                    Spacer(modifier = Modifier.height(150.dp))
                }
            }
        }
    )

    // The success message embeds emailState's current value, which is the address that was
    // submitted unless the user has typed since.
    ResultDialog.show(
        isVisible = state.value.showSuccess,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_congratulations),
            subtitle = stringResource(id = R.string.txt_check_email),
            descriptionText = stringResource(
                R.string.txt_recover_data_access_success_with_email,
                emailState.value
            ),
            textButton1 = stringResource(id = R.string.btn_txt_open_email),
            textButton2 = stringResource(id = R.string.btn_txt_it_is_understood),
            onClickButton1 = {
                // Opens the device's e-mail app; shows an error dialog when none can be started
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system to launch the default
                    // email app. FLAG_ACTIVITY_NEW_TASK allows the launch even when the context is
                    // not an Activity.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Throws when no activity can handle the intent; the catch below handles that
                    // case.
                    context.startActivity(intent)

                    // resetState runs on both the success and failure paths, so the success dialog
                    // is handled the same way whether or not an app opened.
                    viewModel.resetState()
                } catch (e: Exception) {

                    viewModel.resetState()

                    // Raising the local flag after the reset brings up the email-app error dialog
                    // in place of the success dialog.
                    openEmailError.value = true
                }
            },
            onClickButton2 = {
                viewModel.resetState()
            },
            isBackable = true,
            onClickBack = {
                viewModel.resetState()
            }
        ),
        level = LevelResultScreen.SUCCESS
    )

    // The only button and back navigation both call resetState, which returns the user to the form
    // with the email text unchanged.
    ResultDialog.show(
        isVisible = state.value.showError,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_recover_data_access_error),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = {
                viewModel.resetState()
            },
            isBackable = true,
            onClickBack = {
                viewModel.resetState()
            }
        ),
        level = LevelResultScreen.ERROR
    )

    // Controlled only by the local flag, so dismissing it clears the flag without a call to the
    // view model.
    ResultDialog.show(
        isVisible = openEmailError.value,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_open_email_error),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = {
                openEmailError.value = false
            },
            isBackable = true,
            onClickBack = {
                openEmailError.value = false
            }
        ),
        level = LevelResultScreen.ERROR
    )
}
