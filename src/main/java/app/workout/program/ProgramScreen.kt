/*
 * Shows the read-only detail of one program event, with a back-enabled top bar titled from the
 * event type and an ActivityScreen below it. The view model is built by Koin from item, and its
 * state supplies the event while the repository supplies the primary color and start image.
 */
package app.workout.program

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.workout.ActivityScreen
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.PreviewDetailEventViewModel

@Composable
fun WorkoutProgramScreen(
    item: ProgramItemDetailsDto?,
    viewModel: PreviewDetailEventViewModel = koinViewModel { parametersOf(item) },
    onBackClick: () -> Unit,
) {
    // The state is collected so the title and ActivityScreen recompose when the event data arrives
    // or changes.
    val state by viewModel.state.collectAsState()
    val appColor = viewModel.settings.customAppRepository.getPrimaryColor()
    viewModel.settings.customAppRepository.getPrimaryColorInt()
    val imagePath = viewModel.settings.customAppRepository.getStartImageUrl()

    // toArgb returns a signed Int, and masking its Long form with 0xFFFFFFFF keeps the 32 bits
    // unsigned. For example, opaque white (-1) becomes 4294967295. A null image path is passed on
    // as an empty string.
    Scaffold(
        topBar = {
            TopAppBarView.show(
                config = ToolbarConfig(
                    titleText = state.data?.eventTypeTitle?.let {
                        // eventTypeTitle is a string resource id. The title stays null until
                        // state.data and its event type are present.
                        stringResource(id = it)
                    },
                    isBack = true,
                    onClickBack = onBackClick
                )
            )
        },
        content = { paddingValues ->
            ActivityScreen(
                paddingValues = paddingValues,
                editable = false,
                event = state.data,
                color = appColor.toArgb().toLong() and 0xFFFFFFFFL,
                customWorkoutPhoto = imagePath.orEmpty(),
            )
        }
    )
}
