/*
 * Wraps a tag's id and text as a Parcelable value. It writes both as strings and reads them back
 * in the same order.
 */
package com.zalnerix.common.entities.api.workout.tags

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TagItem(val id:String, val tag:String):Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(tag)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TagItem> {
		override fun createFromParcel(parcel: Parcel): TagItem {
			// Reads id and then tag, matching the order used in writeToParcel. A null string read
			// from the parcel throws here.
			return TagItem(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<TagItem?> {
			return arrayOfNulls(size)
		}
	}
}
