/*
 * Two waiting-list actions passed to onWaitingListAction by both listener interfaces.
 */
package app.booking.listener

enum class WaitingListAction {
    ADD_TO_WAITING_LIST,
    CANCEL_TO_WAITING_LIST
}
