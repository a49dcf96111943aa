/*
 * Carries one questionnaire's state for a member (dates, scores, name) and lets Android pass it
 * between components as a Parcelable. writeToParcel and createFromParcel must handle the eight
 * fields in one fixed order, or values land in the wrong fields.
 */
package com.zalnerix.common.entities.api.questionnaire

import android.os.Parcel
import android.os.Parcelable

data class StateQuestionnaireItem(
    val completedOn: String? = null,
    val createdOn: String,
    val description: String? = null,
    val idMember: Int,
    val idQuestionnaire: Int,
    val maxScore: Double,
    val name: String,
    val score: Double
) : Parcelable {

    /**
     * writeString accepts null, so completedOn and description survive as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completedOn)
        parcel.writeString(createdOn)
        parcel.writeString(description)
        parcel.writeInt(idMember)
        parcel.writeInt(idQuestionnaire)
        parcel.writeDouble(maxScore)
        parcel.writeString(name)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateQuestionnaireItem> {
            // The !! on createdOn and name throws if the parcel holds null there.
            override fun createFromParcel(parcel: Parcel): StateQuestionnaireItem {
                // Fields are read in the same order writeToParcel writes them
                return StateQuestionnaireItem(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble()
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<StateQuestionnaireItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
