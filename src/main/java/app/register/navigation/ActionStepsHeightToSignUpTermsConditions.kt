/*
 * Describes the navigation action from the height step to the sign-up terms screen, forwarding
 * registration data and center info unchanged. The destination reads them back from the Bundle by
 * the key strings used here, so renaming a key on one side alone breaks the hand-off.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionStepsHeightToSignUpTermsConditions(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    /**
     * Computed on each access: a new Bundle is built and both values are checked and stored in
     * order, registerData first.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() = Bundle().apply {
            // Parcelable wins over Serializable when a class implements both. A class implementing
            // neither reaches the throw on every read.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                putParcelable("registerData", registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                putSerializable("registerData", registerData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                putParcelable("centerToken", centerToken as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                putSerializable("centerToken", centerToken as Serializable)
            } else {
                throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override val actionId: Int = R.id.action_steps_height_to_sign_up_terms_conditions
}
