/*
 * Stateless Compose pieces of the self-assigned list: every value and callback comes from the
 * caller, which owns the tab, the query and the checkbox state and gets each change back through a
 * callback. Every card goes through the private SelfAssignedCard, which draws the name, a star for
 * favourites and a subtitle that subtitle() picks by the item's runtime type. Carousel cards take
 * a fixed width from a dimension resource inside a LazyRow, and list cards fill the width. A
 * workout or program tap reports its String id, its favourite flag and a constant false; a routine
 * tap reports its Int id.
 */
package app.workout.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import theme.bodyTextStyle
import theme.titleTextStyle

// The pieces of the self-assigned list that SelfAssignedScreensKt lays out: the top bar, the
// header with tabs, search, filter and favourites, and the cards of workouts, programs and routines.

/** Back arrow and title; the title names the member's own list when the centre lets them assign. */
@Composable
fun SelfAssignedTopBar(canMemberAssignWorkout: Boolean, closeActivity: () -> Unit) {
    // The back button is a TextButton with a plain "<" label, and a tap calls closeActivity with
    // no state kept here.
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = closeActivity) { Text("<") }
        // The title resource depends on canMemberAssignWorkout: true shows txt_workouts and false
        // shows txt_all_workouts_msg.
        Text(
            text = stringResource(if (canMemberAssignWorkout) R.string.txt_workouts else R.string.txt_all_workouts_msg),
            style = titleTextStyle()
        )
    }
}

/** Tabs "all" and "mine" (only when the member may assign), search field, filter and favourites. */
@Composable
fun SelfAssignedHeader(
    canMemberAssignWorkout: Boolean,
    tabSelected: Int,
    primaryColor: Color,
    onTabSelected: (Int) -> Unit,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    openFilterBy: () -> Unit,
    showSearch: Boolean,
    onShowSearchChange: (Boolean) -> Unit
) {
    // Nothing is remembered here, so the caller must feed tabSelected, searchQuery and showSearch
    // back after each callback; if it doesn't, the field, tabs and checkbox stay where they were.
    Column(Modifier.fillMaxWidth()) {
        // Without the permission no TabRow is drawn, so this header never reports a tab change and
        // the caller's tabSelected keeps whatever value it had.
        if (canMemberAssignWorkout) {
            TabRow(selectedTabIndex = tabSelected, backgroundColor = Color.White, contentColor = primaryColor) {
                // This row reports only 0 and 1, and tapping the tab that is already selected
                // still calls back with the same index.
                Tab(selected = tabSelected == 0, onClick = { onTabSelected(0) },
                    text = { Text(stringResource(R.string.txt_all_tags)) })
                Tab(selected = tabSelected == 1, onClick = { onTabSelected(1) },
                    text = { Text(stringResource(R.string.txt_all_workouts_msg)) })
            }
        }
        // singleLine keeps the query on one row, and every keystroke goes straight to
        // onQueryChange with no trimming or delay here.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.txt_search_workout)) },
            singleLine = true
        )
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row toggles, label included. A tap on the label sends the negated
            // showSearch, and a tap on the box sends the Checkbox's own new value, so both paths
            // report the same flip.
            Row(Modifier.clickable { onShowSearchChange(!showSearch) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = showSearch,
                    onCheckedChange = onShowSearchChange,
                    colors = CheckboxDefaults.colors(checkedColor = primaryColor)
                )
                Text(stringResource(R.string.txt_favorite), style = bodyTextStyle())
            }
            // Filter only calls openFilterBy and keeps no filter state of its own.
            TextButton(onClick = openFilterBy) { Text(stringResource(R.string.txt_filter), color = primaryColor) }
        }
    }
}

/** One card: the name, its tags or objective, and a star when it is a favourite. */
@Composable
private fun SelfAssignedCard(item: SelfAssignedListItem, subtitle: String?, modifier: Modifier, onClick: () -> Unit) {
    // Padding comes before clickable, so the outer margin is not part of the tap target. The
    // caller's modifier (the fixed carousel width or fillMaxWidth) is applied first and sets the
    // size.
    Card(modifier.padding(horizontal = 8.dp, vertical = 4.dp).clickable(onClick = onClick), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long name shrink so the star keeps its room,
                // while a short name keeps its natural width.
                Text(item.name, style = titleTextStyle(), modifier = Modifier.weight(1f, fill = false))
                if (item.isFavorite) Text(" ★")
            }
            // A null, empty or whitespace-only subtitle draws nothing, so a workout with no tags
            // shows only its name, since an empty tag list joins to "".
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = bodyTextStyle())
        }
    }
}

/**
 * Picks the second line by runtime type. A routine shows only objectiveName, and a program falls
 * back to its tags only when objectiveName is null, so an empty objectiveName is kept and then
 * hidden by the card. Anything else shows its tags joined with ", ": tags [a, b] become "a, b".
 */
private fun SelfAssignedListItem.subtitle(): String? = when (this) {
    is SelfAssignedRoutine -> objectiveName
    is SelfAssignedProgram -> objectiveName ?: tags.joinToString()
    else -> tags.joinToString()
}

/**
 * This is composable because dimensionResource reads the current resources, and every carousel
 * card gets this same width.
 */
@Composable
private fun carouselModifier() = Modifier.width(dimensionResource(R.dimen.width_card_self_training_workout))

@Composable
fun WorkoutsCarousel(
    primaryColorHex: String,
    workouts: List<SelfAssignedWorkout>,
    onClickWorkout: (String, Boolean, Boolean) -> Unit
) {
    // A titled horizontal row. LazyRow composes only the cards in view, and items given no key are
    // identified by their position.
    Column {
        SectionTitle(title = stringResource(R.string.txt_workouts))
        LazyRow {
            items(workouts) { workout ->
                SelfAssignedCard(workout, workout.subtitle(), carouselModifier()) {
                    // The third argument is always false here, as it is for every workout and
                    // program card in this file.
                    onClickWorkout(workout.id, workout.isFavorite, false)
                }
            }
        }
    }
}

@Composable
fun SelfAssignedWorkoutItem(
    workout: SelfAssignedWorkout,
    primaryColorHex: String,
    onClickWorkout: (String, Boolean, Boolean) -> Unit,
    showSearch: Boolean
) {
    // This is the same card and tap payload as the carousel, stretched to the full width for
    // vertical lists.
    SelfAssignedCard(workout, workout.subtitle(), Modifier.fillMaxWidth()) {
        onClickWorkout(workout.id, workout.isFavorite, false)
    }
}

@Composable
fun ProgramsCarousel(
    primaryColorHex: String,
    programs: List<SelfAssignedProgram>,
    onClickProgram: (String, Boolean, Boolean) -> Unit
) {
    Column {
        // This mirrors WorkoutsCarousel with the programs title, and a program's subtitle prefers
        // its objective over its tags.
        SectionTitle(title = stringResource(R.string.txt_schedule_programs))
        LazyRow {
            items(programs) { program ->
                SelfAssignedCard(program, program.subtitle(), carouselModifier()) {
                    onClickProgram(program.id, program.isFavorite, false)
                }
            }
        }
    }
}

@Composable
fun SelfAssignedProgramItem(
    program: SelfAssignedProgram,
    primaryColorHex: String,
    onClickProgram: (String, Boolean, Boolean) -> Unit,
    showSearch: Boolean
) {
    SelfAssignedCard(program, program.subtitle(), Modifier.fillMaxWidth()) {
        onClickProgram(program.id, program.isFavorite, false)
    }
}

@Composable
fun SelfAssignedRoutineItem(
    routine: SelfAssignedRoutine,
    primaryColorHex: String,
    onClickRoutine: (Int) -> Unit,
    showSearch: Boolean
) {
    // A routine has an Int id, so its callback gets the id alone, without the favourite flag.
    SelfAssignedCard(routine, routine.subtitle(), Modifier.fillMaxWidth()) { onClickRoutine(routine.id) }
}

@Composable
fun SelfAssignedRoutineCard(routine: SelfAssignedRoutine, primaryColorHex: String, onItemClick: (Int) -> Unit) {
    // This is the carousel form of a routine card: the fixed carousel width and the same Int id on
    // tap.
    SelfAssignedCard(routine, routine.subtitle(), carouselModifier()) { onItemClick(routine.id) }
}

/** An entry of the member's own workouts or programs: a tap opens it as the member's own. */
@Composable
fun SelfAssignedListItem(
    item: Any,
    primaryColorHex: String,
    showSearch: Boolean,
    onItemClick: (String, Boolean) -> Unit,
    onSelect: (String, Boolean) -> Unit
) {
    // item is typed Any, so an entry that is not a SelfAssignedListItem returns at once and draws
    // nothing.
    val entry = item as? SelfAssignedListItem ?: return
    // The id becomes a String for all three kinds, with a routine's Int going through toString (42
    // becomes "42"). Any other subtype returns and draws nothing.
    val id = when (entry) {
        is SelfAssignedWorkout -> entry.id
        is SelfAssignedProgram -> entry.id
        is SelfAssignedRoutine -> entry.id.toString()
        else -> return
    }
    // A tap reports the String id and the favourite flag through onSelect.
    SelfAssignedCard(entry, entry.subtitle(), Modifier.fillMaxWidth()) { onSelect(id, entry.isFavorite) }
}
