/*
 * Shows one place's number inside a circle and restyles that circle for the place's reservation
 * state. The binding is inflated in the property initializer and added as the only child in init,
 * so the view shows -1 until setPlacePosition is called. setReservationState swaps the background
 * drawable, its tint and the text color together, and uses the constructor colors for free places
 * and your own place.
 */
package galvetia.placeview

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ViewPlaceBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState

internal class PlaceView(
    context: Context,
    private val tintColor: Int,
    private val textColor: Int
) : FrameLayout(context) {

    /**
     * Inflated against this FrameLayout, so the layout root keeps its size (size_place_selector),
     * and attached in init as this FrameLayout's only child.
     */
    private val views: ViewPlaceBinding = ViewPlaceBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Starts at -1, which init shows as the text "-1".
     */
    private var placePosition = -1

    /**
     * No range check, so 0 or negative numbers are shown exactly as given.
     */
    fun setPlacePosition(placePosition: Int) {
        this.placePosition = placePosition
        views.tvUnitPlacePosition.text = placePosition.toString()
    }

    fun setReservationState(state: PlaceReservationState) {
        // Each branch sets drawable, tint and text color, so a change of state replaces the whole
        // previous look; states not listed reach the empty else and keep the earlier styling.
        when (state) {
            PlaceReservationState.FREE_PLACE -> {
                views.tvUnitPlacePosition.background = ContextCompat.getDrawable(context, R.drawable.shape_circle_place_reservation)
                views.tvUnitPlacePosition.backgroundTintList = ColorStateList.valueOf(tintColor)
                // Text and background share tintColor here.
                views.tvUnitPlacePosition.setTextColor(tintColor)
            }

            PlaceReservationState.OCCUPIED_PLACE -> {
                // Occupied places use fixed resource colors and ignore both constructor colors.
                views.tvUnitPlacePosition.background = ContextCompat.getDrawable(context, R.drawable.circle_black)
                views.tvUnitPlacePosition.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.place_color_disable)
                )
                views.tvUnitPlacePosition.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            PlaceReservationState.YOUR_PLACE -> {
                views.tvUnitPlacePosition.background = ContextCompat.getDrawable(context, R.drawable.circle_corporate)
                views.tvUnitPlacePosition.backgroundTintList = ColorStateList.valueOf(tintColor)
                // Only this state uses textColor, drawn over a circle tinted with tintColor.
                views.tvUnitPlacePosition.setTextColor(textColor)
            }

            else -> {
            }
        }
    }

    /**
     * Kotlin runs initializers top-down, so views and placePosition are ready here.
     */
    init {
        views.tvUnitPlacePosition.text = placePosition.toString()
        addView(views.root)
    }
}
