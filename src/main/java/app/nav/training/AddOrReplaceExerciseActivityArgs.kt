/*
 * Reads two required arguments from a Bundle into an immutable args object: an Int action and an
 * AddOrReplaceBasicData. The keys are checked in a fixed order, action first, and the first one
 * that is missing or null throws IllegalArgumentException. A bundle lacking both keys therefore
 * reports only "action".
 */
package app.nav.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class AddOrReplaceExerciseActivityArgs(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseActivityArgs {
            // Uses this class's loader so that basicData, stored as a Parcelable or Serializable,
            // can be read back into app classes.
            bundle.classLoader = AddOrReplaceExerciseActivityArgs::class.java.classLoader
            val __action : Int
            when {
                // The containsKey check is needed because getInt returns 0 for an absent key,
                // which would look the same as a real action of 0.
                bundle.containsKey("action") -> {
                    __action = bundle.getInt("action")
                }
                else -> throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            val __basicData : AddOrReplaceBasicData?
            when {
                bundle.containsKey("basicData") -> {
                    // Only Parcelable or Serializable types can be read with get and a cast. Any
                    // other type throws UnsupportedOperationException before the bundle is read.
                    if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
                            Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                        __basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                    } else {
                        throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Rejects an explicit null stored under "basicData", since the constructor
                    // takes a non-null value.
                    if (__basicData == null) {
                        throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }
            return AddOrReplaceExerciseActivityArgs(__action, __basicData)
        }
    }
}
