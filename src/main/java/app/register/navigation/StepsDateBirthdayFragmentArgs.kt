/*
 * Reads the sign-up data and the centre details from a destination's Bundle, using the keys that
 * ActionToStepsSignUp writes. It applies the same checks as SignUpTermsConditionsFragmentArgs: a
 * missing key, a stored null, or a class that can't go in a Bundle throws. A returned instance
 * therefore always holds two non-null values.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsDateBirthdayFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsDateBirthdayFragmentArgs {
            // The class loader is assigned before the first read, so the app's own classes can be
            // restored from the Bundle.
            bundle.classLoader = StepsDateBirthdayFragmentArgs::class.java.classLoader
            val registerData: RegisterData
            if (bundle.containsKey("registerData")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // The elvis operator turns a stored null into the exception, so the non-null
                    // val is only ever assigned a real value. A stored value of another type fails
                    // at the cast with ClassCastException.
                    registerData = bundle["registerData"] as RegisterData?
                        ?: throw IllegalArgumentException(
                            "Argument \"registerData\" is marked as non-null but was passed a " +
                                    "null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        RegisterData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // This fires when no key was put at all. That is different from a key put with a
                // null value, which is rejected above.
                throw IllegalArgumentException(
                    "Required argument \"registerData\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            val centerToken: CenterRegisterInfo
            if (bundle.containsKey("centerToken")) {
                if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                    // The centre details follow the same order of checks: key present, class
                    // allowed, then value non-null.
                    centerToken = bundle["centerToken"] as CenterRegisterInfo?
                        ?: throw IllegalArgumentException(
                            "Argument \"centerToken\" is marked as non-null but was passed a null" +
                                    " value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        CenterRegisterInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"centerToken\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            // Both vals are definitely assigned here, because every other path has already thrown.
            return StepsDateBirthdayFragmentArgs(registerData, centerToken)
        }
    }
}
