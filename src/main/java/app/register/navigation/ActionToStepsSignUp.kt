/*
 * Navigation action from the registration form into the sign-up steps, carrying the form's
 * RegisterData and the picked centre's CenterRegisterInfo. RegisterFragment.goToSteps builds it
 * and navigates only when the current destination offers this action. The Bundle keys registerData
 * and centerToken match those that StepsDateBirthdayFragmentArgs.fromBundle reads.
 */
package app.register.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionToStepsSignUp(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    /**
     * RegisterFragment looks this same id up on the current destination before it navigates.
     */
    override val actionId: Int = R.id.action_to_steps_sign_up

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // A fresh Bundle is built on every read. If a class implements neither interface, reading
        // the arguments throws instead of returning a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putParcelable("registerData", this.registerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putSerializable("registerData", this.registerData as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${RegisterData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putParcelable("centerToken", this.centerToken as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putSerializable("centerToken", this.centerToken as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${CenterRegisterInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
