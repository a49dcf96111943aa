/*
 * Composes an email code verification screen from a view model's state flow. Digit edits go to the
 * view model through small function objects. The confirm button is enabled by the state's
 * codeValid flag and launches checkCodeVerification with the sign-up navigation callback. An error
 * dialog and a loading overlay follow the errorVerification and loading flags. The screen leaves
 * at once through onBackPressed when the email data or its center's public token is missing, and a
 * button opens the device's email app.
 */
package app.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.centers.ConfirmDialog
import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import android.content.Intent
import app.otp.DigitsInput
import app.signup2.AccionaEmailData
import app.ui.Divider
import app.ui.EnabledState
import app.ui.LoadingIndicator
import app.ui.StatefulTextButton
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import theme.bodyTextStyle
import theme.titleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model comes from Koin, which gets the email and center as parameters; the
 * safe calls pass nulls when emailData is null.
 */
@Composable
fun VerifyEmailScreen(
    emailData: AccionaEmailData?,
    onBackPressed: () -> Unit,
    onNavigateSignUp: (String, CenterRegisterInfo, String) -> Unit,
    viewModel: AccionaVerifyCodeToSignUpViewModel = koinViewModel(
        parameters = { parametersOf(emailData?.email, emailData?.center) }
    )
) {
    // Reading through collectAsState recomposes the screen on each new state, so codeValid,
    // digits, errorVerification and loading always reflect the latest emission.
    val uiState by viewModel.state.collectAsState()
    // One focus requester per code digit
    val focusRequesters = List(6) { FocusRequester() }

    val context = LocalContext.current
    // A null emailData or a blank public token triggers onBackPressed during composition instead
    // of drawing the form, but the dialog and loading overlay below are still composed.
    if (emailData == null || emailData.center.publicToken.isBlank()) {
        onBackPressed()
    } else {
        // The confirm button in the bottom bar is enabled only while uiState.codeValid is true,
        // and it runs SignUpNavigationAction with this same view model.
        Scaffold(
            topBar = {
                Column {
                    TopAppBarView(
                        ToolbarConfig(
                            titleText = stringResource(id = R.string.txt_acciona_record),
                            isBack = true,
                            onClickBack = onBackPressed,
                            colorComponent = colorResource(id = R.color.white)
                        )
                    )
                    // Separates the toolbar from the content beneath it.
                    Divider()
                }
            },
            bottomBar = {
                StatefulTextButton(
                    stringResource(id = R.string.btn_txt_confirm),
                    if (uiState.codeValid) EnabledState.ENABLED else EnabledState.DISABLED,
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                    SignUpNavigationAction(viewModel, onNavigateSignUp),
                    colorResource(id = R.color.corporate_color),
                    colorResource(id = R.color.white)
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                // All three texts share 46dp side margins; the second message uses an 8dp top gap
                // instead of 24dp, which keeps it closer to the first.
                Text(
                    text = stringResource(id = R.string.txt_acciona_check_your_email_inbox),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 46.dp, top = 24.dp, end = 46.dp),
                    textAlign = TextAlign.Center,
                    style = titleTextStyle()
                )
                Text(
                    text = stringResource(id = R.string.txt_acciona_check_your_email_inbox_msg_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 46.dp, top = 24.dp, end = 46.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
                Text(
                    text = stringResource(id = R.string.txt_acciona_check_your_email_inbox_msg_2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 46.dp, top = 8.dp, end = 46.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system for an email app.
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context
                    // that is not an Activity. RoundedCornerShape(5) is a percentage of the
                    // smaller side, so the 32dp height gives corners of about 1.6dp.
                    OutlinedButton(
                        onClick = {
                            context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        },
                        modifier = Modifier.size(134.dp, 32.dp),
                        shape = RoundedCornerShape(5),
                        border = BorderStroke(1.dp, colorResource(id = R.color.text_red)),
                        content = {
                            Text(stringResource(id = R.string.btn_txt_open_to_email_inbox), color = colorResource(id = R.color.text_red))
                        }
                    )
                }
                // The shown digits come from uiState.digits, and edits go back to the view model
                // through the two function objects. The same focus requester list is passed both
                // directly and to StepAdvanceLambda.
                DigitsInput(
                    Modifier
                        .fillMaxWidth()
                        .padding(56.dp),
                    uiState.digits,
                    UpdateCodeStringFunction(viewModel),
                    UpdateAllValuesFunction(viewModel),
                    focusRequesters,
                    StepAdvanceLambda(focusRequesters)
                )
            }
        }
    }

    // The dialog sits outside the if/else, so it can appear even when the screen is leaving. Both
    // buttons call onVerifyClicked, and only cancel also navigates back.
    ConfirmDialog(
        show = uiState.errorVerification,
        textColor = colorResource(id = R.color.text_red),
        title = stringResource(id = R.string.txt_error_verification),
        infoMsg = stringResource(id = R.string.txt_error_verification_msg),
        textBtnConfirm = stringResource(id = R.string.btn_txt_confirm),
        textBtnCancel = stringResource(id = R.string.btn_txt_cancel),
        onClickBtnConfirm = { viewModel.onVerifyClicked() },
        onClickBtnCancel = {
            viewModel.onVerifyClicked()
            onBackPressed()
        },
    )

    // While loading, this box fills the available space with opaque white and centers a spinner in
    // the corporate color.
    if (uiState.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            LoadingIndicator(
                Modifier.align(Alignment.Center),
                colorResource(id = R.color.corporate_color)
            )
        }
    }
}
