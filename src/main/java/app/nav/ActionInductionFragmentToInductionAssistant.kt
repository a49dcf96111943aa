/*
 * Describes one navigation action that carries an InductionAssistantConfigData value. actionId
 * identifies the action, and the arguments getter packs the value into a Bundle under the key
 * "inductionConfigData".
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import java.io.Serializable

data class ActionInductionFragmentToInductionAssistant(
    val inductionConfigData: InductionAssistantConfigData
) : NavDirections {
    override val actionId: Int = R.id.action_inductionFragment_to_inductionAssistant

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the instance, so every read takes the
            // same branch; if the class implements neither interface, each read of arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
                result.putParcelable("inductionConfigData", this.inductionConfigData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
                result.putSerializable("inductionConfigData", this.inductionConfigData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    InductionAssistantConfigData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Each read builds a new Bundle, so changing a returned Bundle does not affect later
            // reads.
            return result
        }
}
