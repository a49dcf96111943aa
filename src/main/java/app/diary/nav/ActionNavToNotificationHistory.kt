package app.diary.nav

import android.os.Bundle
import com.proyecto.sportclub.custom.R
import e4.x_2

data class ActionNavToNotificationHistory(
    val idPush: Int,
    val message: String?
) : x_2 {
    override fun b() = R.id.action_nav_to_notification_history

    override fun a(): Bundle {
        val result = Bundle()
        // Both values are read by the destination under these exact keys; a null message is stored
        // as null.
        result.putInt("idPush", idPush)
        result.putString("message", message)
        return result
    }
}
