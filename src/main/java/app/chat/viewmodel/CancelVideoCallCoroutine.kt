/*
 * Declines a call by clearing the room's active state; unlike accepting, it posts no result.
 */
package app.chat.viewmodel

internal class CancelVideoCallCoroutine(
    private val viewModel: LegacyVideoCallIncomingViewModel,
    private val roomId: String
) {
    suspend operator fun invoke() {
        CancelRoomActiveCoroutine(viewModel, roomId)()
    }
}
