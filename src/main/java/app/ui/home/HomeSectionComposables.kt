/*
 * Renders the body composition part of the home tab from a last-weight view model.
 * HomeTabSectionContent shows a loading indicator while the collected state is loading. Otherwise
 * it passes the latest weight, muscle and fat, the section's title and elements, two scale
 * permissions and the regional settings to BodyCompositionContent. On every ON_RESUME it sets
 * weightState back to loading and launches requestLastWeightData, so the figures are requested
 * again each time the screen resumes. BodyCompositionContent draws a title, a three-box summary
 * when any figure is positive, and one button per allowed scale action.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.binding.MiscUtils
import app.ui.ConfigBoxData
import app.ui.ConfigThreeBoxData
import app.ui.Content
import app.ui.LoadingIndicator
import app.weight.LastWeightUiState
import app.weight.LastWeightViewModel
import app.weight.requestLastWeightData
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.customapp.HomeActions
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import theme.sectionTitleStyle
import uicomponents.TextButton

object HomeSectionComposables {
    /**
     * lastWeightViewModel defaults to koinViewModel(), which resolves it from the Koin definitions
     * and ties it to the current ViewModelStoreOwner, so recompositions reuse one instance.
     */
    @Composable
    fun HomeTabSectionContent(
        section: HomeTabSection,
        colorPrimary: Color,
        colorSecondary: Color,
        navToManualRegistry: () -> Unit,
        navToBasculeRegistry: () -> Unit,
        lastWeightViewModel: LastWeightViewModel = koinViewModel(),
    ) {
        // Delegating to collectAsState recomposes this function on each new LastWeightUiState
        // emitted by the flow.
        val weightUiState by lastWeightViewModel.weightStateFlow.collectAsState()

        // While loading, only the indicator is drawn, so the title and buttons are hidden as well.
        if (weightUiState.loading) {
            LoadingIndicator(color = colorPrimary)
        } else {
            // Missing weight data turns each figure into 0.0, which BodyCompositionContent treats
            // as no measurement, and a null section name becomes an empty title. Each scale flag
            // needs both the member's isActiveScale and the matching centre permission. For
            // example, member true with centre isActiveBtScale false hides the balance button
            // while the manual one can still show. These permissions are read again on each
            // recomposition of this branch.
            BodyCompositionContent(
                title = section.name ?: "",
                weight = weightUiState.currentWeightData?.weight ?: 0.0,
                muscle = weightUiState.currentWeightData?.massMuscle ?: 0.0,
                fat = weightUiState.currentWeightData?.massFat ?: 0.0,
                elements = section.elements,
                navToManualRegistry = navToManualRegistry,
                navToBasculeRegistry = navToBasculeRegistry,
                isBtScaleEnabled =
                    lastWeightViewModel.settingsRepository.getMemberPermission().isActiveScale &&
                        lastWeightViewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveBtScale,
                isManualScaleEnabled =
                    lastWeightViewModel.settingsRepository.getMemberPermission().isActiveScale &&
                        lastWeightViewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveScaleManual,
                settings = lastWeightViewModel.settingsRepository.getRegionalConfiguration(),
                colorPrimary = colorPrimary,
                colorSecondary = colorSecondary,
            )
        }
        LifeCycleEventListener { lifecycleEvent ->
            when (lifecycleEvent) {
                Lifecycle.Event.ON_RESUME -> {
                    // weightState is set to a new loading value before the launch, so it is
                    // loading while the request runs; its fields other than loading take
                    // LastWeightUiState's defaults.
                    lastWeightViewModel.weightState.value = LastWeightUiState(loading = true)
                    // Launching in viewModelScope ties the request to the view model rather than
                    // the composition, so leaving the composition does not cancel it; clearing the
                    // view model does.
                    lastWeightViewModel.viewModelScope.launch {
                        lastWeightViewModel.requestLastWeightData()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Reads no view model and keeps no state: everything it draws comes from its parameters and
     * resources, so the caller decides loading, permissions and navigation.
     */
    @Composable
    fun BodyCompositionContent(
        title: String,
        weight: Double,
        muscle: Double,
        fat: Double,
        elements: List<HomeSectionElements>,
        navToManualRegistry: () -> Unit,
        navToBasculeRegistry: () -> Unit,
        isBtScaleEnabled: Boolean,
        isManualScaleEnabled: Boolean,
        settings: RegionalConfigurationDataSettings,
        colorPrimary: Color,
        colorSecondary: Color,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                text = title,
                style = sectionTitleStyle(),
            )
            // Any positive figure shows all three boxes. Weight 72.5 with muscle and fat at 0
            // still draws the fat and muscle boxes with their zeros. All zeros, including the
            // defaults for missing data, hide the summary.
            if (weight > 0 || muscle > 0 || fat > 0) {
                // From left to right the boxes are weight, fat and muscle. Weight and muscle carry
                // the regional kilograms label and fat a percent sign, each value passed through
                // MiscUtils.formatDecimal with 1 as the second argument.
                Content(
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    configData = ConfigThreeBoxData(
                        leftBox = ConfigBoxData(
                            headText = stringResource(id = R.string.txt_weight),
                            titleText = MiscUtils.formatDecimal(weight, 1),
                            footerText = settings.kilogramsText,
                        ),
                        centerBox = ConfigBoxData(
                            headText = stringResource(id = R.string.txt_grease),
                            titleText = MiscUtils.formatDecimal(fat, 1),
                            footerText = "%",
                        ),
                        rightBox = ConfigBoxData(
                            headText = stringResource(id = R.string.txt_muscle),
                            titleText = MiscUtils.formatDecimal(muscle, 1),
                            footerText = settings.kilogramsText,
                        ),
                    ),
                )
            }
            // Elements are visited in list order, so buttons follow the section's ordering; any
            // element that isn't a HomeButton draws nothing.
            elements.forEach { homeSectionElement ->
                if (homeSectionElement is HomeSectionElements.HomeButton) {
                    // Only the two body composition actions produce a button; any other action on
                    // a HomeButton is skipped.
                    when (homeSectionElement.action) {
                        HomeActions.BODY_COMPOSITION_BALANCE -> {
                            // The balance button shows only when the Bluetooth scale is allowed
                            // for both member and centre, and its click calls
                            // navToBasculeRegistry.
                            if (isBtScaleEnabled) {
                                // A repeated action in the list draws one button per occurrence,
                                // all with the same click target.
                                TextButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.margin_general_medium),
                                            top = 24.dp,
                                            end = dimensionResource(id = R.dimen.margin_general_medium),
                                        ),
                                    text = homeSectionElement.text,
                                    backgroundColor = colorPrimary,
                                    contentColor = colorSecondary,
                                    onClick = navToBasculeRegistry,
                                )
                            }
                        }

                        HomeActions.BODY_COMPOSITION_MANUAL -> {
                            // The manual button needs both the member's scale permission and the
                            // centre's manual scale permission, and its click calls
                            // navToManualRegistry.
                            if (isManualScaleEnabled) {
                                TextButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.margin_general_medium),
                                            top = 24.dp,
                                            end = dimensionResource(id = R.dimen.margin_general_medium),
                                        ),
                                    text = homeSectionElement.text,
                                    backgroundColor = colorPrimary,
                                    contentColor = colorSecondary,
                                    onClick = navToManualRegistry,
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
