/*
 * Collects two flows from AccountSelectorViewModel. accountsUiState draws the account list and the
 * loading bar, while changeCenterUiState drives one-off reactions in a LaunchedEffect. A tap
 * either saves the account directly or, when 2FA is enabled, hands it to the caller first.
 * Sign-off also goes through the view model, and its outcome arrives on the same event flow.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import center.accountselector.AccountSelectorViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * The member's accounts (one a centre) to switch to, and the way to sign off. A tap saves the
 * account through the view model; an account with 2FA goes to [onAccountSelected] first, which
 * asks for its code. The saved change is reported to [onAccountValidated]; a finished sign-off
 * calls [onNavigateBack].
 */
@Composable
fun AccountSelectorScreen(
    viewModel: AccountSelectorViewModel,
    onNavigateBack: () -> Unit,
    onAccountSelected: (Account) -> Unit,
    onAccountValidated: (Boolean) -> Unit,
) {
    val state by viewModel.accountsUiState.collectAsState()
    val event by viewModel.changeCenterUiState.collectAsState()

    // Keyed on event, so each new event value triggers one pass. Errors reset the view model's
    // state before reporting false; the success branches report without a reset.
    LaunchedEffect(event) {
        when {
            // The order of the when branches sets priority: if signOffSuccess and
            // changeCenterSuccess are both true, only onNavigateBack runs.
            event.signOffSuccess -> onNavigateBack()
            event.changeCenterSuccess -> onAccountValidated(true)
            event.controlErrorInChangeCenter || event.signOffError -> {
                viewModel.resetState()
                onAccountValidated(false)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.txt_select_account),
            style = titleTextStyle(),
            modifier = Modifier.padding(16.dp)
        )
        if (state.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // weight(1f) gives the list only the space left between the title and the button, so the
        // sign-off button stays on screen however many accounts there are.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.accounts) { account ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (account.isEnabled2FA) onAccountSelected(account) else viewModel.saveCenterSelected(account)
                        }
                        .padding(16.dp)
                ) {
                    Text(text = account.centerName, style = titleTextStyle())
                    Text(text = account.name, style = subtitleTextStyle())
                }
            }
        }
        // Disabled while state.loading is true, so sign-off cannot be started during a load.
        Button(
            onClick = { viewModel.signOff() },
            enabled = !state.loading,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(text = stringResource(R.string.txt_sign_off_account))
        }
    }
}
