package app.chat.navigation

import navigation.route.NavRoute

internal object ChatNavTabs {

    /**
     * The pattern doubles as the start destination of the chat graph.
     */
    val chatHomeTab = NavRoute(
        route = "tabChatHome"
    )
}
