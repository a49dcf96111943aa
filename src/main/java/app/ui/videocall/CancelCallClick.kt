/*
 * Zero-argument click handler that passes its stored room id to the cancel listener.
 */
package app.ui.videocall

class CancelCallClick(
    private val idRoom: String,
    private val cancelListener: (idRoom: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        cancelListener.invoke(idRoom)
    }
}
