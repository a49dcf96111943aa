/*
 * Rebuilds the sign-up data and the centre details from the Bundle a destination receives.
 * fromBundle checks in order that the key exists, that the declared class can live in a Bundle,
 * and that the stored value is not null. It throws on the first failure. Neither argument has a
 * default, so a successful call always returns two non-null values.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class SignUpTermsConditionsFragmentArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTermsConditionsFragmentArgs {
            // The class loader is set before any read, so the app's own Parcelable or Serializable
            // classes can be rebuilt from the Bundle's data.
            bundle.setClassLoader(SignUpTermsConditionsFragmentArgs::class.java.classLoader)
            val __registerData: RegisterData?
            if (bundle.containsKey("registerData")) {
                // The test is on the declared class, so the branch is fixed for a given build.
                // Bundle.get returns the stored object whether it was put as a Parcelable or as a
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // The cast to the nullable type lets a stored null through, and the next check
                    // rejects it. A value of some other type fails here with ClassCastException.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(
                        "${RegisterData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__registerData == null) {
                    throw IllegalArgumentException(
                        "Argument \"registerData\" is marked as non-null but was passed a null " +
                                "value."
                    )
                }
            } else {
                // A missing key and a key holding null both end in IllegalArgumentException, but
                // with different messages.
                throw IllegalArgumentException(
                    "Required argument \"registerData\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            val __centerToken: CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
                // The centre details go through the same three checks as the sign-up data.
                if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                    __centerToken = bundle.get("centerToken") as CenterRegisterInfo?
                } else {
                    throw UnsupportedOperationException(
                        "${CenterRegisterInfo::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
                if (__centerToken == null) {
                    throw IllegalArgumentException(
                        "Argument \"centerToken\" is marked as non-null but was passed a null " +
                                "value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"centerToken\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            // This point is reached only when both values are present and non-null, so smart casts
            // let them be passed as non-null types.
            return SignUpTermsConditionsFragmentArgs(__registerData, __centerToken)
        }
    }
}
