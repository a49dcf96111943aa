/*
 * Shows and edits the workout for one booked class, keyed by the pair of scheduleId and idWorkout.
 * On creation it first looks for a saved snapshot in a JSON list in shared preferences, and only
 * asks the repository for the workout template when no entry matches. Each processWorkout call
 * rewrites that list: it prunes old entries and any entry for the same pair, then appends the
 * current snapshot stamped with the current UTC time. Finishing clears server ids from the items
 * and sends them through finishBookingWorkout. The outcome is reported through the inherited
 * validationState, and the exercise and save hooks either remove the stored booking or write a
 * workout-type marker.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import app.config.formatCurrentDate
import app.config.isBeforeMinutes
import app.repository.SettingsRepository
import app.workout.viewmodel.BasicDataWorkout
import app.workout.viewmodel.StateWorkoutUI
import app.workout.viewmodel.WorkoutViewModel
import app.workout.viewmodel.isWorkoutIntegrationCoroutine
import app.workout.viewmodel.refreshWorkoutCoroutine
import apiresult.Result
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.ArrayBookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutUi
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import machines.repository.MachinesRepository
import workout.list2.BookingWorkoutSaveableManager
import workout.list2.WorkoutListKt
import workout.repository.WorkoutV2Repository
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BookingWorkoutViewModel(
    private val scheduleId: Int,
    idWorkout: String,
    settingsRepository: SettingsRepository,
    workoutRepository: WorkoutV2Repository,
    manager: WorkoutListKt,
    bookingWorkoutSaveableManager: BookingWorkoutSaveableManager,
    machinesRepository: MachinesRepository
) : WorkoutViewModel(idWorkout, settingsRepository, workoutRepository, manager, machinesRepository) {

    /**
     * Kept as a field because idWorkout is only a constructor parameter here. It is used with
     * scheduleId in every lookup, write and removal of the stored booking.
     */
    private val bookingWorkoutId: String = idWorkout
    /**
     * Provides both the shared preferences holding the booking JSON list and the key for the
     * workout-type int written by the exercise-deleted and super-serie hooks.
     */
    private val bookingStore: BookingWorkoutSaveableManager = bookingWorkoutSaveableManager

    init {
        // The loading flag is set before the disk read, so the UI shows loading until either the
        // stored snapshot or the repository result replaces the state.
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(loading = true)

            // Reading and parsing run on Dispatchers.IO. The block yields null when the key is
            // absent or when no entry matches both the workout id and the schedule id.
            val bookingWorkout = withContext(Dispatchers.IO) {
                val json = bookingStore.workoutPreferences.preferences
                    .getString(bookingStore.workoutPreferences.bookingWorkoutDataKey, null)

                if (json != null) {
                    val allBookings = Gson().fromJson(json, ArrayBookingWorkoutDto::class.java)
                    // find takes the first match. processWorkout removes any entry for the same
                    // pair before appending, so lists written there hold at most one entry per
                    // pair.
                    allBookings.find {
                        it.accessToWorkout.idWorkout == bookingWorkoutId && it.accessToWorkout.idShedudle == scheduleId
                    }?.let {
                        BookingWorkoutUi(it.accessToWorkout, it.workout.toWorkoutUiData())
                    }
                } else null
            }

            // A stored snapshot takes priority over the server copy. isFavorite is false because
            // processWorkout always saves snapshots with isFavorite false.
            if (bookingWorkout != null) {
                workoutData = BasicDataWorkout(
                    name = bookingWorkout.workout.name,
                    isFavorite = false,
                    workoutId = bookingWorkoutId,
                    description = bookingWorkout.workout.description,
                    urlImage = bookingWorkout.workout.urlImage
                )
                // The items are set before refreshWorkoutCoroutine runs, which is the same order
                // loadWorkout uses after a server fetch.
                setWorkoutItems(bookingWorkout.workout.details)
                refreshWorkoutCoroutine()
            } else {
                loadWorkout()
            }
        }
    }

    /**
     * Fetches the template for bookingWorkoutId on Dispatchers.IO. Unlike the stored path, this
     * path takes isFavorite from the server data.
     */
    override fun loadWorkout() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                workoutRepository.getWorkoutTemplateInfo(bookingWorkoutId)
            }

            if (result is Result.Success) {
                val data = result.data
                workoutData = BasicDataWorkout(name = data.name, workoutId = bookingWorkoutId, description = data.description, urlImage = data.urlImage, isFavorite = data.isFavorite)
                setWorkoutItems(data.details)
                refreshWorkoutCoroutine()
            } else {
                // Failure state: only the error flag is set. This is the same shape used for a
                // failed finish below.
                validationState.value = StateWorkoutUI(responseError = true)
            }
        }
    }

    /**
     * The call is launched in a coroutine because processWorkout is a suspend function. The base
     * reset runs first, and then the current snapshot is saved.
     */
    override fun resetDialogState() {
        viewModelScope.launch {
            super.resetDialogState()
            processWorkout(isUpdate = false, isSilent = false)
        }
    }

    override suspend fun processWorkout(isUpdate: Boolean, isSilent: Boolean) {
        // The details are copied into a new ArrayList, so later changes to the workoutItems list
        // itself do not change the list being serialized.
        val newWorkoutItem = BookingWorkoutUi(
            accessToWorkout = AccessToWorkout(scheduleId, bookingWorkoutId),
            workout = WorkoutUiData(
                name = workoutData.name,
                description = workoutData.description,
                urlImage = workoutData.urlImage,
                isFavorite = false,
                details = ArrayList(workoutItems)
            )
        )

        val workoutPreferences = bookingStore.workoutPreferences
        val key = workoutPreferences.bookingWorkoutDataKey
        val json = workoutPreferences.preferences.getString(key, null)

        // With nothing stored, the list starts empty and ends up holding only the new entry.
        val currentList = if (json != null) {
            val allBookings = Gson().fromJson(json, ArrayBookingWorkoutDto::class.java)
            allBookings.filter { dateWorkoutDto ->
                val stringDate = dateWorkoutDto.dateFirstAccess
                // Each saved dateFirstAccess is parsed with its own formatter and compared against
                // the current time, which formatCurrentDate renders in UTC and which is then
                // parsed back into a Date.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val dateSaved = sdf.parse(stringDate)

                val timeZone = TimeZone.getTimeZone("UTC")
                val todayStringUTC = formatCurrentDate(timeZone)
                val sdfToday = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val dateToday = sdfToday.parse(todayStringUTC)

                // Keeps only bookings whose first access is within the last 43800 minutes of
                // isBeforeMinutes, measured against the current UTC time. A saved date that fails
                // to parse drops the entry.
                dateSaved?.let { !isBeforeMinutes(dateToday, it, 43800) } ?: false
            }.filterNot {
                // Removes the old entry for this same pair so the one appended below replaces it.
                // For example, stored entries (7,"a") and (9,"b") saved for workout "a" with
                // schedule 7 leave only (9,"b") before the new (7,"a") is added, and that new
                // entry carries the current time.
                it.accessToWorkout.idWorkout == newWorkoutItem.accessToWorkout.idWorkout &&
                        it.accessToWorkout.idShedudle == newWorkoutItem.accessToWorkout.idShedudle
            }
        } else {
            listOf()
        }.toMutableList()

        // The formatter is set to UTC, so the literal 'Z' in the pattern matches the stamp that is
        // written.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        currentList.add(
            BookingWorkoutDto(
                dateFirstAccess = sdf.format(Date()),
                accessToWorkout = newWorkoutItem.accessToWorkout,
                workout = newWorkoutItem.workout.toWorkoutData(),
            )
        )

        // The whole list is serialized and replaces the previous value. apply() writes to disk
        // asynchronously and does not report failure.
        val updatedJson = Gson().toJson(currentList)
        workoutPreferences.preferences.edit()
            .putString(workoutPreferences.bookingWorkoutDataKey, updatedJson)
            .apply()

        refreshWorkoutCoroutine()
    }

    override fun onExerciseAdded() {
        // Removes this schedule and workout pair from the booking store. The same call is made
        // after a save.
        bookingStore.removeBooking(scheduleId, bookingWorkoutId)
    }

    override fun onExerciseDeleted() {
        // The FROM_BOOKING id is saved under isShowingWorkoutTypeKey, and the same origin is then
        // passed to isWorkoutIntegrationCoroutine.
        val forceMobileOrigin = WorkoutMobileOrigin.FROM_BOOKING
        bookingStore.workoutPreferences
            .preferences
            .edit()
            .putInt(
                bookingStore.workoutPreferences.isShowingWorkoutTypeKey,
                forceMobileOrigin.id
            )
            .apply()

        viewModelScope.launch { isWorkoutIntegrationCoroutine(forceMobileOrigin) }
    }

    override fun onWorkoutSaved() {
        bookingStore.removeBooking(scheduleId, bookingWorkoutId)
    }

    /** The class's workout is finished through the booking's own finish, with the member's rating. */
    override fun finishWorkout(rating: Int?) = setWorkoutValidate(rating)

    /**
     * Sets loading, strips ids and sends the workout on Dispatchers.IO, then sets validationState
     * to either validated or error.
     */
    fun setWorkoutValidate(rating: Int?) {
        viewModelScope.launch {
            validationState.value = StateWorkoutUI(loading = true)

            val responseState = withContext(Dispatchers.IO) {
                // Strip server ids so the items are stored as a new workout
                val workoutItemsWithNoId = workoutItems.map { item ->
                    when (item) {
                        is WorkoutExerciseItem -> {
                            item.id = null
                            item.idWorkoutSuperSerie = null
                            // The result of map is discarded. It is used only to clear
                            // idWorkoutExercise on each series.
                            item.series.map {
                                it.idWorkoutExercise = null
                            }
                            item
                        }

                        is WorkoutSuperSerieItem -> {
                            item.id = null
                            // Within a super serie, each nested exercise loses its own id, its
                            // super-serie link and the exercise link on each of its series.
                            item.exercises.map {
                                it.id = null
                                it.idWorkoutSuperSerie = null
                                it.series.map { series ->
                                    series.idWorkoutExercise = null
                                }
                            }
                            item
                        }

                        is WorkoutBlockItem -> {
                            // For blocks, only the block's own id is cleared here.
                            item.id = null
                            item
                        }

                        else -> item
                    }
                }

                // The stripped list is stored before it is sent, so the view model holds id-less
                // items whatever the server answers.
                setWorkoutItems(workoutItemsWithNoId)

                // workoutData.name is passed as the id. Title, type, duration and notes are sent
                // as null, and only the rating and the items carry values.
                workoutRepository.finishBookingWorkout(
                    id = workoutData.name,
                    title = null,
                    type = null,
                    duration = null,
                    notes = null,
                    rating = rating,
                    items = workoutItemsWithNoId
                )
            }

            if (responseState is Result.Success) {
                // Success state: only the validated flag is set.
                validationState.value = StateWorkoutUI(isWorkoutValidate = true)
            } else {
                validationState.value = StateWorkoutUI(responseError = true)
            }
        }
    }

    /**
     * Writes -1 under isShowingWorkoutTypeKey, which replaces any FROM_BOOKING id stored by
     * onExerciseDeleted.
     */
    override fun onSuperSerieUpdated() {
        bookingStore.workoutPreferences
            .preferences
            .edit()
            .putInt(
                bookingStore.workoutPreferences.isShowingWorkoutTypeKey,
                -1
            )
            .apply()
    }
}
