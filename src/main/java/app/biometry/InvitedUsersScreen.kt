/*
 * Shows a list of invited users, or a centred message when there are none, with a bottom button
 * that fetches a registration link and opens it. The list, error and loading flags all come from
 * the view model's uiState flow. The screen only reads that state and calls the view model in two
 * places: getUserInvitedList when the screen resumes, and getSharedLinkRegister when the button is
 * clicked. Colours, the date format and the time zone are read from the view model's
 * settingsRepository.
 */
package app.biometry

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import buttons.IconTextButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.ui.LoadingIndicator
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.registration.RegisteredIn
import org.koin.androidx.compose.koinViewModel
import settings.viewmodels.UserInvitedCorporateState
import settings.viewmodels.UserInvitedCorporateViewModel
import theme.bodyTextStyle
import utils.openUrl

@Composable
fun InvitedUsersScreen(
    onBackPressed: () -> Unit,
    viewModel: UserInvitedCorporateViewModel = koinViewModel()
) {
    // Both button colours are read once per composition and passed to the bottom button, so the
    // button follows the configured colours, not the theme.
    val buttonColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val buttonContentColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new state, which switches between the empty
    // message and the list.
    val state: UserInvitedCorporateState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_guess_acciona),
                    isBack = true,
                    onClickBack = onBackPressed,
                    backgroundColor = colorResource(id = R.color.white)
                )
            )
        },
        bottomBar = {
            IconTextButton(
                text = stringResource(id = R.string.txt_shared_link_register_acciona),
                icon = painterResource(id = R.drawable.ic_external_link),
                backgroundColor = buttonColor,
                contentColor = buttonContentColor,
                onClick = {
                    // The view model delivers the register link, which is opened outside the app
                    viewModel.getSharedLinkRegister { url -> openUrl(context, url) }
                }
            )
        }
    ) { paddingValues ->
        if (state.userInvitedList.isEmpty()) {
            // The white, full-size box keeps the empty message inside the Scaffold padding, so it
            // does not sit under the top or bottom bar.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                Text(
                    text = stringResource(id = R.string.txt_guest_empty_acciona),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle().copy(color = colorResource(id = R.color.text_light_gray))
                )
            }
        } else {
            // The list uses the same padding and background as the empty branch, so switching
            // branches does not shift the layout.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                item { SpacerItems.spacer16Content(this) }
                // Each row joins name and lastName with one space, so "Ana" and "Ruiz" becomes
                // "Ana Ruiz". The row gets the raw creationDate and formats it with the regional
                // date pattern and time zone, which are read again for every row.
                items(state.userInvitedList) { userInvited ->
                    RegisteredIn(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        name = "${userInvited.name} ${userInvited.lastName}",
                        registrationDate = userInvited.creationDate,
                        imageUrl = userInvited.photoUrl,
                        formatDate = viewModel.settingsRepository.getRegionalConfiguration().date,
                        timeZoneData = viewModel.settingsRepository.getTimeZoneData()
                    )
                }
                // A larger spacer at the end leaves room after the last row above the bottom bar.
                item { SpacerItems.spacer32Content(this) }
            }
        }
    }

    // This check runs during composition, so the generic toast appears whenever the screen
    // recomposes with the error flag set. Whichever branch is drawn above stays unchanged.
    if (state.error) {
        Toast.makeText(
            context,
            R.string.txt_generic_error_message,
            Toast.LENGTH_LONG
        ).show()
    }
    // The loading box is placed after the Scaffold, has a white background and fills the whole
    // size. The indicator is centred and uses the corporate colour.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.corporate_color)
            )
        }
    }

    // Reload the invited users each time the screen resumes
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // This is the only place the screen asks for the list, so the list is fetched when
            // this resume event arrives.
            viewModel.getUserInvitedList()
        }
    }
}
