/*
 * Renders a screen where the user types an email address and asks the view model to recover access
 * for it, then reacts to the view model's state flags. While loading is true a spinner replaces
 * the form. Otherwise the form shows the text field, whose error look comes from errorEmail, and
 * the submit button. Three dialogs sit on top of the form. The success dialog is driven by
 * showSuccess, the request-error dialog by showError, and a third dialog by a local flag that is
 * set only when no email app could be started.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.recoverdata.RecoverDataAccessViewModelBase
import app.ui.FormTextField
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel

@Composable
fun RecoverAccessScreen(
    onClickBack: () -> Unit,
    viewModel: RecoverDataAccessViewModelBase = koinViewModel()
) {
    val context = LocalContext.current

    // Both colours are read from the repository on each composition, and the spinner reuses the
    // primary colour.
    val applyButtonBackgroundColor = viewModel.customAppRepository.getPrimaryColor()
    val applyButtonTextColor = viewModel.customAppRepository.getButtonTextColor()

    // The typed email lives only in this composition. Plain remember does not keep it across
    // activity recreation, and the success dialog reads it again to show the address.
    var email by remember { mutableStateOf("") }

    // Reading state.value below makes every part that uses it recompose on each new emission of
    // viewModel.state.
    val state = viewModel.state.collectAsState()

    // Only the catch block in the success dialog sets this flag, and only the third dialog's
    // buttons clear it.
    var openEmailError by remember { mutableStateOf(false) }
    Scaffold(modifier = Modifier.fillMaxSize(), bottomBar = {}) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            TopAppBarView(
                ToolbarConfig(isBack = true, onClickBack = onClickBack)
            )
            HeaderDoubleText(
                HeaderDobleTextConfig(
                    title = stringResource(R.string.txt_recover),
                    subtitle = stringResource(R.string.txt_access)
                )
            )
            // While loading, the text field and button are not composed at all, but the typed
            // value is kept in email.
            if (state.value.loading) {
                Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = applyButtonBackgroundColor
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.txt_recover_data_access_label),
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    style = bodyTextStyle()
                )
                // Typing changes only email. errorEmail is not cleared here and changes only when
                // the view model emits new state.
                FormTextField(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).fillMaxWidth(),
                    value = email,
                    onValueChange = { email = it },
                    isError = state.value.errorEmail
                )

                val titleRecoverDataAccess =
                    stringResource(R.string.btn_txt_recover_data_access)
                // The button is enabled only when email has a non-whitespace character and
                // errorEmail is false. For example, "   " leaves it disabled.
                PrimaryButton(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = titleRecoverDataAccess,
                    backgroundColor = applyButtonBackgroundColor,
                    contentColor = applyButtonTextColor,
                    enabled = email.isNotBlank() && !state.value.errorEmail,
                    onClick = { viewModel.recoverDataAccess(email) }
                )
                Spacer(modifier = Modifier.height(150.dp))
            }
        }
    }

    // The description text puts in the email as it currently stands in the field.
    ResultDialog.show(
        state.value.showSuccess,
        DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_check_email),
            descriptionText = stringResource(
                R.string.txt_recover_data_access_success_with_email,
                email
            ),
            textButton1 = stringResource(R.string.btn_txt_open_email),
            textButton2 = stringResource(R.string.btn_txt_it_is_understood),
            onClickButton1 = {
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens the main screen of an email app.
                    // NEW_TASK starts it in its own task. If no activity matches, startActivity
                    // throws ActivityNotFoundException, which the catch block handles.
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_EMAIL)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(this)
                    }
                    // The screen is left only after the email app was started without an
                    // exception.
                    onClickBack()
                } catch (exception: Exception) {
                    // If the launch fails, the view model state is reset and the local open-email
                    // error dialog is raised instead of leaving the screen.
                    viewModel.resetState()
                    openEmailError = true
                }
            },
            onClickButton2 = onClickBack,
            isBackable = true,
            onClickBack = onClickBack
        ),
        type = LevelResultScreen.SUCCESS
    )

    // Both retry and back only reset the view model state. The local email value is kept, so the
    // user can submit again without retyping.
    ResultDialog.show(
        state.value.showError,
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_recover_data_access_error),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.resetState() },
            isBackable = true,
            onClickBack = { viewModel.resetState() }
        ),
        type = LevelResultScreen.ERROR
    )

    // Both buttons only clear the local flag, which returns the user to the form.
    ResultDialog.show(
        openEmailError,
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_open_email_error),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { openEmailError = false },
            isBackable = true,
            onClickBack = { openEmailError = false }
        ),
        type = LevelResultScreen.ERROR
    )
}
