package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.LayoutCalendarBinding

/**
 * Named inflater object passed to AndroidViewBinding so the factory is a stable instance across
 * recompositions.
 */
object CalendarBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutCalendarBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        LayoutCalendarBinding.inflate(p1, p2, p3)
}
