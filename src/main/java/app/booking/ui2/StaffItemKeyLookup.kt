/*
 * Maps a list index to the value keyFunction computes for the staff entry at that index.
 */
package app.booking.ui2

import com.zalnerix.common.entities.uimodel.services.StaffUI

class StaffItemKeyLookup(
    private val items: List<@JvmSuppressWildcards StaffUI>,
    private val keyFunction: (StaffUI) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return (this.keyFunction)(item)
    }
}
