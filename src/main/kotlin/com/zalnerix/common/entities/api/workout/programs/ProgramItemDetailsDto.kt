/*
 * Carries one program event in the backend's shape and turns it into the program screen's model.
 * The mapping picks the model subtype by which kind id is non-null. It passes the shared fields
 * (name, day, week, orderInDay, notes, description, image, start, state date, state, duration)
 * positionally and in the same order to every subtype. A null name always becomes an empty string.
 */
package com.zalnerix.common.entities.api.workout.programs

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.workout.program.VirtualEventType
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import kotlinx.parcelize.Parcelize

/**
 * One event of a program (workout, activity, sport or virtual class) as the backend sends and
 * takes it; only the id field of its own kind is set.
 */
@Parcelize
data class ProgramItemDetailsDto(
    val id: String? = null,
    val name: String? = null,
    val day: Int = 0,
    val week: Int = 0,
    val orderInDay: Int = 0,
    val technicalNotes: String? = null,
    val description: String? = null,
    val idWorkout: String? = null,
    val idActivity: Int? = null,
    val idSport: Int? = null,
    val idEvent: Int? = null,
    val distance: Double? = null,
    val distanceType: Int? = null,
    val duration: Int? = null,
    val anotations: String? = null,
    val dateTimeStarts: String? = null,
    val imgSrc: String? = null,
    val typeVirtual: Int? = null,
    val urlVirtual: String? = null,
    val imageVirtual: Image? = null,
    val imageThumbnailVirtual: Image? = null,
    val idState: Int? = null,
    val dateState: String? = null,
) : Parcelable

/**
 * The event of the program this dto describes, by the id of its own kind; null when it carries
 * none.
 */
fun ProgramItemDetailsDto.toWorkoutItemInProgram(): WorkoutItemInProgram? {
    // Without its own id the event has nothing to be addressed by, so no model is made at all.
    val idProgramDetails = id ?: return null
    val state = ProgramItemState.getType(idState)
    // The checks run in a fixed order. If more than one kind id were set, a workout wins over an
    // activity, an activity over a sport, and a sport over a virtual event.
    return when {
        // A workout has no numeric kind id, so 0 fills the first position and its string idWorkout
        // goes last.
        idWorkout != null -> WorkoutItemInProgram.WorkoutInProgram(
            0, idProgramDetails, name.orEmpty(), day, week, orderInDay, technicalNotes, description,
            imgSrc, dateTimeStarts, dateState, state, duration, idWorkout
        )
        idActivity != null -> WorkoutItemInProgram.ActivityInProgram(
            idActivity, idProgramDetails, name.orEmpty(), day, week, orderInDay, technicalNotes,
            description, imgSrc, dateTimeStarts, dateState, state, duration, anotations
        )
        idSport != null -> WorkoutItemInProgram.SportInProgram(
            idSport, idProgramDetails, name.orEmpty(), day, week, orderInDay, technicalNotes,
            description, imgSrc, dateTimeStarts, dateState, state, duration, anotations, distance,
            distanceType
        )
        // A missing typeVirtual is read as CATALOG's id, and a missing URL becomes an empty
        // string. Virtual events alone also carry both images.
        idEvent != null -> WorkoutItemInProgram.VirtualEventInProgram(
            idEvent, idProgramDetails, name.orEmpty(), day, week, orderInDay, technicalNotes,
            description, imgSrc, dateTimeStarts, dateState, state, duration,
            VirtualEventType.getType(typeVirtual ?: VirtualEventType.CATALOG.id), urlVirtual.orEmpty(),
            anotations, imageVirtual, imageThumbnailVirtual
        )
        else -> null
    }
}
