/*
 * Reads the height step's two required arguments back out of a navigation Bundle. It validates
 * them one at a time: key present, supported type, then non-null. Any failure throws, so a
 * returned instance always holds both values. The birthdate-to-height action writes these keys
 * with the same strings.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsHeightFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsHeightFragmentArgs {
            // The class loader is assigned first because reading a custom Parcelable or
            // Serializable value needs a loader that can find the app's classes.
            bundle.classLoader = StepsHeightFragmentArgs::class.java.classLoader
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // The value is cast, not converted. A wrong stored type surfaces as
                    // ClassCastException, while a stored null passes the cast and is caught by the
                    // next check.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Explicit null value: the key exists, but the argument may not be null. This
                // differs from the missing-key error below.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Missing key with no fallback value. registerData is checked before centerToken,
                // so it is the one reported when both are absent.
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
            // Only reached when both values passed every check, so the constructor never receives
            // a null.
            return StepsHeightFragmentArgs(__registerData, __centerToken)
        }
    }
}
