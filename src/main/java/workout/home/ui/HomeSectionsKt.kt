package workout.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import theme.sectionTitleStyle
import app.ui.ConfigItemCard
import app.ui.LoadingIndicator
import app.ui.PhotoCard
import uicomponents.TextButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import workout.home.plan.HomeTrainingPlanViewModel
import workout.home.plan.HomeTrainingPlanViewModel.TrainingPlanState as UiState
import org.koin.androidx.compose.koinViewModel

/**
 * Home tab section from selected workout.
 *
 * @param section Home tab section (UIModel).
 * @param bgColor Background color.
 * @param textColor Text color.
 * @param navToWorkoutAssigned Navigate to workout assigned to user.
 * @param navToProgramAssigned Navigate to program assigned to user.
 * @param navToRoutineAssigned Navigate to routine assigned to user.
 * @param onClickGoToSelectWorkout Go to select workout screen.
 * @param viewModel Home training plan view model.
 *
 */
@Composable
fun HomeSection(
    section: HomeTabSection,
    bgColor: Color,
    textColor: Color,
    navToWorkoutAssigned: (String) -> Unit,
    navToProgramAssigned: (String) -> Unit,
    navToRoutineAssigned: () -> Unit,
    onClickGoToSelectWorkout: () -> Unit,
    viewModel: HomeTrainingPlanViewModel = koinViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    val defaultImage = settingsRepository.customAppRepository.getStartImageUrl()

    // Nothing of the section is drawn when the plan could not be read
    if (uiState != UiState.Error) {
        Column(Modifier) {
            // A null section name renders as an empty title, but it still takes up the title
            // padding.
            Text(
                section.name ?: "",
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 24.dp, 16.dp),
                style = sectionTitleStyle()
            )
            section.elements.forEach { element ->
                when (element) {
                    is HomeSectionElements.HomeThumbnail -> {
                        // The state is shared by every thumbnail element in the section, so two
                        // thumbnails render the same card. A state not matched here (such as
                        // Error) draws nothing for the thumbnail.
                        when (uiState) {
                            is UiState.Loading -> {
                                LoadingIndicator(color = bgColor)
                            }

                            is UiState.Empty -> {
                                // In the Empty state, the configured thumbnail from the section
                                // (url, title, subtitle) is shown instead of a training-plan card.
                                ThumbnailCard(
                                    element.url,
                                    element.cardTitle,
                                    element.cardSubtitle
                                )
                            }

                            is UiState.WorkoutV2ResumeLoaded -> {
                                (uiState as UiState.WorkoutV2ResumeLoaded).workoutV2ResumeData.apply {
                                    // A missing workout image falls back to the app's default
                                    // image, so the image passed here is null only if the default
                                    // image is null too.
                                    WorkoutCard(
                                        name,
                                        image = imageUrl ?: defaultImage,
                                        totalExercises.toInt(),
                                        bgColor,
                                        { navToWorkoutAssigned(id) }
                                    )
                                }
                            }

                            is UiState.WorkoutResumeLoaded -> {
                                (uiState as UiState.WorkoutResumeLoaded).workoutResumeData.apply {
                                    RoutineCard(
                                        nameWorkout,
                                        goal,
                                        urlImageGoal,
                                        urlImageGoalBackground,
                                        countValidatedSessions,
                                        countTotalSessions,
                                        bgColor,
                                        navToRoutineAssigned
                                    )
                                }
                            }

                            is UiState.ProgramResumeLoaded -> {
                                (uiState as UiState.ProgramResumeLoaded).programResumeData.apply {
                                    // The same fallback applies to program images. totalEvents is
                                    // narrowed with toInt(), and values above Int range wrap.
                                    ProgramCard(
                                        name,
                                        imageUrl ?: defaultImage,
                                        totalEvents.toInt(),
                                        completedEvents,
                                        bgColor,
                                        { navToProgramAssigned(id) }
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    is HomeSectionElements.HomeButton -> {
                        // Member permission takes precedence; the center setting is consulted only
                        // when the member permission is null. The permission is re-read on each
                        // recomposition rather than held in state.
                        val canSelfAssignTrainingPlan =
                            settingsRepository.customAppRepository.getMemberPermissions()
                                ?.canSelfAssignTrainingPlan ?: settingsRepository.getCenterSettingAndPermission()
                                .centerPermission.canMemberAssignWorkout
                        // The button is left out entirely when self-assignment is not allowed. No
                        // disabled state is shown.
                        if (canSelfAssignTrainingPlan)
                            TextButton(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = dimensionResource(R.dimen.margin_general_medium),
                                        top = 24.dp,
                                        end = dimensionResource(R.dimen.margin_general_medium)
                                    ),
                                text = element.text,
                                contentColor = textColor,
                                backgroundColor = bgColor,
                                onClick = onClickGoToSelectWorkout
                            )
                    }

                    else -> {}
                }
            }
        }
    }
    // The listener is registered outside the Error check, so such a section still refreshes on
    // resume and can appear once the state changes.
    LifeCycleEventListener { event ->
        when (event) {
            // Training plan data is re-requested on every resume, so returning from an assigned
            // workout, program or routine refreshes the card. The first load relies on this event
            // too, not on a call in composition.
            Lifecycle.Event.ON_RESUME -> viewModel.requestTrainingPlanData()
            else -> {}
        }
    }
}

/**
 * New Home Face Card from selected program.
 *
 * @param title Title program.
 * @param image Image program Url
 * @param totalEvents Total number of events program
 * @param completedEvents Count completed events program
 * @param bgColor Background color.
 * @param onClick Click to navigate to program assigned to user.
 *
 */
@Composable
fun ProgramCard(
    title: String,
    image: Any?,
    totalEvents: Int,
    completedEvents: Int,
    bgColor: Color,
    onClick: () -> Unit
) {
    // isEnablePhoto is true only when an image is present. With the default-image fallback above, it
    // turns false only when both the program image and the default image are null.
    val cardData = ConfigItemCard(
        photo = image,
        title = title,
        subtitle = stringResource(R.string.txt_program),
        isEnablePhoto = image != null,
        infoAction = stringResource(R.string.txt_completed),
        infoCount = stringResource(
            R.string.txt_percentage_program,
            completedEvents,
            totalEvents
        )
    )
    ConfigItemCard(
        cardData,
        Modifier.padding(16.dp, 24.dp, 16.dp),
        bgColor, onClick
    )
}

/**
 * New Home Face Card from selected workout.
 *
 * @param title Title workout.
 * @param image Image workout Url
 * @param totalExercise Total number of exercise
 * @param bgColor Background color.
 * @param onClick Click to navigate to workout assigned to user.
 *
 */
@Composable
fun WorkoutCard(
    title: String,
    image: Any?,
    totalExercise: Int,
    bgColor: Color,
    onClick: () -> Unit
) {
    // The layout rule matches ProgramCard: full width only when an image is present.
    val cardData = ConfigItemCard(
        photo = image,
        title = title,
        subtitle = stringResource(R.string.txt_workout),
        isEnablePhoto = image != null,
        infoAction = stringResource(R.string.btn_txt_start),
        infoCount = stringResource(R.string.txt_total_number_exercise, totalExercise),
    )

    ConfigItemCard(
        cardData,
        Modifier.padding(16.dp, 24.dp, 16.dp),
        bgColor, onClick
    )
}

/**
 * A routine card is always full width; its goal image and background image may be missing.
 */
@Composable
fun RoutineCard(
    title: String,
    goalName: String,
    goalImage: Any?,
    goalImageBackground: String? = null,
    countValidatedSessions: Int,
    countTotalSessions: Int,
    bgColor: Color,
    onClick: () -> Unit
) {
    val cardData = ConfigItemCard(
        photo = goalImage,
        photoSecundary = goalImageBackground,
        title = title,
        subtitle = stringResource(R.string.txt_training_objective, goalName),
        isEnablePhoto = true,
        infoAction = stringResource(R.string.btn_txt_start),
        infoCount = stringResource(
            R.string.txt_sessions_completed,
            countValidatedSessions,
            countTotalSessions
        ),
    )

    ConfigItemCard(
        cardData,
        Modifier.padding(16.dp, 24.dp, 16.dp),
        bgColor, onClick
    )
}

@Composable
fun ThumbnailCard(
    image: Any,
    title: String,
    subtitle: String,
) {
    // The bottom padding is 0 here, while the other cards use a 24dp top; the three values are
    // start, top and end.
    PhotoCard(
        image,
        title,
        subtitle,
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp)
    )
}
