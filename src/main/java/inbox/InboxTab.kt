/*
 * Two inbox tabs: conversations first, then professionals, in ordinal order.
 */
package inbox

enum class InboxTab {
    CONVERSATIONS,
    PROFESSIONALS
}
