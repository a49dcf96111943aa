/*
 * Rebuilds the gender step's two required arguments from the Bundle that navigation delivered. It
 * throws instead of returning partial data. registerData is read and validated before centerToken,
 * so when both are missing the error names registerData. Its keys match those written by the
 * actions that lead into this step.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsGenderFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsGenderFragmentArgs {
            // Set before any get so the Bundle unmarshals the app's Parcelable or Serializable
            // classes with this class's loader.
            bundle.classLoader = StepsGenderFragmentArgs::class.java.classLoader
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // bundle.get returns an untyped value. If the key holds an object of another
                    // type, this cast throws ClassCastException rather than the
                    // IllegalArgumentException used below.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is reported separately from a missing
                // key. After this point the local is known to be non-null.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Raised when the key is absent; for example, a Bundle holding only centerToken
                // fails here before centerToken is looked at.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
            }
            val __centerToken : CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
                if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                    __centerToken = bundle.get("centerToken") as CenterRegisterInfo?
                } else {
                    throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__centerToken == null) {
                    throw IllegalArgumentException("Argument \"centerToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"centerToken\" is missing and does not have an android:defaultValue")
            }
            // Both locals were null-checked above, so smart casts let them be passed to the
            // non-null constructor parameters.
            return StepsGenderFragmentArgs(__registerData, __centerToken)
        }
    }
}
