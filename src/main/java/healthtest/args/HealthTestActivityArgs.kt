/*
 * Reads the required healthTestArguments navigation argument from a Bundle into a typed args
 * object. A missing key and a stored null both throw IllegalArgumentException, so any object that
 * is built holds a non-null value.
 */
package healthtest.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

public data class HealthTestActivityArgs(
    public val healthTestArguments: HealthTestArguments,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HealthTestActivityArgs {
            // This is set before any read so that a parcelled value is rebuilt with this app's
            // class loader.
            bundle.classLoader = HealthTestActivityArgs::class.java.classLoader
            val __healthTestArguments : HealthTestArguments?
            if (bundle.containsKey("healthTestArguments")) {
                // This checks the declared class rather than the stored value; if
                // HealthTestArguments were neither Parcelable nor Serializable, every call would
                // throw.
                if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                    __healthTestArguments = bundle.get("healthTestArguments") as HealthTestArguments?
                }
                else {
                    throw UnsupportedOperationException(HealthTestArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is still an error, because the property is
                // non-null.
                if (__healthTestArguments == null) {
                    throw IllegalArgumentException("Argument \"healthTestArguments\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue")
            }
            return HealthTestActivityArgs(__healthTestArguments)
        }
    }
}
