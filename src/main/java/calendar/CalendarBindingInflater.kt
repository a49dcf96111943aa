/*
 * Wraps the generated GridViewBaseBinding inflate call in the three-argument function type that
 * AndroidViewBinding takes as its factory.
 */
package calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.GridViewBaseBinding

object CalendarBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> GridViewBaseBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        GridViewBaseBinding.inflate(p1, p2, p3)
}
