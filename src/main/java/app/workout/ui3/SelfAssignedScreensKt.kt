/*
 * Builds the Compose screen where a member browses self-assigned workouts, programs and routines.
 * SelfAssignedScreen collects the view model's UI state and reads colour and permission settings.
 * It keeps the search text and search-visibility flag locally, copies each change into the view
 * model, calls filterWorkouts, and passes everything to SelfAssignedList as plain values and
 * callbacks. SelfAssignedList builds one LazyColumn whose content depends on loading, the selected
 * tab, the member permission and whether carousels or flat lists apply. On each resume it reloads
 * workouts, but only when no filter is selected.
 */
package app.workout.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.ui.Divider as CustomDivider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import theme.bodyTextStyle
import theme.titleTextStyle
import workout.viewmodels.SelfAssignedWorkoutsViewModel

@Composable
internal fun SelfAssignedScreen(
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    viewModel: SelfAssignedWorkoutsViewModel,
    onClickRoutine: (routineID: Int) -> Unit,
    onClickWorkout: (workoutID: String, showModal: Boolean, forRoutine: Boolean) -> Unit,
    onClickProgram: (programID: String, showModal: Boolean, forRoutine: Boolean) -> Unit
) {
    // Local composition state built with remember, not rememberSaveable, so the text field is
    // driven from here while the view model keeps its own copy for filtering.
    var query by remember { mutableStateOf("") }
    // Each emission of uiStateFlow recomposes this function; uiState.value is read directly in the
    // arguments below, so every call to SelfAssignedList sees the latest loading flag, tab, data
    // and filter flag.
    val uiState = viewModel.uiStateFlow.collectAsState()
    var showSearch by remember { mutableStateOf(false) }
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case hex digits. For
    // example, 0xFF3366CC becomes 0x3366CC, giving "#3366CC", and 0x0000FF00 gives "#00FF00".
    val primaryColorHex = String.format("#%06X", 0xFFFFFF and viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
    // When false, SelfAssignedList ignores the selected tab and always shows the member's own
    // workouts and programs.
    val canMemberAssignWorkout =
        viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberAssignWorkout
    // Each callback updates the local state that drives the UI and the matching view model field.
    // It then calls filterWorkouts with the full set of filters, text and visibility. The search
    // toggle takes the text from viewModel.searchQuery, and a text change takes the visibility
    // from viewModel.showSearch, so the two values stay paired across calls.
    SelfAssignedList(
        closeActivity = closeActivity,
        openFilterBy = openFilterBy,
        isLoading = uiState.value.loading,
        tabSelected = uiState.value.tabSelected,
        onTabSelected = { tab ->
            viewModel.changeTab(tab)
        },
        primaryColor = primaryColor,
        primaryColorHex = primaryColorHex,
        canMemberAssignWorkout = canMemberAssignWorkout,
        data = uiState.value.data,
        searchQuery = query,
        filtered = uiState.value.isFiltered,
        showSearch = showSearch,
        onShowSearchChange = {
            showSearch = it
            viewModel.showSearch = it
            viewModel.filterWorkouts(viewModel.filtersSelected, viewModel.searchQuery, it)
        },
        onQueryChange = {
            query = it
            viewModel.searchQuery = query
            viewModel.filterWorkouts(viewModel.filtersSelected, query, viewModel.showSearch)
        },
        onClickRoutine = { onClickRoutine(it) },
        onClickWorkout = { workoutTemplateId, showModal, forRoutine ->
            onClickWorkout(workoutTemplateId, showModal, forRoutine)
        },
        onClickProgram = onClickProgram
    )


    // Only ON_RESUME triggers any work; every other lifecycle event falls into the empty branch.
    LifeCycleEventListener { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // While any filter is selected the reload is skipped, so the list is not reloaded
                // on resume.
                if (viewModel.filtersSelected.isEmpty())
                    // The load runs in viewModelScope, not a composition scope, so leaving the
                    // screen does not cancel it; this passes the launched CoroutineScope on to
                    // loadWorkouts.
                    viewModel.viewModelScope.launch { viewModel.loadWorkouts(this) }
            }
            else -> {}
        }
    }
}


/**
 * Decides the layout from its inputs alone, apart from the two expand flags. The top bar always
 * comes first. Next comes either a spinner or the header. Then the first matching branch of the
 * when block runs, and a bottom spacer closes the list. A tabSelected other than 0 or 1, with the
 * permission granted and data not empty, adds no content between header and spacer. The content
 * branches also run while loading, so existing data can show below the spinner.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun SelfAssignedList(
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    isLoading: Boolean,
    tabSelected: Int,
    onTabSelected: (tab: Int) -> Unit,
    primaryColor: Color,
    primaryColorHex: String,
    canMemberAssignWorkout: Boolean = false,
    data: SelfAssignedListData,
    searchQuery: String,
    filtered: Boolean,
    showSearch: Boolean,
    onShowSearchChange: (show: Boolean) -> Unit,
    onQueryChange: (query: String) -> Unit,
    onClickRoutine: (routineID: Int) -> Unit,
    onClickWorkout: (workoutID: String, showModal: Boolean, forRoutine: Boolean) -> Unit,
    onClickProgram: (programID: String, showModal: Boolean, forRoutine: Boolean) -> Unit
) {
    // Both sections start expanded. The flags live only as long as this composable stays in
    // composition and are not saved with the view model's state.
    val showMyWorkouts = remember { mutableStateOf(true) }
    val showMyPrograms = remember { mutableStateOf(true) }

    // Carousels become single items that hold nested LazyRows, while flat lists add one lazy item
    // per entry.
    LazyColumn {
        item { SelfAssignedTopBar(canMemberAssignWorkout, closeActivity) }
        // While loading, the spinner takes the header's place, so the tabs and search controls are
        // hidden until loading ends.
        if (isLoading) {
            item { CircularProgressIndicator(color = primaryColor) }
        } else {
            item {
                SelfAssignedHeader(
                    canMemberAssignWorkout,
                    tabSelected,
                    primaryColor,
                    onTabSelected,
                    searchQuery,
                    onQueryChange,
                    openFilterBy,
                    showSearch,
                    onShowSearchChange
                )
            }
        }
        // Sin filtros, búsqueda ni texto se muestran carruseles; si no, listas
        val showCarousels = !filtered && !showSearch && searchQuery.isBlank()
        when {
            // Checked first, so when data.isEmpty() is true and nothing is loading, neither tab
            // branch runs and only the empty state shows.
            !isLoading && data.isEmpty() -> item { SearchEmptyState() }
            // Tab de mis workouts/programas
            tabSelected == 1 || !canMemberAssignWorkout -> {
                if (data.myWorkouts.isNotEmpty()) {
                    item {
                        // A plain tap forwards forRoutine = false with the item's showModal flag.
                        // A selection forwards forRoutine = true, with the selected flag passed in
                        // the showModal position.
                        ExpandableSection(
                            title = stringResource(R.string.txt_all_workouts_msg),
                            items = data.myWorkouts,
                            primaryColorHex = primaryColorHex,
                            showSearch = showSearch,
                            expanded = showMyWorkouts.value,
                            onItemClick = { id, showModal -> onClickWorkout(id, showModal, false) },
                            onSelect = { id, selected -> onClickWorkout(id, selected, true) },
                            onExpandedChange = { showMyWorkouts.value = it }
                        )
                    }
                }

                if (data.myPrograms.isNotEmpty()) {
                    item {
                        ExpandableSection(
                            title = stringResource(R.string.txt_schedule_programs),
                            items = data.myPrograms,
                            primaryColorHex = primaryColorHex,
                            showSearch = showSearch,
                            expanded = showMyPrograms.value,
                            onItemClick = { id, showModal -> onClickProgram(id, showModal, false) },
                            onSelect = { id, selected -> onClickProgram(id, selected, true) },
                            onExpandedChange = { showMyPrograms.value = it }
                        )
                    }
                }

                // Reached only when data.isEmpty() was false, so other data exists but the member
                // has saved nothing of their own.
                if (data.myWorkouts.isEmpty() && data.myPrograms.isEmpty() && !isLoading)
                    item { NoSavedWorkoutsState() }
            }
            // Tab de todos los workouts/programas
            tabSelected == 0 -> {
                // Empty catalogue lists show the same no-results state as the outer check, even
                // when data.isEmpty() was false because of other fields.
                if (!isLoading && data.workouts.isEmpty() && data.routines.isEmpty() && data.programs.isEmpty()) {
                    item { SearchEmptyState() }
                } else {
                    if (data.workouts.isNotEmpty()) {
                        // For example, with no filter, search hidden and a query of "  ", the
                        // query is blank, so a carousel shows. Typing "a" switches to a titled
                        // flat list.
                        if (showCarousels) {
                            item { WorkoutsCarousel(primaryColorHex, data.workouts, onClickWorkout) }
                        } else {
                            item { SectionTitle(title = stringResource(R.string.txt_workouts)) }
                            // Builds one lazy item per workout, so long lists are composed on
                            // demand; the carousel is one item holding a LazyRow.
                            items(data.workouts) { workout ->
                                SelfAssignedWorkoutItem(workout, primaryColorHex, onClickWorkout, showSearch)
                            }
                        }
                    }
                    if (data.programs.isNotEmpty()) {
                        if (showCarousels) {
                            item { ProgramsCarousel(primaryColorHex, data.programs, onClickProgram) }
                        } else {
                            item { SectionTitle(title = stringResource(R.string.txt_schedule_programs)) }
                            items(data.programs) { program ->
                                SelfAssignedProgramItem(program, primaryColorHex, onClickProgram, showSearch)
                            }
                        }
                    }
                    if (data.routines.isNotEmpty()) {
                        // Each map entry becomes its own section titled by the key's name, in the
                        // map's iteration order, with that key's routines as its content.
                        for (entry in data.routines) {
                            if (showCarousels) {
                                item {
                                    SelfAssignedSection(
                                        title = entry.key.name,
                                        primaryColorHex = primaryColorHex,
                                        routines = entry.value,
                                        onItemClick = onClickRoutine
                                    )
                                }
                            } else {
                                item { SectionTitle(title = entry.key.name) }
                                items(entry.value) { routine ->
                                    SelfAssignedRoutineItem(routine, primaryColorHex, onClickRoutine, showSearch)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always appended, even in loading and empty states, to leave space below the last item.
        item { Spacer(Modifier.height(16.dp)) }
    }
}

/**
 * A 12 dp gap, then the title and a divider, both inset 16 dp horizontally to line up with list
 * items.
 */
@Composable
fun SectionTitle(title: String) {
    Column {
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = titleTextStyle()
        )
        CustomDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/**
 * Fixed 300 dp block with content centred both ways. The icon has a null contentDescription, so
 * accessibility services skip it and read only the message.
 */
@Composable
fun SearchEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_weight),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = colorResource(id = R.color.gray_tint_icon)
        )
        Text(
            text = stringResource(R.string.txt_search_without_results),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle()
        )
    }
}

/**
 * Same layout and icon as SearchEmptyState; only the message differs, telling the member that
 * nothing is saved yet.
 */
@Composable
fun NoSavedWorkoutsState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_weight),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = colorResource(id = R.color.gray_tint_icon)
        )
        Text(
            text = stringResource(R.string.txt_no_saved_workouts),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle()
        )
    }
}

/**
 * A titled horizontal carousel for one routine group; tapping a card passes that routine's id to
 * onItemClick.
 */
@Composable
fun SelfAssignedSection(
    title: String,
    primaryColorHex: String,
    routines: List<SelfAssignedRoutine>,
    onItemClick: (routineID: Int) -> Unit
) {
    Column {
        SectionTitle(title = title)
        LazyRow {
            items(routines) { routine ->
                SelfAssignedRoutineCard(routine, primaryColorHex, onItemClick)
            }
        }
    }
}

/**
 * Collapsible section whose expanded state belongs to the caller, which must update it in
 * onExpandedChange. The clickable modifier covers the whole Column, so a tap on the header or the
 * list toggles it unless a child consumes the tap. Each entry in items goes to
 * SelfAssignedListItem together with both callbacks.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    items: List<Any>,
    primaryColorHex: String,
    showSearch: Boolean,
    expanded: Boolean,
    onItemClick: (itemId: String, showModal: Boolean) -> Unit,
    onSelect: (itemId: String, selected: Boolean) -> Unit,
    onExpandedChange: (Boolean) -> Unit
) {
    // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over 400 ms with
    // linear easing. A toggle during the animation starts from the current angle.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing)
    )

    Column(
        modifier.clickable { onExpandedChange(!expanded) }
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = titleTextStyle()
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                contentDescription = null,
                modifier = Modifier.rotate(rotationState)
            )
        }
        // The divider shows only while collapsed, closing off the header; when expanded, the items
        // follow it directly.
        if (!expanded) {
            CustomDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        // Items are composed with forEach, not lazily, so every entry is built at once inside the
        // single outer LazyColumn item.
        AnimatedVisibility(visible = expanded) {
            Column {
                items.forEach { item ->
                    SelfAssignedListItem(item, primaryColorHex, showSearch, onItemClick, onSelect)
                }
            }
        }
    }
}
