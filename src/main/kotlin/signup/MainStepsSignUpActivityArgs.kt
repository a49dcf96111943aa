/*
 * Reads the two Parcelable extras "registerData" and "centerToken" back out of a Bundle. Both are
 * required: either one missing throws IllegalArgumentException naming it.
 */
package signup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/**
 * Arguments of the sign-up steps' activity: the form's data and the chosen centre, as
 * ActionToStepsSignUp writes them.
 */
data class MainStepsSignUpActivityArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MainStepsSignUpActivityArgs {
            // The class loader is set before getParcelable so the Bundle can unmarshal the app's
            // Parcelable classes. The untyped getParcelable is deprecated, hence the suppression.
            bundle.classLoader = MainStepsSignUpActivityArgs::class.java.classLoader
            val registerData = bundle.getParcelable<RegisterData>("registerData")
                ?: throw IllegalArgumentException("Required argument \"registerData\" is missing")
            val centerToken = bundle.getParcelable<CenterRegisterInfo>("centerToken")
                ?: throw IllegalArgumentException("Required argument \"centerToken\" is missing")
            return MainStepsSignUpActivityArgs(registerData, centerToken)
        }
    }
}
