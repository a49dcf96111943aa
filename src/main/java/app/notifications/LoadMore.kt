package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.collectAsState
import theme.labelTextStyle
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.launch
import notifications.NotificationsHistoryViewModel

import org.koin.androidx.compose.koinViewModel

// region "Load more" button
@Composable
fun loadMoreButton(
    viewModel: NotificationsHistoryViewModel = koinViewModel(),
    buttonColor: Color,
    iconTint: Color = Color.White
){
    // Collecting as state recomposes the button whenever the list changes, so it appears once the
    // first items arrive.
    val uiState: NotificationsHistoryViewModel.NotificationHistoryUiState
            by viewModel.uiState.collectAsState()

    // If there are notifications in the list, show this button.
    if (uiState.data.isNotEmpty()) {
        // Read only while the list has items; with an empty list the button and its state go
        // unused.
        val showMoreState: LoadMoreState
                by viewModel.showMoreState.collectAsState()

        // Each branch of the when below sets the label, so the empty default never shows.
        var text = ""
        // Container color of the button's background.
        var containerColor = Color.White

        // These defaults hold only until the exhaustive when below replaces the painter for every
        // state.
        var iconPainter: Painter  = painterResource(id = R.drawable.ic_add)
        // Only SHOW_MORE changes the tint; LOADING and NOT_SHOW_MORE keep white.
        var iconColor = Color.White
        when(showMoreState) {
            LoadMoreState.SHOW_MORE -> {
                text = stringResource(id = R.string.txt_show_more)
                containerColor = buttonColor
                iconPainter = painterResource(id = R.drawable.ic_add_white)
                iconColor = iconTint
            }
            LoadMoreState.LOADING -> {
                text = stringResource(id = R.string.txt_loading)
                containerColor = colorResource(id = R.color.gray_tint_icon)
                iconPainter = painterResource(id = R.drawable.ic_loading_arrows)
            }
            LoadMoreState.NOT_SHOW_MORE -> {
                text = stringResource(id = R.string.txt_nothing_more_to_show)
                containerColor = colorResource(id = R.color.lightGrayButton)
                iconPainter = painterResource(id = R.drawable.ic_add)
            }
        }

        // ConstraintLayout stacks the label under the button, and both stay centred across the
        // full width.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            val (button, label) = createRefs()

            FloatingActionButton(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .constrainAs(button) {
                        // Start and end links together centre the button horizontally.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                backgroundColor = containerColor,
                content = {
                    Icon(
                        painter = iconPainter,
                        contentDescription = null,
                        tint = iconColor
                    )
                },
                // The click actions of the button depends on the current state
                // If current state is "show more", then proceed loading the next
                // items page, and changes the button's state to "loading".
                // If current state is "loading", do nothing.
                // If current state is "nothing more to show", then do nothing.
                onClick = {
                    if(showMoreState == LoadMoreState.SHOW_MORE) {
                        // Switching to LOADING first makes further taps no-ops until the request
                        // settles, so one tap can't queue several page loads.
                        viewModel
                            .mutableShowMoreState.value = LoadMoreState.LOADING

                        // Need to increase the page index manually each
                        // time "Show more" button is clicked. Unless this
                        // will always access the same items page.
                        viewModel.currentPage += viewModel.pageSize

                        // The fetch runs in viewModelScope, not in a composition scope, so it
                        // keeps going if this button leaves the screen mid-load.
                        viewModel.getNotificationHistory()
                    }
                }
            )

            // The label repeats the state in words, since the icon has no content description.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 24.dp)
                    .constrainAs(label) {
                        // The bottom link makes the layout's height wrap down to the label plus
                        // its padding.
                        top.linkTo(button.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                text = text,
                style = labelTextStyle()
            )

        }
    }
}
// endregion
