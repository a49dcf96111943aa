/*
 * Shows a login-code entry screen backed by a view model that Koin creates with the temporary
 * account. AccessScreen collects the view model's uiState and shows either a loading indicator or
 * the code-entry content. It forwards digit edits, pasted codes and confirmation to the view
 * model's extension functions; on confirmation, onSuccessAccess is wrapped in AccountListCallback.
 * Two error dialogs follow their own uiState flags, and both are dismissed through closeDialog.
 * CodeEntryContent keeps no state of its own beyond six focus requesters, and the digit values
 * come in from its caller.
 */
package app.torviren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.brivira.ValidateAccess2FAViewmodel
import app.brivira.closeDialog
import app.brivira.login2FAExchange
import app.brivira.updateAllValues
import app.brivira.updateCodeString
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.ui.HeaderDobleTextConfig
import app.ui.HeaderDoubleText
import app.ui.LoadingIndicator
import app.ui.PrimaryButton
import app.ui.DrawBrandLogo
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import app.otp.DigitsInput
import androidx.compose.material3.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default viewModel is resolved through Koin with temporalAccount as its parameter, so callers
 * usually pass only the account and the two callbacks.
 */
@Composable
fun AccessScreen(
    temporalAccount: Account,
    viewModel: ValidateAccess2FAViewmodel = koinViewModel { parametersOf(temporalAccount) },
    onBack: () -> Unit,
    onSuccessAccess: (listAccounts: List<Account>) -> Unit,
) {
    // Delegating to collectAsState makes every new uiState emission recompose this screen.
    val uiState by viewModel.uiState.collectAsState()
    val colorPrimary = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val colorContent = viewModel.settingsRepository.customAppRepository.getButtonTextColor()

    // While loading, the whole code-entry content is replaced, so no digits can be edited and
    // confirm cannot be pressed again.
    if (uiState.loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = colorPrimary)
        }
    } else {
        // These lambdas only adapt the content's events to the view model. Confirmation hands over
        // AccountListCallback, which passes the received account list straight to onSuccessAccess.
        CodeEntryContent(
            backgroundColor = colorPrimary,
            contentColor = colorContent,
            digits = uiState.digits,
            onBack = onBack,
            onDigitChange = { index, value -> viewModel.updateCodeString(index, value) },
            onPaste = { newCode -> viewModel.updateAllValues(newCode) },
            onConfirm = { viewModel.login2FAExchange(AccountListCallback(onSuccessAccess)) },
        )
    }

    // The dialogs sit outside the loading branch, so their visibility depends only on their
    // uiState flags. This one is shown when codeValidError is set.
    ResultDialog.show(
        visible = uiState.codeValidError,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_2fa_validate_code_error_header),
            descriptionText = stringResource(id = R.string.txt_2fa_validate_code_error_msg),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.closeDialog() },
        ),
        type = LevelResultScreen.ERROR
    )

    // This dialog is shown for responseError and uses the generic error texts, which keeps it
    // apart from the invalid-code case.
    ResultDialog.show(
        visible = uiState.responseError,
        config = DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.txt_generic_error_message_formal),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.closeDialog() },
        ),
        type = LevelResultScreen.ERROR
    )
}

@Composable
fun CodeEntryContent(
    backgroundColor: Color,
    contentColor: Color,
    digits: List<String>,

    onBack: () -> Unit,
    onDigitChange: (index: Int, value: String) -> Unit,
    onPaste: (newCodeString: String) -> Unit,
    onConfirm: () -> Unit
) {
    // The button is enabled only when no entry is empty. For example, ["1","2","3","4","5",""]
    // gives false. An empty list gives true, because all() holds vacuously.
    val enableButton = digits.all { it.isNotEmpty() }

    // Holds one requester per field, indices 0 to 5. It is shared with DigitsInput and with the
    // focus-advance lambda below.
    val inputs = List(6) { FocusRequester() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TopAppBarView(
            config = ToolbarConfig(
                isBack = true,
                onClickBack = onBack
            )
        )

        HeaderDoubleText(
            HeaderDobleTextConfig(
                title = stringResource(id = R.string.txt_introduce),
                subtitle = stringResource(id = R.string.txt_login_code_title)
            )
        )

        Text(
            text = stringResource(id = R.string.txt_login_code_des),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp).padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle()
        )
        // In focus advancing, index 4 moves focus to requester 5. Index 5 is the last field, so
        // nothing happens, and inputs is never read at index 6.
        DigitsInput(
            modifier = Modifier.fillMaxWidth().padding(56.dp),
            digits = digits,
            onUpdateDigits = onDigitChange,
            onUptateAllDigits = onPaste,
            focusRequesters = inputs,
            focusToNextTextField = { index ->
                // Move focus to the following digit field, if any
                if (index < 5) inputs[index + 1].requestFocus()
            }
        )

        // Because enabled follows enableButton, onConfirm can only be triggered once every digit
        // is filled.
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.btn_txt_confirm),
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            enabled = enableButton,
            onClick = onConfirm
        )

        // The weighted spacer takes the remaining height, which keeps the brand logo at the bottom
        // of the column.
        Spacer(modifier = Modifier.weight(1f))

        DrawBrandLogo(modifier = Modifier.padding(bottom = 40.dp))
    }
}
