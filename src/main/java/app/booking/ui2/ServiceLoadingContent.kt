/*
 * Shows a tinted loading indicator while the details state is loading, then a white full-width
 * lazy column filled by ServiceScreenContent. It reads uiState.value during composition, so it
 * recomposes whenever that State changes.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.services.viewmodels.DetailsUiState
import app.services.viewmodels.DetailsServiceViewModel
import app.nav.services.NavDetailsServicesActivityArgs
import app.ui.LoadingIndicator
import com.proyecto.sportclub.custom.R

/**
 * The view model is passed on as settings and the navigation args as serviceSource; onBack is
 * forwarded unchanged.
 */
@Composable
fun ServiceLoadingContent(
    viewModel: DetailsServiceViewModel,
    onBack: () -> Unit,
    callbacks: NavDetailsServicesActivityArgs,
    primaryColor: Long,
    uiState: State<DetailsUiState>,
) {
    // Loading takes priority: no list is composed until the flag clears.
    if (uiState.value.loading) {
        LoadingIndicator(color = Color(primaryColor))
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        ) {
            // ServiceScreenContent fills a LazyListScope, so it has to run inside this
            // LazyColumn's content block.
            ServiceScreenContent(
                descriptionColor = Color(primaryColor),
                scheduleState = uiState,
                serviceSource = callbacks,
                settings = viewModel,
                onBack = onBack
            )(this)
        }
    }
}
