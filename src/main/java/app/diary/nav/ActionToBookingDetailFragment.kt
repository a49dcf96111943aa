/*
 * Holds the directions for R.id.action_to_booking_detail_fragment with one required argument,
 * inductionConfigData, which is put into a new Bundle under that same key on each read of
 * arguments.
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToBookingDetailFragment(
    val inductionConfigData: InductionAssistantConfigData
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_booking_detail_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The class is tested, not the instance, and Parcelable wins over Serializable when both
        // apply. A type with neither makes every read of arguments throw
        // UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
            result.putParcelable("inductionConfigData", inductionConfigData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InductionAssistantConfigData::class.
            java)) {
            result.putSerializable("inductionConfigData", inductionConfigData as Serializable)
        } else {
            throw UnsupportedOperationException(InductionAssistantConfigData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
