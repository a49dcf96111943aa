/*
 * Lays out the workout list screen in a Scaffold whose bottom bar always comes from
 * contentBottomBar. With no workout items it builds the whole page in place: a top bar, then
 * either the workout's image and expandable card or a plain title, then a centred empty-state icon
 * and message. With items it passes every parameter to WorkoutItemsContent and uses the result as
 * the LazyColumn content, so that class decides the non-empty layout.
 */
package app.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle
import theme.titleTextStyle
import app.galvetia.ui.ConfigTopBar
import app.galvetia.ui.drawExpandableCard
import app.galvetia.ui.TitleSubtitleAndDescriptionConfig
import app.galvetia.ui.WorkoutToolbarConfig
import app.workout.viewmodel.BasicDataWorkout
import app.workout2.WorkoutEvent
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.viewmodels.ActionsInWorkout

/**
 * Several flags drive unrelated controls. In the empty state isDraggable enables sync, isEditable
 * enables QR reading, and isCompact sets the favourite heart, whose toggles go to onCompactChange.
 * A null onCompactChange is passed on unchanged.
 */
@Composable
internal fun WorkoutListContent(
    primaryColor: Color,
    imageUrl: String? = null,
    settings: RegionalConfigurationDataSettings,
    onBackPressed: () -> Unit,
    toolbarText: String,
    description: String? = null,
    isCompact: Boolean = false,
    isDraggable: Boolean,
    isEditable: Boolean,
    workoutItems: List<WorkoutItem>,
    isExpanded: Boolean = false,
    onClickElementToSheetMenu: (WorkoutEvent) -> Unit,
    actions: ActionsInWorkout? = null,
    onClickSelectItem: (WorkoutItem) -> Unit,
    contentBottomBar: @Composable () -> Unit,
    openShowExercise: (
        exercise: WorkoutExerciseItem,
        workoutSuperSerieItem: WorkoutSuperSerieItem,
    ) -> Unit,
    workout: BasicDataWorkout? = null,
    onClickEditWorkoutItem: (WorkoutItem) -> Unit,
    onCompactChange: ((Boolean) -> Unit)? = null,
    onClickSync: () -> Unit,
    onClickReadQR: () -> Unit,
) {
    Scaffold(
        bottomBar = {
            contentBottomBar()
        },
    ) { paddingValues ->
        if (workoutItems.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // White is passed as the component colour while primaryColor tints the bar; the
                // same back, sync and QR callbacks are also handed to WorkoutItemsContent in the
                // non-empty branch.
                ConfigTopBar(
                    WorkoutToolbarConfig(
                        titleText = toolbarText,
                        onClickBack = onBackPressed,
                        onClickSync = onClickSync,
                        onClickReadQR = onClickReadQR,
                        isSyncEnabled = isDraggable,
                        isQrEnabled = isEditable,
                        colorComponent = colorResource(R.color.white),
                    ),
                    tint = primaryColor,
                )
                // With a workout the header is an image plus an expandable card; without one it
                // falls back to a single text title.
                if (workout != null) {
                    // The image request needs the current Context. For example, a blank urlImage
                    // of "  " loads imageUrl instead, and imageUrl may itself be null.
                    val context = LocalContext.current
                    // Falls back to the given image when the workout has none
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(if (workout.urlImage.isNullOrBlank()) imageUrl else workout.urlImage)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(204.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Row {
                        // The heart appears only when the screen is not expanded and no actions
                        // are given. With isExpanded false and actions null it shows; if either
                        // condition fails it is hidden. Its checked state mirrors isCompact.
                        drawExpandableCard(
                            config = TitleSubtitleAndDescriptionConfig(
                                title = workout.name,
                                subtitle = workout.description,
                            ),
                            showFavoriteHeart = !isExpanded && actions == null,
                            userFavorite = isCompact,
                            onCheckedChange = onCompactChange,
                            favoriteHeartTint = primaryColor,
                        )
                    }
                } else {
                    // Uses description, or toolbarText when description is null, so a missing
                    // description repeats the toolbar title.
                    Text(
                        text = description ?: toolbarText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                        style = titleTextStyle(),
                    )
                }
                // Fills the remaining space and centres the icon and message both vertically and
                // horizontally.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon and the message below it both use the block_band colour.
                    Icon(
                        painter = painterResource(R.drawable.ic_weight),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp),
                        tint = colorResource(R.color.block_band),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The message is centred text with 16dp of horizontal padding, so long strings
                    // wrap inside the screen edges.
                    Text(
                        text = stringResource(id = R.string.txt_info_create_workout_empty),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = bodyTextStyle().copy(
                            color = colorResource(R.color.block_band),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        } else {
            // Scaffold padding is applied here so the list clears the bottom bar.
            // WorkoutItemsContent takes its arguments by position, so their order must match its
            // declaration. Swapping two of the four trailing Booleans, such as isDraggable and
            // isEditable, would still compile but would switch which control each flag drives.
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                content = WorkoutItemsContent(
                    primaryColor,
                    settings,
                    actions,
                    workout,
                    toolbarText,
                    imageUrl,
                    description,
                    workoutItems,
                    onBackPressed,
                    onClickSync,
                    onClickReadQR,
                    onCompactChange,
                    onClickElementToSheetMenu,
                    onClickEditWorkoutItem,
                    onClickSelectItem,
                    openShowExercise,
                    isDraggable,
                    isEditable,
                    isExpanded,
                    isCompact,
                ),
            )
        }
    }
}
