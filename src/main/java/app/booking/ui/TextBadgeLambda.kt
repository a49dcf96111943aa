package app.booking.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Recomposition callback that re-invokes the icon label with the captured arguments
class TextBadgeLambda(@JvmField val text: String, @JvmField val count: Int, @JvmField val flags: Int) :
        Lambda<Unit>(2),
        Function2<Composer?, Int, Unit> {
    /**
     * The incoming p2 is ignored; the captured flags with bit 1 set are passed on, so this call
     * always carries that bit.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        BookingComponents.IconLabel(
            text,
            count,
            p1,
            (flags or 1))
    }
}
