/*
 * Turns push notification type strings into numeric ids and gives lazy access to the chat, workout
 * and foreground preferences through Koin.
 */
package app.notification2

import app.preferences.ChatPreferences
import app.preferences.ForegroundPreferences
import app.preferences.WorkoutPreferences
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NotificationComponent(
    remoteMessage: RemoteMessage
) : KoinComponent {

    /**
     * The push types that the backend sends in the data's "type", by their number.
     */
    enum class NotificationType(val id: String) {
        UNKNOWN("0"),
        GENERIC("1"),
        CHAT("2"),
        GENERIC_WITHOUT_NAVIGATION("3"),
        NEWS("4"),
        NEWS_WITHOUT_NAVIGATION("5"),
        SCANS("6"),
        GENERIC_2("7"),
        INDSCAN("8"),
        WORKOUT("9");

        companion object {
            /**
             * Matches on the id string; a null or unlisted type gives null.
             */
            fun of(type: String?): NotificationType? = entries.firstOrNull { it.id == type }
        }
    }

    companion object {

        /**
         * Get Notification type Id by [notificationType]
         */
        fun typeIdOf(notificationType: String?): Int {
            // Named types map to the fixed ids 2 to 10. Any other string is parsed as a number and
            // used as an index into NotificationType, returning that entry's ordinal, so "4" gives
            // 4. A number outside 0 to 9, a non-number or null, which becomes index -1, fails and
            // gives DEFAULT 0. A numeric type can give the same id as a named one: "7" and
            // "questionnaire" both give 7.
            return when (notificationType) {
                "normal" -> NORMAL
                "messageChat" -> CHAT
                "videoChat" -> VIDEO_CHAT
                "achievement" -> ACHIEVEMENT
                "access" -> ACCESS
                "questionnaire" -> QUESTIONNAIRE
                "waitQueueBooking" -> WAIT_QUEUE_BOOKING
                "scheduleCancelled" -> SCHEDULE_CANCELLED
                "workoutIntegrationReceived" -> WORKOUT_INTEGRATION_RECEIVED
                else -> {
                    try {
                        NotificationType.entries[notificationType?.toInt() ?: -1].ordinal
                    } catch (e: Exception) {
                        DEFAULT
                    }
                }
            }
        }

        private const val NORMAL = 2
        private const val CHAT = 3
        private const val VIDEO_CHAT = 4
        private const val ACHIEVEMENT = 5
        private const val ACCESS = 6
        private const val QUESTIONNAIRE = 7
        private const val WAIT_QUEUE_BOOKING = 8
        private const val SCHEDULE_CANCELLED = 9
        private const val WORKOUT_INTEGRATION_RECEIVED = 10

        private const val DEFAULT = 0
    }


    /**
     * Each preference object is fetched from Koin on first access, not at construction.
     */
    val chatPreferences by lazy { get<ChatPreferences>() }
    val workoutPreferences by lazy { get<WorkoutPreferences>() }
    val manager by lazy { get<ForegroundPreferences>() }

}
