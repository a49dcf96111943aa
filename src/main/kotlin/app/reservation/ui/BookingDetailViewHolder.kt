/*
 * Binds one timetable row's detail panel by rebuilding it on every bind. The panel is a list of
 * labelled data rows, each after a separator, then the favourite switch, then a place selector
 * block holding the description link and one action button. The schedule's bookingState picks the
 * button's label, colour and click handler. For bookable classes with numbered seats it shows
 * either a seat grid or a room map and leaves the button disabled. Every callback goes to the
 * listener given to bindSchedule, tagged with the position read at bind time; the room map reads
 * the two button colours from the holder.
 */
package app.reservation.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.listener.BookingActionListener
import app.booking.listener.WaitingListAction
import app.databinding3.BookingDetailBaseBinding
import app.databinding3.PlaceSelectorBaseBinding
import app.databinding3.SwitchBaseBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * One class row of the timetable. bindSchedule fills the detail that opens under the row: the
 * class's data (instructor, room, duration, level, credits), the favourite switch, the link to
 * its description and the action its booking state allows (book, pick a seat, cancel, join or
 * leave the waiting list, enter).
 */
class BookingDetailViewHolder(
    val inflater: LayoutInflater,
    private val date: String,
    val binding: BookingDetailBaseBinding,
    val buttonBackgroundColor: Int,
    val buttonTextColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSchedule(schedule: Schedule, params: LinearLayout.LayoutParams, listener: BookingActionListener) {
        // Read once here; every listener below keeps this value, not the row's position at the
        // time of the tap.
        val position = bindingAdapterPosition
        val content = binding.contentLayout
        // Holders are recycled, so the views of the previously bound schedule must go before the
        // new ones are added.
        content.removeAllViews()

        // Instructor first when there is one, then room, duration, level and, for paid classes,
        // the credits they cost.
        val rows = arrayListOf(
            BookingInfo2(schedule.room.room, BookingInfoType.BOOKING_INFO_PLACE),
            BookingInfo2("${schedule.duration}min", BookingInfoType.BOOKING_INFO_DURATION),
            BookingInfo2(schedule.scaleDifficulty?.name ?: "", BookingInfoType.BOOKING_INFO_LEVEL)
        )
        // A paid class whose amountCredits is 0 adds no credits row, and a free class adds none
        // whatever its amount.
        if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0) {
            rows.add(
                BookingInfo2(
                    content.context.getString(R.string.txt_num_credits, schedule.bookingInfo.amountCredits.toString()),
                    BookingInfoType.BOOKING_INFO_PREMIUM
                )
            )
        }
        // With a null last name the trailing space is trimmed off; with no staff at all the string
        // is a lone space, which trims to empty, so no instructor row is added.
        val staff = "${schedule.staff?.name ?: ""} ${schedule.staff?.lastName ?: ""}".trim()
        if (staff.isNotEmpty()) rows.add(0, BookingInfo2(staff, BookingInfoType.BOOKING_INFO_TECHNICAL))
        // Every row is preceded by a separator laid out with params, and one more precedes the
        // switch, so three rows give four separators.
        rows.forEach { info ->
            content.addView(inflater.inflate(R.layout.item_separator, null, false), params)
            // Inflated with no parent, so the layout root's own layout attributes are dropped and
            // the row is added with the container's default parameters.
            inflater.inflate(R.layout.item_booking_detail_data, null, false).apply {
                findViewById<TextView>(R.id.tv_booking_detail_data_title).text = context.getString(info.type.resourceString)
                findViewById<TextView>(R.id.tv_booking_detail_data_info).text = info.info
                findViewById<ImageView>(R.id.iv_booking_detail_data_icon).setImageResource(info.type.resourceImage)
                content.addView(this)
            }
        }

        content.addView(inflater.inflate(R.layout.item_separator, null, false), params)
        SwitchBaseBinding.inflate(inflater).apply {
            switchView.isChecked = schedule.favorite
            // Reports schedule.activity.id together with the captured position and the new checked
            // state.
            switchView.onCheckedChangeListener = { checked ->
                listener.onFavoriteChanged(schedule.activity.id, position, checked)
            }
            content.addView(root)
        }

        PlaceSelectorBaseBinding.inflate(inflater).apply {
            setTextColor(buttonTextColor)
            setSelectedPlace(buttonBackgroundColor)
            // Hidden by default; only the two numbered-seat branches of state 1 show it.
            placeSelectorLayout.visibility = View.GONE
            if (!schedule.activity.description.isNullOrEmpty()) {
                titleText.text = titleText.context.getString(R.string.txt_see_description)
                titleText.visibility = View.VISIBLE
                // The last argument tells ScheduleActionListener which action to run: 0 for this
                // description link, 1 where the button enters the class.
                titleText.setOnClickListener(ScheduleActionListener(listener, schedule, 0))
            } else {
                titleText.visibility = View.GONE
            }
            val button = actionButton
            // The state's own text is the default label; states 3, 2, 7, 14 and 15 replace it,
            // while states 1 and 16 keep it.
            button.text = schedule.bookingStateText
            button.backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)
            button.setTextColor(buttonTextColor)
            button.visibility = View.VISIBLE
            // Any state without a branch hides the button, so the row then offers no action.
            when (schedule.bookingState) {
                // Bookable: straight away, or once a numbered seat or a place on the room map is picked.
                1 -> {
                    val places = schedule.places
                    val placeMap = schedule.bookingPlaceMap
                    // When both places and a place map are present, the seat grid wins.
                    if (schedule.bookingInfo.isNumberedSeat && places != null) {
                        placeSelectorLayout.visibility = View.VISIBLE
                        placeLabel.visibility = View.VISIBLE
                        gridScrollView.visibility = View.VISIBLE
                        PlaceSelectorViewHolder.setGridColumns(gridView, schedule.bookingInfo.seatByRow)
                        gridView.adapter = PlacesAdapter(
                            places,
                            ScheduleButtonBinder(button, schedule, this@BookingDetailViewHolder, listener, position),
                            true, buttonBackgroundColor, buttonTextColor
                        )
                        // Disabled and given no click listener of its own; the button, schedule,
                        // listener and position reach the grid only through ScheduleButtonBinder.
                        button.isEnabled = false
                    } else if (schedule.bookingInfo.isNumberedSeat && placeMap != null) {
                        // A room map: the button books the place chosen on it
                        placeSelectorLayout.visibility = View.VISIBLE
                        placeLabel.visibility = View.GONE
                        gridScrollView.visibility = View.GONE
                        mapHeadView.setContent(BookingComposables.ContentLambda)
                        mapHeadView.visibility = View.VISIBLE
                        mapContentView.setContent {
                            PlaceMapContent(this@BookingDetailViewHolder, placeMap, button, schedule, listener, position)
                        }
                        mapContentView.visibility = View.VISIBLE
                        button.isEnabled = false
                    } else {
                        // The click listener is set even when isReservable is false; a disabled
                        // button simply does not fire it.
                        button.isEnabled = schedule.bookingInfo.isReservable
                        button.setOnClickListener(ScheduleDetailsListener(listener, schedule, position))
                    }
                }
                // Booked: cancel it, or enter it once the access is open.
                3 -> {
                    if (schedule.bookingInfo.isAccessOpen) {
                        button.text = button.context.getString(R.string.txt_access_activity)
                        button.setOnClickListener(ScheduleActionListener(listener, schedule, 1))
                    } else {
                        button.text = button.context.getString(R.string.txt_cancel_reservation)
                        // The cancel colour comes from a fixed colour resource and overrides the
                        // club tint set above.
                        button.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(button.context, R.color.background_booking_button_cancel)
                        )
                        button.setOnClickListener(ScheduleBookListener(listener, schedule, position))
                    }
                }
                // Full: join the waiting list.
                2, 7 -> {
                    button.text = button.context.getString(R.string.txt_go_to_wait_queue)
                    button.setOnClickListener { listener.onWaitingListAction(schedule, WaitingListAction.ADD_TO_WAITING_LIST) }
                }
                // On the waiting list: leave it.
                14, 15 -> {
                    button.text = button.context.getString(R.string.txt_leave_wait_queue)
                    button.setOnClickListener { listener.onWaitingListAction(schedule, WaitingListAction.CANCEL_TO_WAITING_LIST) }
                }
                // A class with a linked workout: enter it.
                16 -> button.setOnClickListener(ScheduleActionListener(listener, schedule, 1))
                else -> button.visibility = View.GONE
            }
            // Added last, so the action area sits below the data rows and the switch.
            content.addView(root)
        }
    }
}
