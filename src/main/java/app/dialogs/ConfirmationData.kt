/*
 * Holds a confirmation message and an optional accept label, with equals, hashCode and toString
 * written by hand to compare and print by value.
 */
package app.dialogs

class ConfirmationData(
    val message: String,
    val acceptText: String?
) {

    /**
     * cancelable is fixed at true and listener at null, so two instances compare equal exactly
     * when message and acceptText match.
     */
    val cancelable: Boolean = true
    val listener: SingleActionListener? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationData) return false
        if (message != other.message) return false
        if (cancelable != other.cancelable) return false
        if (acceptText != other.acceptText) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (if (cancelable) 1 else 0)
        result = 31 * result + (acceptText?.hashCode() ?: 0)
        // A null listener contributes 0 through Kotlin's Any?.hashCode; with acceptText null, a
        // message hash h gives 29791h + 961, wrapping on Int overflow.
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleDialogConfirmationData(message=" + message + ", isCancelable=" + cancelable + ", acceptText=" + acceptText + ", listener=" + listener + ")"
    }
}
