/*
 * Models a block entry in a workout list. It can be passed between Android components as a
 * Parcelable, converted to the API-side WorkoutBlockDetail, or assembled step by step with
 * Builder. Parcel writing and reading must follow the same field order.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcel
import android.os.Parcelable

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

data class WorkoutBlockItem(
    override var name: String? = null,
    override var id: String? = null,
    override val type: WorkoutItemType = WorkoutItemType.BLOCK,
    override var order: Int = -1,
    var title: String? = null
) : WorkoutItem, Parcelable {

    /**
     * A null name becomes an empty string, and the block type is sent as the enum's numeric id.
     */
    override fun toWorkoutBlockDetail(): WorkoutBlockDetail {
        val workoutBlockDetail = WorkoutBlockDetail(
            name = this.name ?: "",
            idWorkoutBlock = this.id,
            blockType = type.idWorkoutItemType,
            order = this.order
        )
        return workoutBlockDetail
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.id)
        // The type is stored by its enum constant name, so reading it back only works if valueOf
        // finds a constant with that exact name.
        out.writeString(this.type.name)
        out.writeInt(this.order)
        out.writeString(this.title)
    }

    class Creator : Parcelable.Creator<WorkoutBlockItem> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them: name, id, type, order,
         * title.
         */
        override fun createFromParcel(parcel: Parcel): WorkoutBlockItem =
            WorkoutBlockItem(
                name = parcel.readString(),
                id = parcel.readString(),
                type = WorkoutItemType.valueOf(parcel.readString()!!),
                order = parcel.readInt(),
                title = parcel.readString()
            )

        override fun newArray(size: Int): Array<WorkoutBlockItem?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        /**
         * Each Builder mutates one shared instance, so calling build twice returns the same
         * object. The title can't be set through the builder.
         */
        private val innerInstance = WorkoutBlockItem()
        fun id(id: String) = apply { innerInstance.id = id }
        fun name(name: String) = apply { innerInstance.name = name }
        fun order(order: Int) = apply { innerInstance.order = order }

        fun build() = innerInstance
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutBlockItem> = Creator()
    }
}
