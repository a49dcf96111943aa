/*
 * Stores booked workouts as one JSON array in WorkoutPreferences and deletes entries from it.
 * removeBooking reads the string stored under bookingWorkoutDataKey, parses it with Gson, keeps
 * every entry except those matching both ids, and writes the rest back under the same key.
 */
package workout.list2

import app.preferences.WorkoutPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.workout.workoutlist.ArrayBookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutDto

class BookingWorkoutSaveableManager(private val preferences: WorkoutPreferences) {

    val workoutPreferences: WorkoutPreferences get() = preferences

    fun removeBooking(
        idShedule: Int,
        idWorkout: String
    ) {
        preferences.apply {
            val workoutDataKey = bookingWorkoutDataKey
            val preference = preferences.getString(workoutDataKey, null)
            // When nothing is stored under the key, nothing is parsed or written.
            preference?.let {
                val bookingWorkoutTyped =
                    Gson().fromJson(
                        preference,
                        ArrayBookingWorkoutDto::class.java
                    )
                // An entry is dropped only if both ids match: removing (3, "a") keeps (3, "b") and
                // (4, "a").
                val listBookingFiltered = bookingWorkoutTyped.filter { bookingWorkout ->
                    val condition = bookingWorkout.accessToWorkout.idWorkout == idWorkout
                            && bookingWorkout.accessToWorkout.idShedudle == idShedule
                    !condition
                }

                val jsonValue = Gson().toJson(listBookingFiltered)
                preferences.edit().putString(workoutDataKey, jsonValue).apply()
            }
        }
    }

}
