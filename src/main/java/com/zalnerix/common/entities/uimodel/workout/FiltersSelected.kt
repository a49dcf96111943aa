/*
 * Holds the chosen workout types, tags and objective selections, and moves them through an Android
 * Parcel. Each list is written as its size followed by its elements, in the order types, tags,
 * objectives, and createFromParcel must read in that same order. For example, two types, no tags
 * and one objective become 2, two name strings, 0, 1, then one int.
 */
package com.zalnerix.common.entities.uimodel.workout

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.api.workout.tags.TagItem

data class FiltersSelected(
    val workoutType: List<WorkoutType> = listOf(),
    val tagsSelected: List<TagItem> = listOf(),
    val objectiveRoutineSelected: List<Int> = listOf()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FiltersSelected

        if (workoutType != other.workoutType) return false
        if (tagsSelected != other.tagsSelected) return false
        if (objectiveRoutineSelected != other.objectiveRoutineSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the three list hashes with 31 so that equal selections always give equal hashes.
        var result = workoutType.hashCode()
        result = 31 * result + tagsSelected.hashCode()
        result = 31 * result + objectiveRoutineSelected.hashCode()
        return result
    }

    /**
     * True only when no list holds anything, so a single chosen tag makes the selection non-empty.
     */
    fun isEmpty() = workoutType.isEmpty() && tagsSelected.isEmpty() && objectiveRoutineSelected.isEmpty()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersSelected> {
            override fun createFromParcel(parcel: Parcel): FiltersSelected {

                val workoutType = mutableListOf<WorkoutType>()
                repeat(parcel.readInt()) {
                    // Types travel as their enum constant names; a name with no matching constant
                    // makes valueOf throw, and a null string makes the not-null assertion throw.
                    workoutType.add(WorkoutType.valueOf(parcel.readString()!!))
                }

                val tagSelected = mutableListOf<TagItem>()
                repeat(parcel.readInt()) {
                    tagSelected.add(TagItem.CREATOR.createFromParcel(parcel))
                }

                val objective = mutableListOf<Int>()
                repeat(parcel.readInt()) {
                    objective.add(parcel.readInt())
                }

                return FiltersSelected(
                    workoutType = workoutType,
                    tagsSelected = tagSelected,
                    objectiveRoutineSelected = objective
                )
            }

            override fun newArray(size: Int): Array<FiltersSelected?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workoutType.size)
        workoutType.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeInt(tagsSelected.size)
        tagsSelected.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Plain ints need no per-element creator, just the count and then each value.
        parcel.writeInt(objectiveRoutineSelected.size)
        objectiveRoutineSelected.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
