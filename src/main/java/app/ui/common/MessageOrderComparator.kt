package app.ui.common

import com.zalnerix.common.entities.uimodel.chat.Message

/**
 * Clase para sorter mensajes por el atributo "order"
 */
class MessageOrderComparator<T> : Comparator<T> {
    /**
     * This casts to Message, so it throws ClassCastException when given anything else, whatever T
     * is declared as. Null order values sort first.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Message).order, (b as Message).order)
    }
}
