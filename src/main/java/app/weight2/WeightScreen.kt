/*
 * Draws the weight detail screen from a view model injected by Koin, collecting its detail and
 * event flows as Compose state. The event state picks what appears: a centred spinner while
 * loading, otherwise a scaffold with a save button and the tabbed detail once weightDetail exists,
 * plus an error dialog driven by its own flag. Save success navigates away through a keyed effect,
 * and every resume asks the view model to map the scale data again. The selected tab lives only in
 * local remembered state, and the colours are read from the settings repository on each
 * composition.
 */
package app.weight2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.weight.WeightClassicDetailViewModel
import app.dialog.ResultDialog
import app.dialog.DialogScreenConfig
import dateformat.DateFormatter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the weight detail screen. The view model is built from Koin with this weight and an empty
 * string as parameters.
 */
@Composable
fun WeightScreen(
	weight: WeightData?,
	viewModel: WeightClassicDetailViewModel = koinViewModel(parameters = { parametersOf(weight, "") }),
	onClickSettings: () -> Unit,
	onNavSuccess: () -> Unit,
	onBackPressed: () -> Unit,
) {
	// Each emission of either flow recomposes the screen; sState carries the detail and progress
	// indices, eventState the loading and save-result flags.
	val sState = viewModel.detailStateFlow.collectAsState()
	val eventState = viewModel.eventStateFlow.collectAsState()
	// remember keeps the chosen tab across recompositions but not across configuration changes,
	// and it always starts on DATA.
	val selectedTab = remember { mutableStateOf(TabsWeightType.DATA) }
	// Colours are plain reads, not state, so a change in settings shows only on the next
	// recomposition.
	val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
	val secondaryColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
	// Every tab is listed with the flag true, in the declared order of TabsWeightType.
	// TabSelectionHandler relies on that same order to map a tab index back to its type.
	val tabsWeightType = TabsWeightType.values().map {
		Pair(stringResource(id = it.resourceString), true)
	}

	// Navegar en caso de acción realizada con éxito
	LaunchedEffect(eventState.value.resulSaveDataSuccess) {
		// The effect restarts only when the flag changes, so a flag that stays true navigates
		// once, not on every recomposition.
		if (eventState.value.resulSaveDataSuccess) onNavSuccess.invoke()
	}

	// A null weight leaves the screen at once, so the code below can read weight.date without a
	// null check. The success check above still runs first.
	if (weight == null) {
		onBackPressed.invoke()
		// Returning here also skips the error dialog and the resume listener further down.
		return
	}

	// While an event is loading, only the progress indicator is drawn. The detail content stays
	// hidden until loading ends.
	if (eventState.value.loading) {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center
		) {
			// The spinner takes the same primary colour as the detail content and the save button.
			CircularProgressIndicator(color = primaryColor)
		}
	} else {
		// Nothing is drawn for the detail until weightDetail is present. A missing detail or chart
		// index falls back to 0.
		sState.value.weightDetail?.let {
			// The save button gets a fresh ReloadWeightAction built around the same view model on
			// each recomposition.
			Scaffold(
				bottomBar = {
					SaveButtonContent(
						text = stringResource(id = R.string.txt_save_weighing),
						backgroundColor = primaryColor,
						textColor = secondaryColor,
						onClick = ReloadWeightAction(viewModel)
					)
				},
				content = { paddingValues ->
					WeightDetailContent(
						modifier = Modifier.padding(paddingValues),
						weightDetail = sState.value.weightDetail,
						detailIndex = sState.value.progressbarMuscleWeightDetails ?: 0,
						chartIndex = sState.value.progressbarGreaseWeightDetails ?: 0,
						date = DateFormatter.formatDate(
							weight.date,
							viewModel.settingsRepository.getRegionalConfiguration().date,
							viewModel.settingsRepository.getTimeZoneData().timeZoneByIana
						),
						tabs = tabsWeightType,
						selectedTab = selectedTab.value,
						color = primaryColor,
						onTabSelected = remember(selectedTab) { TabSelectionHandler(selectedTab) },
						onClickSettings = onClickSettings,
						onBackPressed = onBackPressed
					)
				}
			)
		}
	}

	// The error dialog is composed on every pass, and saveDataError decides whether it is shown.
	// Accepting it is reported back to the view model.
	ResultDialog.show(
		visible = eventState.value.resulSaveDataError,
		config = DialogScreenConfig(
			title = stringResource(R.string.txt_ops),
			subtitle = stringResource(R.string.txt_something_didnt_go_well),
			textButton1 = (stringResource(R.string.btn_txt_accept)),
			onClickButton1 = viewModel::closeDialog,
			descriptionText = stringResource(id = R.string.txt_generic_error_message)
		), type = LevelResultScreen.ERROR
	)


	// Data is reloaded each time the screen resumes, including after returning from settings.
	// Other lifecycle events are ignored.
	LifeCycleEventListener {
		when (it) {
			Lifecycle.Event.ON_RESUME -> {
				viewModel.mapBasculeData()
			}
			else -> Unit
		}
	}
}
