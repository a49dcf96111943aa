/*
 * Holds one exercise-bank entry and converts it to and from an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order. Adding, removing or reordering a field therefore means changing both methods together.
 * The main and secondary photos are written inline through ExerciseBankPhoto's own parcel methods.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

import android.os.Parcel
import android.os.Parcelable

data class ExerciseBankItem(
    val title: String,
    val description: String? = null,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null,
    val id: Int,
    val idCenter: Int,
    val idGender: Int,
    val idGroupMuscle: Int,
    val idPriority: Int,
    val idScaleBorg: Int,
    val idTypeMachine: Int,
    val idTypeObjetive: Int,
    val image: ExerciseBankPhoto,
    val imageSecondary: ExerciseBankPhoto? = null,
    val isCustomByCenter: Boolean,
    val isDeleted: Boolean,
    val typeObjective: String,
    val urlVideo: String,
    val urlVideoEmbedded: String? = null,
    val urlVideoCustom: String? = null,
    val urlVideoCustomEmbedded: String? = null
) : Parcelable {

    /**
     * Booleans are stored as the ints 1 or 0. Nullable strings go through writeString, which
     * accepts null, so the reader can call readString without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeString(groupMuscle)
        writeString(groupMuscleSet)
        writeInt(id)
        writeInt(idCenter)
        writeInt(idGender)
        writeInt(idGroupMuscle)
        writeInt(idPriority)
        writeInt(idScaleBorg)
        writeInt(idTypeMachine)
        writeInt(idTypeObjetive)
        image.writeToParcel(this, flags)
        // The optional photo is preceded by a presence flag. A 0 means no photo follows; a 1 means
        // a photo's fields follow. The reader checks this int before deciding whether to read a
        // photo.
        imageSecondary.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        writeInt(if (isCustomByCenter) 1 else 0)
        writeInt(if (isDeleted) 1 else 0)
        writeString(typeObjective)
        writeString(urlVideo)
        writeString(urlVideoEmbedded)
        writeString(urlVideoCustom)
        writeString(urlVideoCustomEmbedded)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ExerciseBankItem> {
        /**
         * Arguments are evaluated left to right, so their order is the read order. It must match
         * both the constructor parameters and writeToParcel. The !! on title, typeObjective and
         * urlVideo throws if a null was read there.
         */
        override fun createFromParcel(parcel: Parcel) = ExerciseBankItem(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            ExerciseBankPhoto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ExerciseBankPhoto.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseBankItem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseBankItem> = Creator()
    }
}
