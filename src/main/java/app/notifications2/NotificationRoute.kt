/*
 * Holds the single "Notifications" route that the notification host starts at.
 */
package app.notifications2

import navigation.route.NavRoute

object NotificationRoute {
    val Route =
        NavRoute (
            "Notifications"
        )
}
