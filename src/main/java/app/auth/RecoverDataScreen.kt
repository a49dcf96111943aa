/*
 * Compose screen that asks for a password-reset email and reacts to the view model's state. Text
 * typed into the field goes to updateEmail. The bottom button runs OnRecoverClick, which sets
 * loading and then sends the request. The state's loading, success and error fields then drive a
 * full-screen loading overlay, a dialog that can open the email app, and a toast.
 */
package app.auth

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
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
import com.proyecto.sportclub.custom.R
import org.koin.androidx.compose.koinViewModel
import app.login.viewmodel.AccionaForgottenPasswordViewModel
import app.login.viewmodel.updateEmail
import app.ui.EnabledState
import app.ui.LoadingIndicator
import app.ui.StatefulTextButton
import androidx.compose.material3.TextField
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The view model defaults to one resolved by Koin, and callers may pass their own. onBackPressed
 * serves the toolbar back arrow and also runs after either dialog button.
 */
@Composable
fun RecoverDataScreen(onBackPressed: () -> Unit, viewModel: AccionaForgottenPasswordViewModel = koinViewModel()) {
    // The screen recomposes on each emission of the state flow, and every branch below reads this
    // snapshot.
    val uiSate by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // The result dialog is shown exactly while the state's success flag is true.
    val removeMessageDialog: Boolean = uiSate.success

    // The bottom button is disabled whenever isValidEmail is false, so OnRecoverClick can only run
    // for an email the view model has marked valid.
    Scaffold(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.white)),
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    isBack = true,
                    onClickBack = onBackPressed,
                    titleText = stringResource(R.string.btn_txt_recover_data_access),
                    backgroundColor = colorResource(R.color.white)
                )
            )
        },
        bottomBar = {
            StatefulTextButton(
                stringResource(R.string.btn_txt_recover_data_access),
                if (uiSate.isValidEmail) EnabledState.ENABLED else EnabledState.DISABLED,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                OnRecoverClick(viewModel),
                colorResource(R.color.corporate_color),
                colorResource(R.color.white)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().background(colorResource(R.color.white))
        ) {
            // The title repeats the toolbar and button text resource.
            Text(
                text = stringResource(R.string.btn_txt_recover_data_access),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = titleTextStyle()
            )
            Text(
                text = stringResource(R.string.txt_recover_data_access_label),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = bodyTextStyle()
            )
            // This is a controlled field: it displays the state's email, and each change goes
            // through updateEmail, so the text shown changes only once the view model's state
            // does.
            TextField(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
                value = uiSate.email,
                onValueChange = { viewModel.updateEmail(it) },
                leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) }
            )
        }
    }

    // Both buttons call updateState with no arguments and then navigate back. The accept button
    // first starts an activity for the email-app category. FLAG_ACTIVITY_NEW_TASK lets the start
    // work from a context that is not an activity. The subtitle joins two strings with a blank
    // line between them.
    MessageDialog(
        onDismissButtonListener = {
            viewModel.updateState()
            onBackPressed()
        },
        showDialog = removeMessageDialog,
        title = stringResource(R.string.btn_txt_recover_data_access),
        type = SimpleResultType.INFO,
        titleSecondLine = stringResource(R.string.txt_check_email),
        subtitle = "${stringResource(R.string.txt_recover_data_email_info_steps)}\n\n${stringResource(R.string.txt_recover_watch_spam)}",
        dismissButtonTitle = stringResource(R.string.btn_txt_open_email),
        onAcceptButtonListener = {
            // Opens the device's email app
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            viewModel.updateState()

            onBackPressed()
        }
    )

    // Full-screen loading overlay while the request is running
    if(uiSate.loading){
        // The box fills the available size with an opaque white background, so the form is hidden
        // behind it for as long as loading stays true.
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.corporate_color)
            )
        }
    }

    // error is a pair: first is the flag, and second is an optional message. When second is null,
    // the generic error text is shown instead.
    if(uiSate.error.first){
        Toast.makeText(context, uiSate.error.second?: stringResource(R.string.txt_generic_error_message), Toast.LENGTH_LONG).show()
        // This is called with no arguments right after the toast, just as the dialog buttons do.
        viewModel.updateState()
    }
}
