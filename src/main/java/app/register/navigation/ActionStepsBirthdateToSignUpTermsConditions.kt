/*
 * Navigation action that carries the collected sign-up data and the chosen centre's details
 * forward. Each read of arguments builds a new Bundle. The keys registerData and centerToken are
 * the ones SignUpTermsConditionsFragmentArgs.fromBundle reads back, so the two files must use the
 * same keys.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionStepsBirthdateToSignUpTermsConditions(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    override val actionId: Int = R.id.action_steps_birthdate_to_sign_up_terms_conditions

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every call takes the same
        // branch. Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putParcelable("registerData", registerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putSerializable("registerData", registerData as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${RegisterData::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
            )
        }
        // The centre details go in the same way, under centerToken, even though the value is a
        // whole CenterRegisterInfo.
        if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putParcelable("centerToken", centerToken as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putSerializable("centerToken", centerToken as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${CenterRegisterInfo::class.java.name} must implement Parcelable " +
                        "or Serializable or must be an Enum."
            )
        }
        return result
    }
}
