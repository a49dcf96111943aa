package app.norvedex

/**
 * One-off events carrying a single string, either a message or a data value.
 */
sealed interface ViewEvent {
    class MessageEvent(val value: String) : ViewEvent
    class DataEvent(val value: String) : ViewEvent
}
