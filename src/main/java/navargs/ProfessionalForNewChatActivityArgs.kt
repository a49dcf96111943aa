/*
 * Reads the optional category for the new-chat professional screen from a Bundle; a missing key
 * gives a null category, which matches the constructor's default.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.io.Serializable

data class ProfessionalForNewChatActivityArgs(
    val category: ProfessionalCategory? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalForNewChatActivityArgs {
            // Sets the class loader first so the stored ProfessionalCategory can be unmarshalled.
            bundle.setClassLoader(ProfessionalForNewChatActivityArgs::class.java.classLoader)
            val category: ProfessionalCategory?
            if (bundle.containsKey("category")) {
                if (!Parcelable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                        category = bundle.get("category") as ProfessionalCategory?
                    } else {
                        throw UnsupportedOperationException(ProfessionalCategory::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                    }
                } else {
                    category = bundle.get("category") as ProfessionalCategory?
                }
            } else {
                category = null
            }
            return ProfessionalForNewChatActivityArgs(category)
        }
    }
}
