/*
 * Orders messages by their order value; compareValues ranks null first.
 */
package app.ui.common

import com.zalnerix.common.entities.uimodel.chat.Message

class MessageOrderSorter<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Message).order, (b as Message).order)
    }
}
