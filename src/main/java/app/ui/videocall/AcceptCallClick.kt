/*
 * Zero-argument click handler that passes its stored room id to the accept listener.
 */
package app.ui.videocall

class AcceptCallClick(
    private val idRoom: String,
    private val acceptListener: (idRoom: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        acceptListener.invoke(idRoom)
    }
}
