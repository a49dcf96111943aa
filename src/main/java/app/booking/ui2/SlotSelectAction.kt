/*
 * Passes the slot straight to onSlotSelected with no other effect.
 */
package app.booking.ui2

import com.zalnerix.common.entities.uimodel.services.SlotInTime

private fun SlotSelectAction(
    onSlotSelected: (SlotInTime) -> Unit,
    slot: SlotInTime
) {
    onSlotSelected(slot)
}
