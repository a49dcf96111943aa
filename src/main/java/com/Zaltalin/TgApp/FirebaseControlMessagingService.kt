/*
 * Takes over every incoming messaging intent except token refreshes, which pass to the base
 * dispatch and then to onNewToken for registration. The extras are rebuilt into a RemoteMessage,
 * and its "type" value picks a branch. Each handled branch first sends an in-app broadcast. Then,
 * depending on whether the app is open and on stored chat or workout preferences, it posts a
 * system notification or sends further broadcasts. NotificationComponent supplies the app-open
 * flag and the preference readers. Any exception is logged, and the rest of that branch is
 * skipped.
 */
package com.Zaltalin.TgApp

import android.content.Intent
import app.notification2.NotificationComponent
import app.viewmodels.push.RegisterTokenViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import notification.push.BaseNotification
import notification.push.ChatNotification
import notification.push.GenericNotification
import notification.push.WorkoutNotification
import org.koin.android.ext.android.inject

/**
 * Servicio principal de manejo de notificaciones
 */
class FirebaseControlMessagingService : FirebaseMessagingService() {

    /**
     * Koin resolves this lazily on first access, which here happens only inside onNewToken.
     */
    private val registerTokenViewModel by inject<RegisterTokenViewModel>()

    override fun handleIntent(intent: Intent) {
        // A refreshed token goes to the base dispatch, which hands it to onNewToken.
        if (intent.action == "com.google.firebase.messaging.NEW_TOKEN") return super.handleIntent(intent)
        // With no extras there is no payload to parse, so the intent is ignored and the base class
        // never receives it.
        val data = intent.extras ?: return
        val remoteMessage = RemoteMessage(data)
        val component = NotificationComponent(remoteMessage)
        val context = this.baseContext

        val mainActivity = MainActivity::class.java
        try {
            // Types not listed below fall into the final else branch and produce neither a
            // broadcast nor a notification.
            when (NotificationComponent.NotificationType.of(remoteMessage.data["type"])) {
                NotificationComponent.NotificationType.GENERIC,
                NotificationComponent.NotificationType.GENERIC_WITHOUT_NAVIGATION,
                NotificationComponent.NotificationType.GENERIC_2,
                NotificationComponent.NotificationType.NEWS,
                NotificationComponent.NotificationType.NEWS_WITHOUT_NAVIGATION,
                NotificationComponent.NotificationType.SCANS,
                NotificationComponent.NotificationType.INDSCAN -> {
                    // The "idPush" value goes through toInt. A non-numeric value throws here,
                    // before the broadcast, and the catch below drops the whole message. A missing
                    // id becomes 0 and a missing type becomes "1".
                    val genericNotification = GenericNotification(
                        title = context.resources.getString(R.string.app_name),
                        message = remoteMessage.notification?.body ?: "",
                        pushType = remoteMessage.data.getOrDefault("type", "1"),
                        pushId = remoteMessage.data.getOrDefault("idPush", "0").toInt()
                    )
                    // Tells listening receivers that a notification arrived; the boolean extra is
                    // always true.
                    val alert = Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").apply {
                        putExtra("THERE_NOTIFICATIONS", true)
                    }

                    context.sendBroadcast(alert)

                    // When the app is open, a tap opens the notification history directly;
                    // otherwise it starts MainActivity.
                    val activityToOpen =
                        if (component.manager.isAppOpen) NotificationHistoryActivity::class.java else mainActivity

                    BaseNotification.notifyWithRandomId(
                        context,
                        genericNotification.buildNotification(
                            context,
                            Intent(context, activityToOpen),
                            component.manager.isAppOpen,
                        )
                    )
                }

                NotificationComponent.NotificationType.CHAT -> {
                    val title = remoteMessage.notification?.title ?: ""
                    val body = remoteMessage.notification?.body ?: ""
                    val identitySender = remoteMessage.data.getOrDefault("identitySender", "")
                    val identityOrigin = remoteMessage.data.getOrDefault("identityOrigin", "")
                    val media = remoteMessage.data["media"]
                    // The push title becomes the conversation title and the push body goes into
                    // the title field. The "media" value is null when that key is absent.
                    val chatNotification = ChatNotification(
                        conversationTitle = title,
                        title = body,
                        staffCategory = identitySender,
                        conversationId = identityOrigin,
                        notificationAction = media,
                    )

                    // setPackage limits delivery to receivers in this app's package. They get the
                    // message even when the checks below skip the system notification.
                    val alert = Intent("com.Zaltalin.TgApp.NEW_MESSAGE").apply {
                        setPackage(context.packageName)
                        putExtra(
                            "NEW_MESSAGE",
                            NewMessage(
                                name = title,
                                lastMessage = body,
                                identitySender = identitySender,
                                identityOrigin = identityOrigin,
                                media = media,
                            )
                        )
                    }

                    context.sendBroadcast(alert)

                    // When chat notifications are disabled, a notification is still posted only if
                    // connectedScreen is 2 and activeConversation differs from identityOrigin. For
                    // example, screen 2 with active "a" and origin "b" posts a notification, while
                    // origin "a" or screen 1 returns early.
                    if (component.chatPreferences.canShowNotifications.not()) {
                        val connectedScreen = component.chatPreferences.connectedScreen
                        if (connectedScreen != 2) return
                        val activeConversation = component.chatPreferences.activeConversation
                        if (activeConversation == identityOrigin) return
                    }
                    // The conversation screen opens on tap when the app is open, otherwise
                    // MainActivity.
                    val activityToOpen =
                        if (component.manager.isAppOpen) ConversationActivity::class.java else mainActivity

                    BaseNotification.notifyWithRandomId(
                        context,
                        chatNotification.buildNotification(
                            context,
                            Intent(context, activityToOpen),
                            component.manager.isAppOpen,
                        )
                    )
                }
                NotificationComponent.NotificationType.WORKOUT -> {
                    // "idExercise" becomes null when absent but throws when present and
                    // non-numeric. "origin" defaults to "-1" before WorkoutMobileOrigin.getType
                    // maps it.
                    val workoutNotification = WorkoutNotification(
                        title = remoteMessage.notification?.title ?: "",
                        message = remoteMessage.notification?.body ?: "",
                        origin = WorkoutMobileOrigin.getType(remoteMessage.data.getOrDefault("origin", "-1")),
                        originId = remoteMessage.data["idExercise"]?.toInt(),
                        pushId = remoteMessage.data.getOrDefault("idPush", "0").toInt()
                    )
                    val originId = workoutNotification.originId
                    val origin = workoutNotification.origin
                    val alert = Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").apply {
                        putExtra("THERE_NOTIFICATIONS", true)
                    }
                    context.sendBroadcast(alert)
                    // With the app closed, the outer else branch posts a system notification that
                    // opens MainActivity.
                    if (component.manager.isAppOpen) {
                        if (component.workoutPreferences.typeShowingWorkout < 0) {
                            if (!component.manager.isAppOpen) {
                                BaseNotification.notifyWithRandomId(
                                    context,
                                    workoutNotification.buildNotification(context, Intent(context, MainActivity::class.java), component.manager.isAppOpen)
                                )
                            }
                        } else {
                            // Reached with the app open and typeShowingWorkout at 0 or above. If
                            // the exercise detail is showing, the ..._EXERCISE action is sent;
                            // otherwise the plain integration action is sent. Both carry the
                            // origin id and the possibly null idExercise.
                            if (component.workoutPreferences.isShowingWorkoutInDetailExercise) {
                                val alertFromWorkoutDetail = Intent("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION_EXERCISE").apply {
                                    putExtra("origin", origin.id)
                                    putExtra("idExercise", originId)
                                }
                                context.sendBroadcast(alertFromWorkoutDetail)
                            } else {
                                val alertToWorkoutDetail = Intent("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION").apply {
                                    putExtra("origin", origin.id)
                                    putExtra("idExercise", originId)
                                }
                                context.sendBroadcast(alertToWorkoutDetail)
                            }
                        }
                    } else {
                        BaseNotification.notifyWithRandomId(
                            context,
                            workoutNotification.buildNotification(context, Intent(context, MainActivity::class.java), component.manager.isAppOpen)
                        )
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Catches failures such as number parsing, so one malformed payload is logged instead
            // of propagating out of the service.
            Timber.logException(e)
        }
    }

    /**
     * The base dispatch calls this for refreshed tokens, as routed at the top of handleIntent.
     */
    override fun onNewToken(token: String) {
        registerTokenViewModel.registerToken(deviceToken = token)
    }

}
