/*
 * Holds one superseries block of a workout: name, id, order, rest time, series count and an
 * ordered list of exercise items. It converts to an API WorkoutBlockDetail by converting each
 * exercise in turn. It also travels as a Parcelable, whose write and read steps must keep the same
 * field order. The nested Builder fills a single instance through chained setters.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

data class WorkoutSuperSerieItem(
    override var name: String? = null,
    override var id: String? = null,
    override val type: WorkoutItemType = WorkoutItemType.SUPERSERIES,
    override var order: Int = -1,
    var restTime: Int = 0,
    var numberOfSeries: Int = 0,
    var exercises: ArrayList<WorkoutExerciseItem> = arrayListOf(),
) : WorkoutItem, Parcelable {
    override fun describeContents() = 0

    /**
     * A null name becomes an empty string, and details keeps the exercises in list order, each
     * converted by its own toWorkoutBlockDetail.
     */
    override fun toWorkoutBlockDetail(): WorkoutBlockDetail {
        return WorkoutBlockDetail(
            name = name ?: "",
            idBlock = this.id,
            idWorkoutItemType = type.idWorkoutItemType,
            order = order,
            restTime = restTime,
            numberOfSeries = numberOfSeries,
            details = exercises.map { it.toWorkoutBlockDetail() },
        )
    }

    /**
     * Fields are written in a fixed sequence that createFromParcel reads back one for one, so
     * adding or reordering a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        out.writeString(type.name)
        out.writeInt(order)
        out.writeInt(restTime)
        out.writeInt(numberOfSeries)
        // The count goes before the exercises so the reader knows how many to read; an empty list
        // writes 0 and reads back as an empty list.
        out.writeInt(exercises.size)
        exercises.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Builder {
        /**
         * Every setter mutates this one object and build returns it without copying, so setters
         * called after build change the item already returned.
         */
        private val innerInstance = WorkoutSuperSerieItem()

        fun name(name: String) = apply { this.innerInstance.name = name }

        fun id(id: String) = apply { this.innerInstance.id = id }

        fun order(order: Int) = apply { this.innerInstance.order = order }

        fun restTime(restTime: Int) = apply { this.innerInstance.restTime = restTime }

        fun numberOfSeries(numberOfSeries: Int) = apply { this.innerInstance.numberOfSeries = numberOfSeries }

        fun exercises(exercises: ArrayList<WorkoutExerciseItem>) = apply { this.innerInstance.exercises = exercises }

        fun build() = this.innerInstance
    }

    companion object CREATOR : Parcelable.Creator<WorkoutSuperSerieItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutSuperSerieItem {
            val name = parcel.readString()
            val id = parcel.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no
            // WorkoutItemType constant.
            val type = WorkoutItemType.valueOf(parcel.readString()!!)
            val order = parcel.readInt()
            val restTime = parcel.readInt()
            val numberOfSeries = parcel.readInt()
            val exercisesSize = parcel.readInt()
            return WorkoutSuperSerieItem(
                name,
                id,
                type,
                order,
                restTime,
                numberOfSeries,
                ArrayList<WorkoutExerciseItem>(exercisesSize).apply {
                    // Exercises are read back in the order they were written, filling a list whose
                    // capacity is preset to the count.
                    repeat(exercisesSize) {
                        add(WorkoutExerciseItem.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WorkoutSuperSerieItem?> {
            return arrayOfNulls(size)
        }

    }
}
