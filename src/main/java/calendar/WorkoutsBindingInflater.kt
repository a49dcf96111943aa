package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemviewContentWorkoutsCalendarBinding

/**
 * Same stable-factory role as the calendar inflater, used for every workout card in the list.
 */
object WorkoutsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemviewContentWorkoutsCalendarBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        ItemviewContentWorkoutsCalendarBinding.inflate(p1, p2, p3)
}
