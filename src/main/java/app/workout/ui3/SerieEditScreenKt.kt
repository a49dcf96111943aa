/*
 * Builds the screen for picking a replacement series: SerieEditScreen feeds the view model state
 * and the regional and colour settings into SerieEditContent, which lays out the series list over
 * a bottom bar with cancel and confirm buttons. Tapping a series asks the view model to clone it,
 * which fills selectedSerie in the UI state, and only then does the confirm button appear. Confirm
 * starts saving the edited clone and returns to the caller, while cancel returns null.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.ui.DualTextRow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.CloneSerieViewModel

/**
 * The default view model is built by Koin with serieToEdit as its parameter.
 */
@Composable
fun SerieEditScreen(
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    isEdition: Boolean,
    viewModel: CloneSerieViewModel = koinViewModel(parameters = { parametersOf(serieToEdit) }),
    onClickBack: (WorkoutSeries?) -> Unit
) {
    // Collected as state, so loading and selection changes recompose the content below.
    val uiState = viewModel.uiState.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    // Colours go down as Long: an ARGB Int converted with toLong is sign-extended, so opaque black
    // 0xFF000000 arrives as -16777216.
    SerieEditContent(
        loading = uiState.value.loading,
        isEdition = isEdition,
        serieToEdit = serieToEdit,
        serieList = serieList,
        selectedSerie = uiState.value.selectedSerie,
        settings = settingsRepository.getRegionalConfiguration(),
        onClickSerie = { selectedSerie ->
            viewModel.viewModelScope.launch {
                viewModel.customClonedSerie(selectedSerie)
            }
        },
        onConfirmChange = {
            viewModel.viewModelScope.launch {
                // This launch is not awaited: onClickBack on the next line receives
                // viewModel.serie as it stands before the edited clone is saved.
                viewModel.customClonedEditedSerie(it)
            }
            onClickBack(viewModel.serie)
        },
        onClickBack = onClickBack,
        primaryColor = settingsRepository.customAppRepository.getPrimaryColorInt().toLong(),
        buttonTextColor = settingsRepository.customAppRepository.getButtonTextColor().toArgb().toLong()
    )
}

@Composable
internal fun SerieEditContent(
    loading: Boolean = false,
    isEdition: Boolean,
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    selectedSerie: WorkoutSeries?,
    settings: RegionalConfigurationDataSettings,
    onClickSerie: (WorkoutSeries) -> Unit,
    onConfirmChange: (WorkoutSeries) -> Unit,
    onClickBack: (WorkoutSeries?) -> Unit,
    primaryColor: Long,
    buttonTextColor: Long
) {
    Scaffold(
        bottomBar = {
            SerieConfirmDialog(
                hasSelection = selectedSerie != null,
                series = selectedSerie,
                onClickBack = onClickBack,
                onConfirmChange = onConfirmChange,
                primaryColor = primaryColor,
                buttonTextColor = buttonTextColor
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(R.color.white))
        ) {
            // serieToEdit is passed as the current series and the view model's selection as the
            // next one; onSeriesChanged is wired to the clone request.
            WorkoutSeriesLazyContent(
                loading = loading,
                series = serieList,
                onSeriesClick = onClickBack,
                primaryColor = primaryColor,
                isEdition = isEdition,
                selectedSeries = serieToEdit,
                regionalSettings = settings,
                nextSeries = selectedSerie,
                onSeriesChanged = onClickSerie
            )
        }
    }
}

/**
 * Cancel always reports null; confirm is shown only while hasSelection is true, and its cast
 * relies on series then being non-null.
 */
@Composable
internal fun SerieConfirmDialog(
    hasSelection: Boolean,
    series: WorkoutSeries?,
    onClickBack: (WorkoutSeries?) -> Unit,
    onConfirmChange: (WorkoutSeries) -> Unit,
    primaryColor: Long,
    buttonTextColor: Long
) {
    val cancelText = stringResource(R.string.btn_txt_cancel)
    val confirmText = stringResource(R.string.btn_txt_confirm)
    // remember keeps one cancel lambda across recompositions until onClickBack changes, so the row
    // is not handed a new callback each time.
    DualTextRow(
        leftText = cancelText,
        onClickLeft = remember(onClickBack) { { onClickBack(null) } },
        onClickRight = { onConfirmChange(series as WorkoutSeries) },
        rightText = confirmText,
        showRight = hasSelection,
        leftColor = primaryColor,
        rightColor = buttonTextColor
    )
}
