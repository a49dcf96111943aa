/*
 * Drives a RecyclerView whose first row is a search and week header and whose other rows are
 * schedules that can expand to show their detail. Position 0 is bound from the single entry in
 * days, which the header's switch, search watcher and week selector receive by reference. Every
 * other position is cast to Schedule and bound with a colour bar, a state icon and text, and
 * streaming, payment and favourite marks. Expansion is keyed by schedule id in selectedIds rather
 * than by position, and animateExpand decides whether an expanding row fades in or appears at
 * once. updateSchedule patches one schedule in place and rebinds just that row.
 */
package app.reservation.ui

import android.graphics.Color
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.Schedule
import app.booking.listener.BookingActionListener
import app.config.DateUtils
import app.databinding3.BookingDetailBaseBinding
import app.databinding3.WeekCalendarBaseBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap

class TimetableAdapter(val listReservations: ArrayList<Any>,
                       private val listener: BookingActionListener,
                       private val settings: RegionalConfigurationDataSettings,
                       scheduleId: Int?,
                       private val date: String,
                       private val permission: Permission?,
                       private val primaryColor: Int,
                       private val buttonTextColor: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ids of the schedules shown expanded; onBindViewHolder checks membership by reservation id,
     * and the same list is handed to each row's BookingToggleListener.
     */
    val selectedIds = arrayListOf<Int>()
    /**
     * Holds exactly one entry, created in init, and only index 0 is read. The list is passed by
     * reference to the header listeners, so whatever they change in that entry is what the next
     * header bind reads back.
     */
    private val days = arrayListOf<HeaderAuxData>()
    /**
     * Search watcher currently attached to each header search field.
     */
    private val searchWatchers = WeakHashMap<View, TextWatcher>()
    /**
     * Copied into a local at the start of each schedule bind; true makes a selected row fade in
     * and rotate its arrow over 800 ms. updateSchedule resets it to false.
     */
    var animateExpand: Boolean = false
    /**
     * Overwritten by every schedule bind, so it is the most recently bound detail holder, not
     * necessarily a selected one.
     */
    var currentHolder: BookingDetailViewHolder? = null

    /**
     * A non-null scheduleId starts expanded, and the header state starts on the given date.
     */
    init {
        scheduleId?.let {
            selectedIds.add(scheduleId)
        }
        days.add(HeaderAuxData(currentDate = date))
    }

    override fun getItemCount(): Int {
        return listReservations.size
    }

    /**
     * viewType 0 builds the header holder; any other value builds a schedule detail holder tinted
     * with primaryColor and buttonTextColor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val primaryColor = primaryColor
        return if (viewType == 0) {
            val binding = WeekCalendarBaseBinding.inflate(inflater, parent, false)
            binding.color = primaryColor
            binding.searchBinding.tintColor = primaryColor
            ScheduleSearchViewHolder(listener, settings, binding)
        } else {
            val binding = BookingDetailBaseBinding.inflate(inflater, parent, false)
            binding.progress = primaryColor
            BookingDetailViewHolder(inflater, date, binding, primaryColor, buttonTextColor)
        }
    }

    /**
     * Only position 0 is the header, so the entry at index 0 of listReservations is never cast to
     * Schedule.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            with(days[0]) {
                // filterIsInstance skips the header entry, so the message appears only when no
                // Schedule is in the list, and its wording depends on the favourite switch.
                textNotData = if (listReservations.filterIsInstance<Schedule>().isNullOrEmpty()) {
                    if (isCheckedFavorite) holder.itemView.context.getString(R.string.txt_not_shedules_favorites)
                    else holder.itemView.context.getString(R.string.txt_not_shedules_on_day)
                } else null
            }
            val headerView = holder as ScheduleSearchViewHolder

            val text = days[0].textNotData
            with(headerView.binding) {
                // A null text hides the message instead of showing an empty line.
                text?.let {
                    notifyMessage.text = it
                    notifyMessage.visibility = View.VISIBLE
                } ?: apply {
                    notifyMessage.visibility = View.GONE
                }

                switchView.isChecked = days[0].isCheckedFavorite
                // A new listener bound to this holder and the shared days replaces the previous
                // one on every bind.
                switchView.onCheckedChangeListener = FavoriteToggleListener(headerView, days)

                with(searchBinding) {

                    // The previous watcher is removed and the text restored before the new
                    // watcher is added, so the restored search text does not pass through it.
                    searchWatchers.remove(searchInput)?.let { searchInput.removeTextChangedListener(it) }

                    // No watcher is attached at this point, so restoring the saved text fires no
                    // search.
                    searchInput.setText(days[0].text)
                    val searchWatcher = DebouncedSearchWatcher(headerView, days)
                    searchInput.addTextChangedListener(searchWatcher)
                    // Remembered per field so the next bind of this view can detach it; the weak
                    // keys let entries go once the view itself is released.
                    searchWatchers[searchInput] = searchWatcher
                    filterButton.setOnClickListener { headerView.listener.onFilterClicked() }
                }

                weekSelector.run {
                    context?.let {
                        // A configured value of 7 starts the week on Monday; any other value
                        // starts it on Sunday.
                        val firstWeekDay = if (headerView.regionalConfiguration.firstWeekDay == 7) {
                            Calendar.MONDAY
                        } else {
                            Calendar.SUNDAY
                        }
                        val arrayDays = arrayListOf<String>()
                        arrayDays.addAll(DateUtils.getLetterDays(it))

                        val arrayMonths = arrayListOf<String>()
                        arrayMonths.addAll(DateUtils.getMonthNames(it))

                        setCalendarWeekSelectorListener(
                                SearchCallbacks(
                                        headerView,
                                        days
                                )
                        )
                        setArrayLetterDays(arrayDays)
                        setArrayMonthsName(arrayMonths)

                        // currentDate must be in yyyy-MM-dd form; a string that does not match
                        // makes parse throw ParseException, which is not caught here.
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(days[0].currentDate)

                        date?.let {
                            selectDate(it, firstWeekDay)
                        }
                    }
                }
            }

        } else {
            val holderBase = holder as BookingDetailViewHolder
            currentHolder = holderBase
            // Every position after the header must hold a Schedule, or this cast throws
            // ClassCastException.
            val reservation = listReservations[position] as Schedule
            val animate = animateExpand
            // Full width, with the height taken from the separator dimension; the same params go
            // to the toggle listener and to bindSchedule.
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    holderBase.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator).toInt())
            // Clears content left in a recycled holder; selected rows are rebuilt by bindSchedule
            // further down.
            holderBase.binding.contentLayout.removeAllViews()
            val toggleListener = BookingToggleListener(
                    holderBase,
                    selectedIds,
                    reservation,
                    layoutParams,
                    listener,
                    position)
            holderBase.binding.root.setOnClickListener(toggleListener)
            val name = reservation.activity.name
            holderBase.binding.nameText.text = name
            holderBase.binding.hourText.text = reservation.timeStart
            val colorStr = reservation.activity.colorScheduler.trim()
            // Six hex digits are accepted with or without "#": "#1A2B3C" and "1A2B3C" parse to the
            // same colour, "#FFF" falls to white, and "ZZZZZZ" passes the length check but
            // parseColor throws, so the catch also gives white.
            val color = try {
                when {
                    colorStr.startsWith("#") && colorStr.removePrefix("#").length == 6 -> {
                        Color.parseColor(colorStr)
                    }
                    !colorStr.startsWith("#") && colorStr.length == 6 -> {
                        Color.parseColor("#$colorStr")
                    }
                    else -> Color.parseColor("#FFFFFF")
                }
            } catch (ignore: Exception) {
                Color.parseColor("#FFFFFF")
            }
            holderBase.binding.colorLayout.setBackgroundColor(color)
            val statusIcon = holderBase.binding.statusIcon
            val description = holderBase.binding.actionText
            // A non-blank wait text overrides the state text in every branch below.
            val message = if (reservation.orderBookingWaitText.isNullOrBlank()) false else true
            // A state not listed here leaves the icon and text as the holder last had them.
            when (reservation.bookingState) {
                0, 6, 8 -> {
                    statusIcon.setImageDrawable(null)
                    description.text = if (message) reservation.orderBookingWaitText else reservation.bookingStateText
                }

                1 -> {
                    statusIcon.setImageDrawable(null)
                    if (message) {
                        description.text = reservation.orderBookingWaitText
                    } else {
                        // With no permission, or when capacity is to be hidden, the text is blank
                        // rather than a count.
                        if (permission == null || permission.isHideCapacityAndAvailability) {
                            description.text = ""
                        } else {
                            // For example, a capacity of 20 with 15 places booked shows 5
                            // remaining.
                            val remainingPlaces = reservation.capacityAssistant - reservation.bookingInfo.bookedPlaces
                            description.text = description.context.getString(R.string.txt_remaining_places, remainingPlaces)
                        }
                    }
                }

                2, 7 -> {
                    statusIcon.setImageResource(R.drawable.ic_status_cross)
                    // Drops any tint list set on the view; this branch applies no drawable tint,
                    // so the cross shows in its own colours.
                    statusIcon.imageTintList = null
                    description.text = if (message) reservation.orderBookingWaitText else description.context.getString(R.string.txt_places_completed)
                }

                3 -> {
                    // "Reservado"
                    statusIcon.setImageResource(R.drawable.ic_check_circle)
                    // Tints the drawable just loaded by setImageResource; the same pattern is used
                    // for the red and yellow icons below.
                    DrawableCompat.setTint(statusIcon.drawable, ContextCompat.getColor(statusIcon.context, R.color.status_green))
                    description.text = if (message) reservation.orderBookingWaitText else description.context.getString(R.string.txt_reserved)
                }

                4 -> {
                    // "Cancelado"
                    statusIcon.setImageResource(R.drawable.ic_status_cross)
                    DrawableCompat.setTint(statusIcon.drawable, ContextCompat.getColor(statusIcon.context, R.color.status_red))
                    description.text = if (message) reservation.orderBookingWaitText else description.context.getString(R.string.txt_canceled)
                }

                5 -> {
                    // "Reservable próximamente"
                    statusIcon.setImageDrawable(null)
                    description.text = if (message) reservation.orderBookingWaitText else description.context.getString(R.string.txt_can_book_soon_label)
                }

                11 -> {
                    description.text = if (message) reservation.orderBookingWaitText else reservation.bookingStateText
                    statusIcon.setImageResource(R.drawable.ic_status_cross)
                    DrawableCompat.setTint(statusIcon.drawable, ContextCompat.getColor(statusIcon.context, R.color.status_red))
                }

                12 -> {
                    statusIcon.setImageDrawable(null)
                    description.text = if (message) reservation.orderBookingWaitText else reservation.bookingStateText
                }

                13 -> {
                    statusIcon.setImageDrawable(null)
                    description.text = if (message) reservation.orderBookingWaitText else description.context.getString(R.string.txt_wait_to_access)
                }

                14 -> {
                    statusIcon.setImageResource(R.drawable.ic_check_circle_yellow)
                    DrawableCompat.setTint(statusIcon.drawable, ContextCompat.getColor(statusIcon.context, R.color.status_yellow))
                    description.text = if (message) reservation.orderBookingWaitText else holderBase.itemView.context.getString(R.string.txt_wait_queue)
                }

                15 -> {
                    statusIcon.setImageResource(R.drawable.ic_check_circle_yellow)
                    DrawableCompat.setTint(statusIcon.drawable, ContextCompat.getColor(statusIcon.context, R.color.status_yellow))
                    description.text = if (message) reservation.orderBookingWaitText
                    else holderBase.itemView.context.getString(R.string.txt_wait_queue_pending)
                }

                16 -> {
                    statusIcon.setImageDrawable(null)
                    description.text = if (message) reservation.orderBookingWaitText else holderBase.itemView.context.getString(R.string.txt_workout)
                }
            }

            // Comprobar que la reserva está seleccionada
            val isSelected = selectedIds.contains(reservation.id)
            // The arrow rotates to show whether the row is expanded.
            val weekCalendarView = holderBase.binding.arrowIcon
            val containerPlaces = holderBase.binding.contentLayout
            if (isSelected) {
                // An animated expand fades the content in and turns the arrow over 800 ms.
                if (animate) {
                    val animFadeIn = AnimationUtils.loadAnimation(containerPlaces.context, R.anim.anim_fade_in)
                    animFadeIn.duration = 800
                    containerPlaces.startAnimation(animFadeIn)
                    containerPlaces.visibility = View.VISIBLE
                    val animationRotateClockwise =
                            AnimationUtils.loadAnimation(weekCalendarView.context, R.anim.anim_rotate_right)
                    animationRotateClockwise.duration = 800
                    weekCalendarView.startAnimation(animationRotateClockwise)
                } else {
                    val animationRotateClockwise =
                            AnimationUtils.loadAnimation(weekCalendarView.context, R.anim.anim_rotate_right)
                    // Zero duration turns the arrow at once, so a rebind of an already expanded
                    // row does not replay the motion.
                    animationRotateClockwise.duration = 0
                    weekCalendarView.startAnimation(animationRotateClockwise)
                    containerPlaces.visibility = View.VISIBLE
                }
                // Fills the content area that was emptied at the start of this bind.
                holderBase.bindSchedule(reservation, layoutParams, listener)
            } else {
                // Collapsed rows turn the arrow back instantly and drop their content, hiding it
                // and also freeing its views.
                val animationRotateAnticlockwise =
                        AnimationUtils.loadAnimation(weekCalendarView.context, R.anim.anim_rotate_left)
                animationRotateAnticlockwise.duration = 0
                weekCalendarView.startAnimation(animationRotateAnticlockwise)
                containerPlaces.visibility = View.GONE
                containerPlaces.removeAllViews()
            }
            val streamingIcon = holderBase.binding.streamingIcon
            // INVISIBLE rather than GONE keeps each icon's space, so the icons sit in the same
            // place on every row.
            streamingIcon.visibility = if (reservation.bookingInfo.isStreaming) View.VISIBLE else View.INVISIBLE
            val premiumIcon = holderBase.binding.premiumIcon
            premiumIcon.visibility = if (reservation.bookingInfo.isPayment) View.VISIBLE else View.INVISIBLE

            val favoriteIcon = holderBase.binding.favoriteIcon
            favoriteIcon.visibility = if (reservation.favorite) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Position must point at a schedule row; an out-of-range position triggers a full refresh
     * instead of a single-row update.
     */
    fun updateSchedule(reservationUpdate: Schedule, position: Int) {
        if (position >= 0 && position < itemCount) {
            // Cleared so the rebind below shows the row without the fade-in.
            animateExpand = false
            // Mutates the stored Schedule itself, so only the state, its text, bookingInfo and, in
            // one state, the places are updated.
            val reservation = listReservations[position] as Schedule
            reservation.bookingState = reservationUpdate.bookingState
            reservation.bookingStateText = reservationUpdate.bookingStateText
            reservation.bookingInfo = reservationUpdate.bookingInfo
            // Places are copied only when the new state is 1 and both lists exist, matching by
            // index; the update's list must be at least as long as the stored one.
            if (reservation.bookingState == 1) {
                reservation.places?.let { places ->
                    reservationUpdate.places?.let { placesUpdate ->
                        for (i in 0 until places.size) {
                            places[i].state = placesUpdate[i].state
                        }
                    }
                }
            }
            // Reruns onBindViewHolder for this row alone, which redraws its state and, if
            // selected, its detail.
            notifyItemChanged(position)
        } else {
            notifyDataSetChanged()
        }
    }
}
