/*
 * Renders one home tab section of diet data, driven by DietHomeViewModel's uiStateFlow, which is
 * collected as Compose state. Each element of the section becomes a button or a card, depending on
 * whether the view model has loaded diet data. Clicks go out to caller-supplied callbacks, mostly
 * carrying DietViewData. The view model reloads through initData on every ON_RESUME, and the new
 * state recomposes the screen. DietThumbnailCard wraps PhotoCard and swaps null inputs for empty
 * strings.
 */
package app.diet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import com.proyecto.sportclub.custom.R
import diet.home.viewmodel.DietHomeViewModel
import diet.home.viewmodel.initData
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.ui.ConfigItemCard
import app.ui.LoadingIndicator
import app.ui.PhotoCard
import app.ui.TitledSection
import uicomponents.TextButton

@Composable
fun DietScreen(
    tabSection: HomeTabSection,
    containerColor: Color,
    contentColor: Color,
    onClickCard: (DietViewData) -> Unit,
    onClickGenerateDiet: (DietViewData) -> Unit,
    onClickRequestLOPD: (DietViewData) -> Unit,
    onClickContact: () -> Unit,
    viewModel: DietHomeViewModel = koinViewModel()
) {

    // collectAsState turns the flow into state, so every new emission from the view model
    // recomposes this function, including the loading and data checks below.
    val diet by viewModel.uiStateFlow.collectAsState()
    val titledTabSection = tabSection

    TitledSection(
        title = titledTabSection.name ?: "",

    ) {
        // While loading is true, only the indicator is drawn, so no element of the section shows
        // until loading ends.
        if (diet.loading) {
            LoadingIndicator(color = containerColor)
        } else {
            Column {
                // Elements render in list order; any type other than HomeButton or HomeThumbnail
                // falls to the empty else branch and draws nothing.
                titledTabSection.elements.forEach { element ->
                    when (element) {
                        is HomeSectionElements.HomeButton -> {
                            // Only the null case is handled, so the button appears only while no
                            // diet data is loaded and disappears once data arrives.
                            when (diet.data) {
                                null -> {
                                    TextButton(
                                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                        text = element.text,
                                        contentColor = contentColor,
                                        backgroundColor = containerColor,
                                        onClick = {
                                            val isExpired = diet.expiredDiet
                                            val requestLOPD = diet.requestLOPD
                                            if (isExpired) {
                                                // Expired takes precedence over requestLOPD. An
                                                // expired diet always routes to onClickGenerateDiet,
                                                // even when requestLOPD is also true.
                                                onClickGenerateDiet(
                                                    DietViewData(
                                                        requestLOPD = requestLOPD,
                                                        generateDiet = diet.generateDiet
                                                    )
                                                )
                                            } else if (requestLOPD) {
                                                // Reached when the diet is not expired but
                                                // requestLOPD is true; the payload has the same
                                                // shape as in the expired branch.
                                                onClickRequestLOPD(
                                                    DietViewData(
                                                        requestLOPD = requestLOPD,
                                                        generateDiet = diet.generateDiet
                                                    )
                                                )
                                            } else {
                                                // With neither flag set, the contact callback runs
                                                // and no DietViewData is passed.
                                                onClickContact()
                                            }
                                        }
                                    )
                                }
                            }
                        }

                        is HomeSectionElements.HomeThumbnail -> {
                            // Without data, the thumbnail shows the element's own image and texts;
                            // with data, a calorie card takes its place.
                            when (diet.data) {
                                null -> {
                                    DietThumbnailCard(
                                        previewUrl = element.url,
                                        cardTitle = element.cardTitle,
                                        cardSubtitle = element.cardSubtitle,
                                    )
                                }

                                else -> {
                                    // percent is consumed over score, each with a default for
                                    // null: 1500 consumed against a score of 2000 gives 0.75, and
                                    // null values give 0 / 1 = 0. The count text falls back to "0"
                                    // the same way.
                                    ConfigItemCard(
                                        ConfigItemCard(
                                            title = stringResource(id = R.string.txt_consumed_calories),
                                            infoAction = stringResource(id = R.string.txt_show_dishes),
                                            infoCount = diet.data?.caloriesConsumed?.let { it.toString() } ?: "0",
                                            infoPercentage = stringResource(id = R.string.txt_calories),
                                            isEnablePercentage = true,
                                            percent = (diet.data?.caloriesConsumed
                                                ?: 0) / (diet.data?.caloriesScore ?: 1).toFloat(),
                                        ),
                                        Modifier.padding(horizontal = 16.dp),
                                        containerColor
                                    ) {
                                        // Tapping the calorie card forwards the current day's menu
                                        // and its position, using position 0 when none is present.
                                        onClickCard(
                                            DietViewData(
                                                menuDiet = diet.data?.dietDay,
                                                dietPosition = diet.data?.dietPosition
                                                    ?: 0
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // ON_RESUME is the only event acted on, so data reloads each time the screen returns to the
    // foreground, including the first resume.
    LifeCycleEventListener {
        when (it) {
            Lifecycle.Event.ON_RESUME -> {
                // The launch runs in viewModelScope, so the load is tied to the view model's
                // lifetime rather than to this composition.
                viewModel.viewModelScope.launch { viewModel.initData() }
            }

            else -> {}
        }
    }

}

/**
 * Null arguments become empty strings before they reach PhotoCard, so PhotoCard never receives
 * null from here.
 */
@Composable
fun DietThumbnailCard(
    previewUrl: Any?,
    cardTitle: String?,
    cardSubtitle: String?,
) {

    PhotoCard(
        previewUrl ?: "",
        cardTitle.orEmpty(),
        cardSubtitle.orEmpty(),
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
}
