/*
 * Builds the exercise bank's list screen and its single-exercise sheet. The list screen keeps the
 * search text, the picked exercises and the muscle-group dialog flag in saveable state. It sends
 * search, kind and muscle-group changes to AddOrReplaceExerciseViewModel and renders the view
 * model's state through ExerciseBankList. The bottom button hands the picked list back. The sheet
 * shows one item and hands it back through its own button, with nothing shared between the two but
 * the theme.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.repository.SettingsRepository
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import coil.compose.AsyncImage
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import theme.bodyTextStyle
import theme.sectionTitleStyle
import utils.ExerciseType
import workout.viewmodels.AddOrReplaceExerciseViewModel

/**
 * The exercise bank's list (ExerciseBankListScreen): search, the four kinds, the exercises of the
 * chosen kind. Adding ([filter] null) picks several; replacing picks one, listed first among the
 * replaced exercise's kind. A card opens its details ([goToDetails]); the button hands the picked
 * exercises back ([onExerciseBankStateChange]).
 */
@Composable
fun ExerciseBankScreen(
    onBack: () -> Unit,
    filter: ExerciseType?,
    goToDetails: (ExerciseBankItem) -> Unit,
    onExerciseBankStateChange: (List<ExerciseBankItem>) -> Unit,
    viewModel: AddOrReplaceExerciseViewModel = koinViewModel { parametersOf((filter ?: ExerciseType.STRENGTH).value) },
) {
    // Recomposes whenever the view model publishes a new list, error flag or current kind.
    val state by viewModel.state.collectAsState()
    val theme = viewModel.settingsRepository.customAppRepository
    // The text exactly as typed; only the copies passed to the view model turn blank into null.
    var search by rememberSaveable { mutableStateOf("") }
    // The picks survive recreation; they are compared by id on removal, so an item rebuilt by a
    // new list still matches.
    var selected by rememberSaveable { mutableStateOf(listOf<ExerciseBankItem>()) }
    var showMuscleGroups by rememberSaveable { mutableStateOf(false) }
    // Recomputed on each recomposition, so a kind or muscle-group change receives the search in
    // the same form as onSearchChanged sends it: blank becomes null.
    val textFilter = search.ifBlank { null }
    val color = theme.getPrimaryColor()

    Column(Modifier.fillMaxSize()) {
        // Takes the height above the button, so the button stays on screen however long the list
        // grows.
        LazyColumn(Modifier.weight(1f)) {
            // ExerciseBankList returns a builder for a LazyListScope; it is called at once on this
            // scope, so its rows join this LazyColumn.
            ExerciseBankList(
                exercises = state.exerciseList.orEmpty(),
                replaceType = filter,
                onBack = onBack,
                searchQuery = search,
                onSearchChanged = { search = it; viewModel.filterExercise(it.ifBlank { null }) },
                showError = state.errorNotData,
                idTypeWorkout = state.currentIdTypeWorkout,
                onMuscleGroupClick = { showMuscleGroups = true },
                color = color,
                onTypeSelected = { viewModel.changeWorkoutType(it.value, textFilter) },
                selectedExercises = selected,
                onExerciseClick = goToDetails,
                onSelectItem = { (isSelected, item) ->
                    selected = when {
                        // Unticking removes by id, e.g. picks [A, B] with A unticked leave [B].
                        !isSelected -> selected.filter { it.id != item.id }
                        // Replacing keeps a single pick: with [A] picked, ticking B gives [B]. In
                        // add mode the same tap gives [A, B].
                        filter != null -> listOf(item)
                        else -> selected + item
                    }
                },
            )(this)
        }
        // Disabled with no picks. The replace label is fixed, while the add label carries the
        // count, e.g. three picks pass 3 to txt_exercise_bank_add_count.
        PrimaryButton(
            backgroundColor = theme.getPrimaryColor(),
            contentColor = theme.getButtonTextColor(),
            modifier = Modifier.padding(16.dp),
            text = if (filter != null) stringResource(R.string.btn_txt_replace_label)
            else stringResource(R.string.txt_exercise_bank_add_count, selected.size),
            onClick = { onExerciseBankStateChange(selected) },
            enabled = selected.isNotEmpty(),
        )
    }

    if (showMuscleGroups) {
        // A pick closes the dialog before filtering and sends the current search along with the
        // group id.
        MuscleGroupDialog(
            groups = viewModel.muscleGroups(),
            onPick = { idGroupMuscle ->
                showMuscleGroups = false
                viewModel.filterByMuscleGroup(idGroupMuscle, textFilter)
            },
            onDismiss = { showMuscleGroups = false },
        )
    }
}

/** The strength exercises' muscle groups to list by, or all of them. */
@Composable
private fun MuscleGroupDialog(groups: List<Pair<Int, String>>, onPick: (Int?) -> Unit, onDismiss: () -> Unit) {
    // There is no confirm button: a pick acts at once, and Cancel or a dismiss close the dialog
    // without filtering.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.txt_muscle_group_filter)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Null stands for every group.
                TextButton(onClick = { onPick(null) }) { Text(stringResource(R.string.txt_muscle_group_all)) }
                // Each row sends its group's id, the first value of the pair.
                groups.forEach { (id, name) -> TextButton(onClick = { onPick(id) }) { Text(name) } }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.btn_txt_cancel)) } },
    )
}

/**
 * One exercise of the bank in full: its picture, kind, muscle group and description, and the
 * button that adds it, or replaces with it when [exerciseBankState] (a replace) is set.
 */
@Composable
fun ExerciseBankSheet(
    goBack: () -> Unit,
    exerciseToDetails: ExerciseBankItem,
    exerciseBankState: Boolean,
    onExerciseBankStateChange: (ExerciseBankItem) -> Unit,
) {
    // The sheet has no view model, so it reads the theme from the injected settings repository.
    val theme = koinInject<SettingsRepository>().customAppRepository
    Column(Modifier.fillMaxSize()) {
        TopAppBarView(ToolbarConfig(exerciseToDetails.title, true, goBack, backgroundColor = colorResource(R.color.white)))
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // Cropped to a fixed 220 dp height, so every picture takes the same room.
            AsyncImage(
                model = exerciseToDetails.image.url,
                contentDescription = exerciseToDetails.title,
                modifier = Modifier.fillMaxWidth().height(220.dp),
                contentScale = ContentScale.Crop,
            )
            Text(exerciseToDetails.title, Modifier.padding(16.dp), style = sectionTitleStyle())
            // Missing or blank fields are skipped, e.g. an item with only a description shows one
            // line under the title.
            listOfNotNull(exerciseToDetails.typeObjective, exerciseToDetails.groupMuscle, exerciseToDetails.description)
                .filter { it.isNotBlank() }
                .forEach { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = bodyTextStyle(), color = Color.DarkGray) }
        }
        // Always enabled. Only the label depends on exerciseBankState; the callback receives the
        // shown item either way.
        PrimaryButton(
            backgroundColor = theme.getPrimaryColor(),
            contentColor = theme.getButtonTextColor(),
            modifier = Modifier.padding(16.dp),
            text = stringResource(if (exerciseBankState) R.string.btn_txt_replace_label else R.string.txt_btn_add),
            onClick = { onExerciseBankStateChange(exerciseToDetails) },
        )
    }
}
