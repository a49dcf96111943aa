/*
 * Holds a dialog's title, message and button texts, with hand-written equality and hashing over
 * all four text fields. toString and hashCode also include a listener slot that has no field and
 * is always null.
 */
package app.dialogs

class DialogObligationData(val title: String, val message: String, val acceptText: String?) {

    /**
     * No constructor parameter sets this, so it is always null; equals and hashCode still include
     * it.
     */
    val cancelText: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogObligationData) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (cancelText != other.cancelText) return false
        if (acceptText != other.acceptText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (cancelText?.hashCode() ?: 0)
        result = 31 * result + (acceptText?.hashCode() ?: 0)
        // The listener slot is always empty and hashes to 0
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "DialogObligationData(title=$title, message=$message, cancelText=$cancelText, acceptText=$acceptText, listener=null)"
    }
}
