package app.reservation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import galvetia.placeview.PlaceView

/**
 * Carga las plazas y las muestra gráficamente para realizar la reserva
 *
 * @param listPlaces Plazas a mostrar.
 * @param tintColor Color de las plazas libres y de la propia.
 * @param textColor Color del número de la plaza propia.
 */
internal class PlacesAdapter(
        private val listPlaces: ArrayList<PlaceReservationInfo>,
        private val listener: OnPlaceClickListener?,
        private val enabled: Boolean,
        private val tintColor: Int,
        private val textColor: Int) : BaseAdapter() {

    /**
     * Display-only variant: no listener and disabled, so taps on a place never report a click.
     */
    constructor(listPlaces: ArrayList<PlaceReservationInfo>, tintColor: Int, textColor: Int) :
            this(listPlaces, null, false, tintColor, textColor)

    override fun getCount(): Int {
        return listPlaces.size
    }

    override fun getItem(position: Int): Any {
        return listPlaces[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = parent.context
        // A new PlaceView is built on every call and convertView is never reused.
        val placeView = PlaceView(context, tintColor, textColor)
        placeView.setOnClickListener {
            // The click is always attached but acts only when the adapter is enabled and the
            // tapped place is not occupied: occupied places never change, the tapped one becomes
            // yours and every other one free, so there is at most one YOUR_PLACE; the whole grid
            // is redrawn.
            if (enabled && listPlaces[position].state != PlaceReservationState.OCCUPIED_PLACE) {
                listPlaces.forEachIndexed { i, place ->
                    if (place.state != PlaceReservationState.OCCUPIED_PLACE) {
                        place.state = if (i == position) PlaceReservationState.YOUR_PLACE else PlaceReservationState.FREE_PLACE
                    }
                }
                listener?.onPlaceClick(position)
                notifyDataSetChanged()
            }
        }
        // Places are shown numbered from 1, so position 0 displays as 1.
        placeView.setPlacePosition(position + 1)
        placeView.setReservationState(listPlaces[position].state)
        return placeView
    }

    interface OnPlaceClickListener {
        fun onPlaceClick(position: Int)
    }
}
