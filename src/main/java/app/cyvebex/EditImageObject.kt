package app.cyvebex

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ImageMetricMappings
import app.hashing.IntHashes

data class EditImageObject(
    val imageUri: Uri,
    val typeImageAction: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        // The action is written by its mapped name rather than as an int, so createFromParcel must
        // read it back through the same mapping.
        parcel.writeString(ImageMetricMappings.toName(typeImageAction))
    }

    override fun describeContents(): Int {
        return 0
    }

    // typeImageAction is hashed and printed through its action mapping, not as a plain number
    override fun hashCode(): Int {
        return imageUri.hashCode() * 31 + IntHashes.hash(typeImageAction)
    }

    /**
     * Prints the action through its display mapping instead of the raw number.
     */
    override fun toString(): String {
        return "EditImageObject(imageUri=" + imageUri + ", typeImageAction=" +
            ImageMetricMappings.toDisplayString(typeImageAction) + ")"
    }

    /**
     * Write and read order must match: Uri first, then the action name.
     */
    companion object CREATOR : Parcelable.Creator<EditImageObject> {
        override fun createFromParcel(parcel: Parcel): EditImageObject {
            return EditImageObject(
                parcel.readParcelable<Uri>(EditImageObject::class.java.classLoader)!!,
                ImageMetricMappings.fromName(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<EditImageObject?> {
            return arrayOfNulls(size)
        }
    }
}
