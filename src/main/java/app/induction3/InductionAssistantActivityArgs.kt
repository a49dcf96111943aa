/*
 * Rebuilds the required inductionConfigData navigation argument from a Bundle. fromBundle sets the
 * class loader, requires the key, checks that the type is Parcelable or Serializable, then reads
 * the value and rejects null.
 */
package app.induction3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import java.io.Serializable

data class InductionAssistantActivityArgs(
    val inductionConfigData: InductionAssistantConfigData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionAssistantActivityArgs {
            // The class loader is set before any read, so the bundle can rebuild the config
            // object's class.
            bundle.classLoader = InductionAssistantActivityArgs::class.java.classLoader
            if (!bundle.containsKey("inductionConfigData")) {
                throw IllegalArgumentException("Required argument \"inductionConfigData\" is missing and does not have an android:defaultValue")
            }
            // This checks the class itself, not the bundle's contents.
            if (!Parcelable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java) &&
                !Serializable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)
            ) {
                throw UnsupportedOperationException(InductionAssistantConfigData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key stored with a null value passes containsKey, but the nullable cast and elvis
            // reject it here.
            val inductionConfigData = bundle.get("inductionConfigData") as InductionAssistantConfigData?
                ?: throw IllegalArgumentException("Argument \"inductionConfigData\" is marked as non-null but was passed a null value.")
            return InductionAssistantActivityArgs(inductionConfigData)
        }
    }
}
