/*
 * Navigation direction that packs the sign-up data and the chosen centre into a fresh Bundle on
 * each read of arguments. It uses the keys "registerData" and "centerToken", which the receiving
 * side must read back under the same names.
 */
package register

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** From the steps' empty start to the gender step, handing on the sign-up's data. */
data class StepsBlankToGenderAction(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo,
) : NavDirections {
    override val actionId: Int = R.id.action_steps_blank_fragment_to_steps_gender

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("registerData", registerData)
            putParcelable("centerToken", centerToken)
        }
}
