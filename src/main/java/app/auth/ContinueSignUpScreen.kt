/*
 * Composable screen that asks who is registering. The primary button hands control to
 * onClickGoingToContinueSignUp, a login card is shown below it, and the outlined guest button
 * opens an informational dialog. Dialog visibility is a remembered Boolean owned by this
 * composition. Both dialog buttons clear that flag and then call onBackPressed, which the top
 * bar's back arrow also calls.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.dialog.MessageDialog
import app.dialog.SimpleResultType
import app.login.AccionaLoginCard
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.OutlinedButton
import app.resources.StringResources
import app.ui.Divider
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R

@Composable
fun ContinueSignUpScreen(
    onBackPressed: () -> Unit,
    onClickGoingToContinueSignUp: () -> Unit,
) {
    // remember keeps the flag across recompositions, and it starts false, so the dialog is hidden
    // on first display. The flag is lost once the screen leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            Column {
                TopAppBarView(
                    ToolbarConfig(
                        titleText = StringResources.getString(R.string.txt_acciona_record),
                        isBack = true,
                        onClickBack = onBackPressed,
                        colorComponent = colorResource(R.color.white),
                    )
                )
                Divider()
            }
        }
    ) {
        // padding(it) applies the Scaffold's inner padding so the content starts below the top bar
        // instead of under it.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            Text(
                text = StringResources.getString(R.string.txt_acciona_who_going_to_register),
                modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 0.dp),
                style = StringResources.titleTextStyle()
            )
            // Unlike the guest button, this button leaves the dialog flag alone and only forwards
            // to the caller's continue-sign-up callback.
            PrimaryButton(
                text = StringResources.getString(R.string.txt_acciona_i_am_employee),
                modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 0.dp),
                backgroundColor = colorResource(R.color.corporate_color),
                contentColor = colorResource(R.color.white),
                enabled = true,
                onClick = { onClickGoingToContinueSignUp() }
            )
            AccionaLoginCard(modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp))
            // The guest button only sets the flag. The dialog below is always composed and decides
            // for itself whether to appear from the value it receives.
            OutlinedButton(
                modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
                border = BorderStroke(1.dp, colorResource(R.color.corporate_color)),
                enabled = true,
                onClick = { showDialog.value = true }
            ) {
                Text(StringResources.getString(R.string.txt_acciona_i_am_guest), color = colorResource(R.color.corporate_color))
            }
        }

        // Reading .value here subscribes this content lambda to the state, so setting the flag
        // recomposes it and passes the new value to MessageDialog.
        val showDialogValue = showDialog.value
        // Both listeners clear the flag before navigating back. If the screen is still composed
        // after onBackPressed, the dialog stays hidden rather than reappearing.
        MessageDialog(
            showDialog = showDialogValue,
            onDismissButtonListener = {
                showDialog.value = false
                onBackPressed.invoke()
            },
            title = StringResources.getString(R.string.txt_attention),
            type = SimpleResultType.INFO,
            titleSecondLine = StringResources.getString(R.string.txt_acciona_need_link_invited),
            subtitle = StringResources.getString(R.string.txt_acciona_need_link_invited_msg),
            dismissButtonTitle = StringResources.getString(R.string.btn_txt_accept),
            onAcceptButtonListener = {
                showDialog.value = false
                onBackPressed.invoke()
            }
        )
    }
}
