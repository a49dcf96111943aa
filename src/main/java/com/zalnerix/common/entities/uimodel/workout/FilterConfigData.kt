/*
 * Bundles a list of fitness objectives with the current filter selection so both can be passed
 * through an Android Parcel. writeToParcel and CREATOR must stay in step: the objective count,
 * then each objective, then the selection. Equality and hashing depend on these two fields only.
 */
package com.zalnerix.common.entities.uimodel.workout

import android.os.Parcel
import android.os.Parcelable

data class FilterConfigData(
    val objectiveRoutine: List<FitnessObjective> = listOf(),
    val filterSelected: FiltersSelected = FiltersSelected()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterConfigData

        if (objectiveRoutine != other.objectiveRoutine) return false
        if (filterSelected != other.filterSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectiveRoutine.hashCode()
        result = 31 * result + filterSelected.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterConfigData> {
            override fun createFromParcel(parcel: Parcel): FilterConfigData {

                val objectiveRoutine = mutableListOf<FitnessObjective>()
                // The leading int is the element count written by writeToParcel; zero gives an
                // empty list, and each objective reads its own fields from the parcel in turn.
                repeat(parcel.readInt()) {
                    objectiveRoutine.add(FitnessObjective.CREATOR.createFromParcel(parcel))
                }

                return FilterConfigData(
                    objectiveRoutine = objectiveRoutine,
                    filterSelected = FiltersSelected.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FilterConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(objectiveRoutine.size)
        objectiveRoutine.forEach {
            it.writeToParcel(parcel, flags)
        }
        filterSelected.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
