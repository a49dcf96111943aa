/*
 * Builds one calendar day cell by inflating a layout into a FrameLayout and restyling its label
 * according to a DayState. The two colours passed at construction are the only per-instance
 * inputs, and setEventState chooses among them, fixed drawables and white for each state.
 */
package app.calendar3

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

class DayView(
    context: Context,
    private val backgroundColor: Int,
    private val textColor: Int,
) : FrameLayout(context) {

  /**
   * Starts at -1 and changes only when a caller assigns it.
   */
  var time: Long = -1L

  val dayLabel: TextView

  init {
    // Inflated without a parent, so the root's XML layout parameters are dropped and addView
    // applies FrameLayout defaults instead.
    val container: View = LayoutInflater.from(context).inflate(R.layout.item_unit_day, null, false)
    // Fails at construction, naming the resource, if the layout lacks this label.
    dayLabel = container.findViewById<TextView>(R.id.tv_unit_day)
        ?: throw NullPointerException(
            "Missing required view with ID: " + container.resources.getResourceName(R.id.tv_unit_day)
        )

    // The cast throws if the layout's root is anything other than a ConstraintLayout.
    addView(container as ConstraintLayout)
  }

  fun setEventState(state: DayState) {
    when (state) {
      DayState.FREE_DAY -> {
        dayLabel.background = ContextCompat.getDrawable(context, R.drawable.shape_circle_place_reservation)
        dayLabel.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        // Text and circle both use backgroundColor here, unlike TRAINING_DAY, which uses textColor
        // for the text.
        dayLabel.setTextColor(backgroundColor)
      }
      DayState.TRAINING_DAY -> {
        dayLabel.background = ContextCompat.getDrawable(context, R.drawable.circle_corporate)
        dayLabel.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        dayLabel.setTextColor(textColor)
      }
      DayState.SELECTED_DAY -> {
        // The tint set by the other states is cleared here, so circle_black keeps its own
        // colour after a state change.
        dayLabel.background = ContextCompat.getDrawable(context, R.drawable.circle_black)
        dayLabel.backgroundTintList = null
        dayLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
      }
    }
  }
}
