/*
 * Parcelable sign-up email, chosen centre and optional hash token, carried as a route argument
 * between screens.
 */
package app.signup2

import android.os.Parcelable
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccionaEmailData(
    val email : String,
    val center : CenterRegisterInfo,
    val temporalHashToken : String?
) : Parcelable
