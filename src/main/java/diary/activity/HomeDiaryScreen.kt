/*
 * Renders the home tab's diary section with Compose. HomeTabSection reads the view model's uiState
 * and picks one of three outputs: a loading indicator, DiaryContent (a fixed header over a
 * horizontal row of diary items), or HomeSectionElements, which is built from the section's
 * configured elements. Both content paths share DiaryItemsRow. Each ON_RESUME launches
 * requestDiaryDataCoroutine with the same showLoading flag, and the new state then recomposes this
 * tree.
 */
package diary.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeActions
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import zennedor.viewmodel.ZenneDorViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import theme.sectionTitleStyle
import app.ui.LoadingIndicator
import app.ui.PhotoCard
import uicomponents.TextButton

@Composable
fun HomeSectionElements(
    title: String,
    elements: List<HomeSectionElements>,
    data: DiaryActivityData,
    timeZone: TimeZoneData,
    contentColor: Color,
    backgroundColor: Color,
    onItemClick: (DiaryActivityDataItem) -> Unit,
    onNavBookingDiary: () -> Unit,
    onNavBookingServices: () -> Unit
) {
    Column(modifier = Modifier) {
        Text(
            text = title,
            style = sectionTitleStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
        )
        // Elements render in list order. Element types other than thumbnail and button emit
        // nothing.
        elements.forEach { element ->
            when (element) {
                is HomeSectionElements.HomeThumbnail -> {
                    // With no diary items the thumbnail shows its photo card. Once items exist,
                    // the diary row takes the thumbnail's place in the list.
                    if (data.isEmpty())
                        PhotoCard(
                            element.url,
                            element.cardTitle,
                            element.cardSubtitle,
                            Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
                        )
                    else DiaryItemsRow(data, timeZone, contentColor, onItemClick)
                }

                is HomeSectionElements.HomeButton -> {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = dimensionResource(R.dimen.margin_general_medium),
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = 24.dp
                            ),
                        text = element.text,
                        contentColor = contentColor,
                        backgroundColor = backgroundColor
                    ) {
                        // Any other action, including an unrecognised one, navigates to the
                        // booking diary.
                        if (element.action == HomeActions.DIARY_BOOK_SERVICES)
                            onNavBookingServices()
                        else onNavBookingDiary()
                    }
                }

                else -> Unit
            }
        }
    }
}

@Composable
fun DiaryContent(
    data: DiaryActivityData,
    timeZone: TimeZoneData,
    actionColor: Color,
    onItemClick: (DiaryActivityDataItem) -> Unit,
) {
    Column(modifier = Modifier) {
        Text(
            text = stringResource(R.string.txt_your_diary_header),
            style = sectionTitleStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
        )
        // actionColor becomes the colour of each diary item.
        DiaryItemsRow(data, timeZone, actionColor, onItemClick)
    }
}

@Composable
private fun DiaryItemsRow(
    data: DiaryActivityData,
    timeZone: TimeZoneData,
    actionColor: Color,
    onItemClick: (DiaryActivityDataItem) -> Unit
) {
    // DiaryItemsRow has no container of its own, so this spacer and the row are placed directly in
    // the caller's Column.
    Spacer(modifier = Modifier.height(16.dp))
    LazyRow {
        // The 11dp spacers are items inside the LazyRow, so the end insets scroll together with
        // the cards.
        item { Spacer(modifier = Modifier.width(11.dp)) }
        items(data) { item ->
            DiaryActivityItemContent(item, timeZone, actionColor) { onItemClick(item) }
        }
        item { Spacer(modifier = Modifier.width(11.dp)) }
    }
}

@Composable
fun HomeTabSection(
    section: HomeTabSection,
    showLoading: Boolean,
    actionColor: Color,
    contentColor: Color,
    onNavItemSchedule: (DiaryActivityDataItem) -> Unit,
    navToBookingDiary: () -> Unit,
    navToBookingServices: () -> Unit,
    viewModel: ZenneDorViewModel = koinViewModel()
) {
    // collectAsState makes this composable recompose on each new uiState emission.
    val state = viewModel.uiState.collectAsState().value
    val settingsRepository = viewModel.settingsRepository
    // Branch order matters. With loading true and showLoading false, only the indicator shows.
    // With showLoading true, DiaryContent appears only for non-null, non-empty data, even while
    // loading, and nothing shows otherwise. In every other case the element list renders. There a
    // null data value becomes an empty DiaryActivityData, so thumbnails fall back to photo cards.
    // In that path the button's content colour is actionColor and its background is this
    // function's contentColor.
    when {
        state.loading && !showLoading -> LoadingIndicator(color = actionColor)
        showLoading -> {
            state.data?.takeIf { it.isNotEmpty() }
                ?.let { data -> DiaryContent(data, settingsRepository.getTimeZoneData(), actionColor, onNavItemSchedule) }
        }

        else -> HomeSectionElements(
            title = section.name ?: "",
            elements = section.elements,
            data = state.data ?: DiaryActivityData(),
            timeZone = settingsRepository.getTimeZoneData(),
            contentColor = actionColor,
            backgroundColor = contentColor,
            onItemClick = onNavItemSchedule,
            onNavBookingDiary = navToBookingDiary,
            onNavBookingServices = navToBookingServices
        )
    }
    // Reloads the diary every time the screen is resumed
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The launch runs in viewModelScope, so the request belongs to the view model's
            // lifetime rather than to this composition. showLoading is forwarded unchanged.
            viewModel.viewModelScope.launch { viewModel.requestDiaryDataCoroutine(showLoading) }
        }
    }
}
