/*
 * Renders one entry of a time-slot list: it takes the slot at index and maps its fields onto a
 * booking card in the given colors. The book and cancel actions each pass that same slot back to
 * their callbacks.
 */
package app.booking.ui2

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.BookingSlotCard
import com.zalnerix.common.entities.uimodel.services.SlotInTime

/**
 * Elemento de la lista de horarios: tarjeta de reserva del horario en la posición indicada.
 */
@Composable
fun TimeSlotItem(
    slots: List<SlotInTime>,
    primaryColor: Color,
    secondaryColor: Color,
    onBookSlot: (SlotInTime) -> Unit,
    onCancelSlot: (SlotInTime) -> Unit,
    index: Int
) {
    // index must be a valid position in slots, or the lookup throws.
    val slot = slots[index]
    // The card's canceled flag is driven by slot.isBooked, so a booked slot is shown in its cancel
    // state and offers onCancelSlot.
    BookingSlotCard(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        timeSlot = slot.timeSlot,
        credits = slot.credits,
        staffName = slot.staffName,
        staffImageUrl = slot.staffPhoto,
        roomBooking = slot.room,
        canceled = slot.isBooked,
        backgroundColor = primaryColor,
        contentColor = secondaryColor,
        onClickBook = { onBookSlot(slot) },
        onClickCancelBooked = { onCancelSlot(slot) }
    )
}
