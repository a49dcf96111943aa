/*
 * Shows a login form whose username and password text live in local remembered state, while the
 * loading and error status come from the view model's uiStateFlow. Typing writes into those states
 * through setter objects. The access button stays disabled until both fields are non-blank, then
 * runs LoginAction with the view model, the success callback and both state holders. Back and
 * forgotten-password taps go straight to the caller's callbacks. While the view model reports
 * loading, a white full-size box with a centred spinner is drawn, and a reported error raises a
 * long Toast.
 */
package app.auth

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import app.login.viewmodel.AccionaPasswordLoginViewModel
import app.ui.PrimaryButton
import app.ui.Divider
import androidx.compose.material.OutlinedTextField
import app.ui.LoadingIndicator
import androidx.compose.material.TextButton
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import theme.bodyTextStyle
import app.auth.PasswordFieldComposables.requiredEmailLabel
import app.auth.PasswordFieldComposables.requiredPasswordLabel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreen(
    onBackPressed: () -> Unit,
    onSuccessLogin: (List<Account>) -> Unit,
    onClickForgottenPassword: () -> Unit,
    viewModel: AccionaPasswordLoginViewModel = koinViewModel()
) {
    // Collecting the flow as state makes this composable recompose whenever the view model emits a
    // new UI state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // These use remember rather than rememberSaveable, so the typed values survive recomposition
    // but not recreation of the composition.
    val userNameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val passwordHidden = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            Column {
                TopAppBarView.show(
                    ToolbarConfig(
                        titleText = stringResource(R.string.btn_txt_login),
                        isBack = true,
                        onClickBack = {
                            onBackPressed()
                        },
                        colorComponent = colorResource(R.color.white)
                    )
                )
                Divider()
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.white)
                    )
            ) {
                Text(
                    text = stringResource(R.string.txt_acciona_set_user_and_pass),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                    style = bodyTextStyle()
                )

                OutlinedTextField(
                    value = userNameState.value,
                    onValueChange = remember(userNameState) { StringStateSetter(userNameState) },
                    label = requiredEmailLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp)
                )
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = remember(passwordState) { TextFieldStateSetter(passwordState) },
                    label = requiredPasswordLabel,
                    visualTransformation = if (!passwordHidden.value) {
                        PasswordVisualTransformation()
                    } else {
                        VisualTransformation.None
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    trailingIcon = {
                        PasswordToggleContent(passwordHidden)
                    }
                )

                // LoginAction receives the state holders rather than their current strings. The
                // button needs both fields to be non-blank, so a username of only spaces keeps it
                // disabled.
                PrimaryButton(
                    text = stringResource(R.string.btn_txt_to_access),
                    onClick = LoginAction(viewModel, onSuccessLogin, userNameState, passwordState),
                    enabled = userNameState.value.isNotBlank() && passwordState.value.isNotBlank(),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp),
                    backgroundColor = colorResource(R.color.corporate_color),
                    contentColor = colorResource(R.color.white)
                )

                // This button is always enabled, and a tap hands control straight to
                // onClickForgottenPassword without touching the view model.
                TextButton(
                    onClick = onClickForgottenPassword,
                    enabled = true,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                ) {
                    Text(stringResource(R.string.txt_forgotten_password), color = colorResource(R.color.corporate_color))
                }
            }
        }
    )

    // Only the loading flag decides whether this white full-size box with a centred indicator is
    // drawn after the Scaffold.
    if (uiState.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.corporate_color)
            )
        }
    }

    // The error value is a pair whose first part is the flag and whose second is an optional
    // message. A null message falls back to the generic string, so (true, null) shows
    // txt_generic_error_message.
    if (uiState.error.first) {
        val ctx = LocalContext.current
        Toast.makeText(
            ctx,
            uiState.error.second ?: stringResource(R.string.txt_generic_error_message),
            Toast.LENGTH_LONG
        ).show()
    }
}
