/*
 * Shows the user's assistant progress as a titled card, or a loading indicator, based on the view
 * model's UI state. Each time the host lifecycle resumes, a data request is started with the view
 * model inside its own coroutine scope. Tapping the card calls the supplied callback, and the
 * default colour from the settings repository tints both the card and the loader.
 */
package app.assistant

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.induction.InductionAssistantViewModel
import app.induction.YourAssistantDataRequest
import app.ui.ConfigItemCard
import app.ui.ConfigItemData
import app.ui.LoadingIndicator
import app.ui.TitledSection
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun AssistantCard(
    onClickAssistant: () -> Unit,
    viewModel: InductionAssistantViewModel = getViewModel(),
) {
    // collectAsState recomposes this function whenever uiState emits, so the branches below always
    // reflect the latest value.
    val uiState by viewModel.uiState.collectAsState()

    val defaultColor: Color = viewModel.settingsRepository.colors.defaultColor()

    when {

        // Data is checked first, so when data is present and loading is also set, the card is
        // shown. Progress is an integer percent; the card receives it as a fraction, for example
        // 45 becomes 0.45, and the percentage display is turned off only when progress is exactly
        // 0.
        uiState.data != null -> {
            TitledSection(titleText = stringResource(id = R.string.txt_your_assistant_header),
                content = {
                    ConfigItemCard(
                        ConfigItemData(
                            title = stringResource(
                                id = R.string.txt_you_completed
                            ),
                            infoAction = stringResource(id = R.string.txt_you_have_finished),
                            infoCount = stringResource(
                                id = R.string.txt_percentage_label_android, uiState.data?.percentageProgress.toString()
                            ),
                            infoPercentage = stringResource(
                                id = R.string.txt_assistant_jobs_completed, uiState.data?.completedTasks ?: 0, uiState.data?.totalTasks ?: 0
                            ),
                            isEnablePercentage = uiState.data?.percentageProgress != 0,
                            percent = (uiState.data?.percentageProgress?.toFloat() ?: 0f) / 100,
                        ),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        defaultColor = defaultColor,
                        onClick = onClickAssistant
                    )
                })
        }

        // With no data and loading false, neither branch matches and nothing is drawn.
        uiState.loading -> {
            LoadingIndicator(color = defaultColor)
        }
    }

    LifeCycleEventListener { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The request runs in viewModelScope rather than a composition scope, so leaving
                // composition does not cancel it; every resume starts another request.
                viewModel.viewModelScope.launch {
                    YourAssistantDataRequest(viewModel)
                }
            }

            else -> Unit
        }
    }
}
