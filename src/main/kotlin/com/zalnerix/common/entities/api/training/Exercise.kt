/*
 * Holds one element of a legacy routine session and carries it between screens as a hand-written
 * Parcelable. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them. Any field change must therefore be made in the parameter list, the read list and the write
 * list together. Nullable Doubles, nested Parcelables and booleans each need their own encoding,
 * described where they are written.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * One exercise, activity or sport of a legacy routine session (RoutineSession's sessions and
 * executions, the training calendar's logs). idTypeWorkout tells them apart (13: a sport, 5 to 7:
 * a gym machine's exercise, else an activity); the validate, cancel and delete calls of
 * TrainingRepository read its ids, day and week. Its CREATOR is read by the parcels that carry it
 * (RegisterInCalendarDetailsData).
 */
data class Exercise(
    val idExerciseDetail: Int = 0,
    val idExercise: Int = 0,
    val idWorkoutHeader: Int = 0,
    val idTypeWorkout: Int = 0,
    val idPartWorkout: Int = 0,
    val idActivity: Int = 0,
    val idSport: Int = 0,
    val numberDay: Int = 0,
    val numberWeek: Int = 0,
    val exercise: String? = null,
    var isCompleted: Boolean = false,
    var dateValidation: String? = null,
    var dateCancelation: String? = null,
    val numberSerie: Int = 0,
    val numberRepetition: Int = 0,
    val timeDuration: String? = null,
    val distance: Double? = null,
    /** A log's day and time (the training calendar's activity, sport and machine logs). */
    val dateCompleted: String? = null,
    /** The machine's system that sent a machine log (the calendar shows its brand). */
    val platform: Int = 0,
    val weight: Double = 0.0,
    val weightKg: Double = 0.0,
    val timeRestSeconds: Int = 0,
    val observations: String? = null,
    val isCircuit: Boolean = false,
    val circuitLaps: Int = 0,
    val colorExecution: String? = null,
    var execution: Execution? = null,
    val urlExercise: String? = null,
    val urlExerciseImageAlternative: String? = null,
    val urlExerciseImageSecondaryAlternative: String? = null,
    val urlExerciseVideo: String? = null,
    val urlExerciseVideoAlternative: String? = null,
    val roomMachineInfo: RoomMachineInfo? = null,
    /** The circuit the exercise belongs to, when isCircuit. */
    val idCircuit: Int = 0,
    /** The exercise's description and muscle group, that its series' screen shows. */
    val exerciseDescription: String? = null,
    val idGroupMuscle: Int = 0,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null
) : Parcelable {
    /**
     * Reads in declaration order. A read out of step with the writes shifts every later value and
     * can throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(Execution::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RoomMachineInfo::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns the Unit of the with block, which matches the return type of writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(idExerciseDetail)
        writeInt(idExercise)
        writeInt(idWorkoutHeader)
        writeInt(idTypeWorkout)
        writeInt(idPartWorkout)
        writeInt(idActivity)
        writeInt(idSport)
        writeInt(numberDay)
        writeInt(numberWeek)
        writeString(exercise)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isCompleted) 1 else 0)
        writeString(dateValidation)
        writeString(dateCancelation)
        writeInt(numberSerie)
        writeInt(numberRepetition)
        writeString(timeDuration)
        // distance is nullable, so writeValue records a type tag before the number, or a null tag.
        // readValue needs that tag to return either null or a Double.
        writeValue(distance)
        writeString(dateCompleted)
        // platform, weight and weightKg are non-null, so plain int and double writes are enough.
        writeInt(platform)
        writeDouble(weight)
        writeDouble(weightKg)
        writeInt(timeRestSeconds)
        writeString(observations)
        writeInt(if (isCircuit) 1 else 0)
        writeInt(circuitLaps)
        writeString(colorExecution)
        // writeParcelable writes the class name first so that readParcelable can rebuild an
        // Execution, or it writes null when there is none. The reader passes Execution's class
        // loader to find the class.
        writeParcelable(execution, flags)
        writeString(urlExercise)
        writeString(urlExerciseImageAlternative)
        writeString(urlExerciseImageSecondaryAlternative)
        writeString(urlExerciseVideo)
        writeString(urlExerciseVideoAlternative)
        // Uses the same encoding as execution; the reader passes RoomMachineInfo's class loader.
        writeParcelable(roomMachineInfo, flags)
        // New fields stay in step most easily when they are appended after groupMuscleSet, both in
        // the reader and here.
        writeInt(idCircuit)
        writeString(exerciseDescription)
        writeInt(idGroupMuscle)
        writeString(groupMuscle)
        writeString(groupMuscleSet)
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exercise> = object : Parcelable.Creator<Exercise> {
            override fun createFromParcel(parcel: Parcel) = Exercise(parcel)
            // Sizes arrays of Exercise when a typed array is read from a parcel.
            override fun newArray(size: Int) = arrayOfNulls<Exercise>(size)
        }
    }
}
