/*
 * Carries an image Uri and an integer action type through an Intent as a Parcelable, writing and
 * reading both in one fixed order.
 */
package app.cyvebex

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EditImageObject(
    val imageUri: Uri,
    val typeImageAction: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeInt(typeImageAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write and read order must match: Uri first, then the action.
     */
    companion object CREATOR : Parcelable.Creator<EditImageObject> {
        override fun createFromParcel(parcel: Parcel): EditImageObject {
            // readParcelable uses this class's loader, and the !! makes a null Uri in the parcel
            // throw instead of building an object.
            return EditImageObject(
                parcel.readParcelable<Uri>(EditImageObject::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditImageObject?> {
            return arrayOfNulls(size)
        }
    }
}
