/*
 * Holds the directions for R.id.action_nav_to_notification_history. They pass idPush as an int and
 * message as a nullable string, and both keys are written on every read, message even when null.
 */
package app.diary.nav

import android.os.Bundle
import com.proyecto.sportclub.custom.R
import androidx.navigation.NavDirections

data class ActionNavToNotificationHistory(
    val idPush: Int,
    val message: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_nav_to_notification_history

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("idPush", idPush)
        result.putString("message", message)
        return result
    }
}
