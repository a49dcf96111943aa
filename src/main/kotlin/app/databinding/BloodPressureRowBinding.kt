/*
 * Holds the row's root and its three value TextViews, all passed in by the caller; there is no
 * inflate or bind here.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The blood pressure legend's row of latest figures: systolic, diastolic and pulse. */
class BloodPressureRowBinding(
    private val rootView: View,
    val diastolicValue: TextView,
    val pulseValue: TextView,
    val systolicValue: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
