package inbox

/**
 * Tabs of the inbox screen, listed in display order.
 */
internal enum class InboxTab {
    INBOX,
    PROFESSIONALS
}
