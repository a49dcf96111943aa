package app.di10

// import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestinationData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
// import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.program2.GetCalendarProgramEventEditableViewModel
import app.norvedex.NorveDexToMyWorkoutsViewModel
import app.norvedex.SaveProgramsToMyWorkoutsViewModel
import app.norvedex.SaveToMyWorkoutsViewModel
import app.norvedex.ViewEvent
import app.workout.detailevent.ActivityDetailEventViewModel
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.SportDetailEventViewModel
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import workout.editor.WorkoutEditViewModelBase
import workout.home.plan.HomeTrainingPlanViewModel
import machines.repository.MachinesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import app.preferences.ExercisesBankPreferences
import app.preferences.WorkoutPreferences
import app.workout.previoustraining.PreviousTrainingChecker
import app.workout.previoustraining.CheckHasPreviousTrainingController
// import app.workout.previoustraining.WorkoutSyncRepository
import app.workout.program2.BaseViewModel
import app.workout.program2.SeeAssignedWorkoutProgramViewModel
// import app.workout.program2.CalendarProgramEditableViewModel
import workout.repository.ExercisesBankManager
import workout.repository.ExercisesBankRepository
import workout.repository.WorkoutProgramsRepository
import workout.WorkoutProgramsV1Repository
import workout.repository.WorkoutV2Repository
// import app.norvedex.SaveProgramsViewModel
// import app.norvedex.NorveDexViewModel
// import app.norvedex.ViewEvent
import app.workout.viewmodel.SeeWorkoutViewModel
import app.workout.viewmodel.WorkoutViewModel
import app.workout.viewmodel.SeeWorkoutWithoutLocalSaveableViewModel
import workout.list2.BookingWorkoutSaveableManager
import workout.list2.ExerciseSettings
import workout.list2.SoundPlayer
import workout.list2.MediaSoundPlayer
import workout.list2.WorkoutSaveableManager
import workout.list2.WorkoutListKt
import workout.list2.WorkoutUseCase
// import viewmodels.AddOrReplaceExerciseViewModel
import workout.viewmodels.BaseWorkoutViewModel
import workout.viewmodels.PreviewProgramViewModel
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import workout.viewmodels.BookingWorkoutViewModel
import workout.viewmodels.CloneSerieViewModel
// import viewmodels.CreateNewWorkoutViewModel
import workout.viewmodels.DetailExerciseEditableViewModel
import workout.viewmodels.FilterByViewModel
// import workout.viewmodels.HistoricalExerciseViewModel
import workout.viewmodels.PreviewDetailEventViewModel
import workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
// import viewmodels.RateAndSaveWorkoutViewModel
import workout.viewmodels.RateAndSaveViewModel
// import workout.viewmodels.ReorderableSuperSerieViewModel
import workout.viewmodels.SelfAssignedDetailExerciseViewModel
import workout.viewmodels.SelfAssignedWorkoutsViewModel
import workout.viewmodels.TimeControlViewModel
import app.picker.TimeValue
import workout.viewmodels.WorkoutDetailsInCalendarViewModel
// import workout.viewmodels.WorkoutEditorViewModel

/**
 * Koin module for the workout feature. Every binding here is factory or viewModel scoped, so each
 * get() builds a fresh instance; nothing in this module is shared as a singleton, and any state
 * kept in a repository or use case lives only as long as its consumer.
 */
val AppModule: Module = module {


    // Preference wrappers and the checker are built from the application context from
    // androidContext(), never an Activity, so holding them in a ViewModel does not leak a screen.
    factory {
        WorkoutPreferences(androidContext())
    }


    factory {
        WorkoutV2Repository(get(), get(), get())
    }
    factory { MachinesRepository(get(), get()) }


    // factoryOf resolves every constructor argument by type, so each dependency of these classes
    // must be bound somewhere in the graph.
    factoryOf(::WorkoutUseCase)
    factoryOf(::WorkoutSaveableManager)
    factoryOf(::BookingWorkoutSaveableManager)
    factoryOf(::WorkoutListKt)
    factoryOf(::ExerciseSettings)


    factory {
        ExercisesBankPreferences(androidContext())
    }



    factory {
        ExercisesBankRepository(androidContext(), get(), get(), get())
    }
    factoryOf(::ExercisesBankManager)

    factory<SoundPlayer> {
        MediaSoundPlayer(androidContext())
    }

    factory<WorkoutProgramsRepository> {
        WorkoutProgramsV1Repository(androidContext(), get(), get())
    }
    factory<PreviousTrainingChecker> {
        CheckHasPreviousTrainingController(get())
    }

    viewModel {
        HomeTrainingPlanViewModel(
                settingsRepository = get(),
                workoutResumeRepository = get()
        )
    }

    // Plain get() for values such as selectionId, idWorkout or idExercise has no explicit
    // parameter list. These only resolve if the caller supplies matching values through
    // parametersOf, or if a definition for that type exists elsewhere in the graph; otherwise
    // creation throws when the ViewModel is first requested.
    viewModel {
        SelfAssignedWorkoutsViewModel(
                settingsRepository = get(),
                workoutRepository = get(),
                workoutProgramsRepository = get()
        )
    }

    viewModel {
        FilterByViewModel(settingsRepository = get(), workoutRepository = get())
    }


    // The preview passes (isEditable, workoutTemplateId, assignedWorkoutId); the first is the
    // favourite flag it starts with until the template loads.
    viewModel { (isFavorite: Boolean, workoutTemplateId: String) ->
        PreviewSelfAssignedWorkoutViewModel(
                settings = get(),
                isFavorite = isFavorite,
                workoutTemplateId = workoutTemplateId,
                hasPreviousTrainingController = get(),
                workoutRepository = get()
        )
    }

    // viewModel {
    //     CreateNewWorkoutViewModel(
    //             settingsRepository = get(),
    //             context = androidContext()
    //     )
    // }
    // The free-workout editor: its default session name, then five dependencies by type
    viewModel<workout.viewmodels.CreateNewWorkoutViewModel> { CreateNewWorkoutViewModelDefinition(this, it) as workout.viewmodels.CreateNewWorkoutViewModel }

    // The exercise bank: the kind of exercise to list first (the replaced one's), then two by type
    viewModel<workout.viewmodels.AddOrReplaceExerciseViewModel> { AddOrReplaceExerciseViewModelDefinition(this, it) as workout.viewmodels.AddOrReplaceExerciseViewModel }
    viewModel { (workoutTemplateId: String) ->
        SelfAssignedDetailExerciseViewModel(
                settings = get(),
                workoutTemplateId = workoutTemplateId,
                workoutResumeRepository = get(),
                workoutRepository = get()
        )
    }

    // viewModel {
    //     // context uses get() instead of androidContext(), so it needs a Context resolvable from
    //     // the graph or the parameters.
    //     HistoricalExerciseViewModel(
    //             settingsRepository = get(),
    //             context = get(),
    //             idExercise = get(),
    //             workoutV2Repository = get()
    //     )
    // }

    viewModel { (exerciseItem: WorkoutExerciseItem, workoutMobileOrigin: WorkoutMobileOrigin) ->
        DetailExerciseEditableViewModel(
                settings = get(),
                exerciseItem = exerciseItem,
                typeWorkoutMobile = workoutMobileOrigin,
                manager = get(),
                machinesRepository = get(),
                workoutPreferences = get()
        )
    }

    viewModel { (restTime: TimeValue) ->
        TimeControlViewModel(
                settingsRepository = get(),
                defaultRestTime = restTime,
                soundManager = get()
        )
    }

    // The caller must pass a WorkoutDestinationData via parametersOf. Each branch returns a
    // different ViewModel type, so callers request the common supertype, WorkoutViewModel.
    viewModel<WorkoutViewModel> { (
                    data: WorkoutDestinationData) ->
        when(data.destination){
            WorkoutDestination.WORKOUT_ASSIGNED -> {
                SeeWorkoutViewModel(
                        data.idWorkout,
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                )
            }
            // The booked class's schedule and workout ids come from the passed data.
            WorkoutDestination.BOOKING_WORKOUT -> {
                BookingWorkoutViewModel(
                        scheduleId = data.idSchedule,
                        idWorkout = data.idWorkout,
                        settingsRepository = get(),
                        workoutRepository = get(),
                        manager = get(),
                        bookingWorkoutSaveableManager = get(),
                        machinesRepository = get()
                )
            }
            WorkoutDestination.WORKOUT_WITHOUT_LOCAL_SAVEABLE -> {
                SeeWorkoutWithoutLocalSaveableViewModel(
                        workoutId = data.idWorkout,
                        settingsRepository = get(),
                        workoutRepository = get(),
                        manager = get(),
                        machinesRepository = get()
                )
            }
        }
    }
    viewModel { app.workout.previoustraining.ReassignWorkoutViewModel(get(), get()) }

    // ViewEvent picks which save screen is built. The two constructors take the id in different
    // positions (last for workouts, first for programs), so reordering parameters in either class
    // must be mirrored here.
    viewModel<SaveToMyWorkoutsViewModel> { (
                    events:
                    ViewEvent) ->
        when (events) {
            is ViewEvent.Workout -> NorveDexToMyWorkoutsViewModel(get(), get(), get(), events.id)
            is ViewEvent.Program -> SaveProgramsToMyWorkoutsViewModel(events.id, get(), get(), get())
            else -> throw IllegalArgumentException("Nothing to save for ${events::class.java.simpleName}")
        }
    }

    // Unlike the bindings above that use get() for ids, this one takes idSchedule explicitly as
    // the first injected parameter; callers must pass it with parametersOf or resolution fails at
    // runtime.
    viewModel { (idSchedule: String) ->
        WorkoutDetailsInCalendarViewModel(
                settingsRepository = get(),
                workoutV2Repository = get(),
                workoutId = idSchedule
        )
    }

    // Requires a WorkoutDataDto parameter; it is handed over as given, not resolved from the
    // graph.
    // viewModel { (
    //                 workoutDataDto: WorkoutDataDto) ->
    //     WorkoutEditorViewModel(
    //             settingsRepository = get(),
    //             workoutDataDto = workoutDataDto,
    //             workoutList = get()
    //     )
    // }
    viewModel { (workoutDataDto: com.zalnerix.common.entities.api.workout.WorkoutDataDto) ->
        workout.viewmodels.WorkoutEditorViewModel(workoutDataDto, get(), get())
    }


    // Requires a WorkoutSuperSerieItem parameter, passed as superSerie.
    // viewModel { (
    //                 item: WorkoutSuperSerieItem) ->
    //     ReorderableSuperSerieViewModel(
    //             settingsRepository = get(),
    //             superSerie = item,
    //             workoutListDelegate = get()
    //     )
    // }
    viewModel { (item: com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem) ->
        workout.viewmodels.ReorderableSuperSerieViewModel(item, get(), get())
    }



    // Requires a WorkoutSeries parameter, passed as serieToEdit.
    viewModel { (series: WorkoutSeries) ->
        CloneSerieViewModel(
                settingsRepository = get(),
                serieToEdit = series
        )
    }

    viewModel { (programItem: ProgramItemDetailsDto) ->
        PreviewDetailEventViewModel(
                data = programItem,
                settings = get()
        )
    }

    // The program template's preview (AssignProgramScreen): (idProgram, isFavorite)
    viewModel<BaseWorkoutViewModel> { (idProgram: String, isFavorite: Boolean) ->
        PreviewProgramViewModel(
                idProgram = idProgram,
                isFavorite = isFavorite,
                workoutProgramsRepository = get(),
                hasPreviousTrainingController = get(),
                settingsRepository = get()
        )
    }

    // An event of the assigned program (CancelEventScreen): (idProgram, event); each kind of event
    // has its own view model
    viewModel<DetailEventViewModel> { (idProgram: String, data: WorkoutItemInProgram) ->
        when (data) {
            is WorkoutItemInProgram.SportInProgram -> SportDetailEventViewModel(idProgram, data, get(), get())
            is WorkoutItemInProgram.ActivityInProgram -> ActivityDetailEventViewModel(idProgram, data, get(), get())
            else -> throw IllegalArgumentException("No detail screen for ${data::class.java.simpleName}")
        }
    }


    // The assigned program (ProgramsActivity's SaveProgramSheet): (programId)
    viewModel<BaseViewModel> { (programId: String) ->
        SeeAssignedWorkoutProgramViewModel(programId, get(), get())
    }

    // A program event opened from the profile's calendar (CalendarDetailEventEditableActivity)
    viewModel {
        GetCalendarProgramEventEditableViewModel(
                workoutProgramsRepository = get(),
                customAppRepository = get()
        )
    }

    // factoryOf(::WorkoutSyncRepository)

    // viewModel {
    //     RateAndSaveWorkoutViewModel(
    //             settingsRepository = get(),
    //             workoutV2Repository = get(),
    //             workoutList = get(),
    //             workoutMobileOrigin = get()
    //     )
    // }
    // The finish screen's rating (and save to my workouts) of the workout whose id it is given.
    viewModel { (workoutId: String) -> RateAndSaveViewModel(workoutId, get()) }



    // The edit of my own workout: its id comes from the caller through parametersOf; the other
    // constructor arguments resolve by type.
    viewModel<WorkoutEditViewModelBase> { EditMyWorkoutViewModelDefinition(this, it) as WorkoutEditViewModelBase }
}
