/*
 * Supplies WorkoutCalendarBaseBinding.inflate as a function object, so AndroidViewBinding can
 * inflate one calendar entry row per log.
 */
package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.WorkoutCalendarBaseBinding

object WorkoutsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> WorkoutCalendarBaseBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        WorkoutCalendarBaseBinding.inflate(p1, p2, p3)
}
