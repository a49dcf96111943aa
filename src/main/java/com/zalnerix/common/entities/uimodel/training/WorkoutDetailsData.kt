/*
 * Carries an exercise, its executions and historical sessions, plus three display flags, through
 * an Android Parcel. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same sequence. Adding or reordering a property means changing both.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

import java.util.ArrayList

data class WorkoutDetailsData(
    val exercise: Exercise,
    val title: String,
    val executions: ArrayList<Execution> = arrayListOf(),
    val series: ArrayList<HistoricalSession> = arrayListOf(),
    val isEditable: Boolean = true,
    val hideValidate: Boolean = false,
    val hideEditCompontents: Boolean = false,
): Parcelable {

    // Nested objects are written inline and lists as a size followed by their elements
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The exercise goes first because createFromParcel reads it before anything else, and
        // Exercise.CREATOR must consume exactly what this writes.
        exercise.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeInt(executions.size)
        for (execution in executions) {
            execution.writeToParcel(parcel, flags)
        }
        parcel.writeInt(series.size)
        for (session in series) {
            session.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back with nonzero
        // meaning true.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (hideValidate) 1 else 0)
        parcel.writeInt(if (hideEditCompontents) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutDetailsData> {
        override fun createFromParcel(parcel: Parcel): WorkoutDetailsData {
            val exercise = Exercise.CREATOR.createFromParcel(parcel)
            // The non-null assertion throws if this slot holds null; writeToParcel always writes
            // the non-null title here.
            val title = parcel.readString()!!
            val executionCount = parcel.readInt()
            // The count sets the list's initial capacity; with a count of 0 the loop does nothing
            // and the list stays empty.
            val executions = ArrayList<Execution>(executionCount)
            for (i in 0 until executionCount) {
                executions.add(Execution.CREATOR.createFromParcel(parcel))
            }
            val seriesCount = parcel.readInt()
            val series = ArrayList<HistoricalSession>(seriesCount)
            for (i in 0 until seriesCount) {
                series.add(HistoricalSession.CREATOR.createFromParcel(parcel))
            }
            return WorkoutDetailsData(
                exercise,
                title,
                executions,
                series,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkoutDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
