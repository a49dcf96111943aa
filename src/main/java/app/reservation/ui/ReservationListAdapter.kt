/*
 * Shows reservations grouped by day in a RecyclerView: each adapter item is one date paired with
 * its Schedule list, and binding builds one expandable card per schedule inside that day's
 * contentLayout. onCreateViewHolder makes a PlaceSelectorViewHolder carrying the adapter's two
 * colours, and onBindViewHolder empties that holder's container and rebuilds every card from fresh
 * inflations: detail rows, a panel that depends on bookingState, and a favourite switch. User
 * actions go to the listener, which must be the MyReservationsFragment passed in, because binding
 * casts it back to read date settings. selectedActivityIds keeps the ids of expanded cards across
 * binds.
 */
package app.reservation.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import app.databinding3.BookingDetailBaseBinding as ItemBookingDetailBaseBinding
import app.databinding3.PlaceSelectorBaseBinding as ItemBookingDetailButtonBinding
import app.databinding3.SwitchBaseBinding as ItemBookingDetailFavoritesBinding
import app.databinding3.ReservationsBaseBinding as ItemDateMyReservationBinding
import app.booking.MyReservationsFragment
import app.booking.listener.ScheduleActionListener
import app.booking.listener.WaitingListAction
import app.date.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * The listener is stored as a ScheduleActionListener but stays a MyReservationsFragment, and
 * onBindViewHolder relies on that when it casts it back. backgroundColor and textColor are colour
 * ints, not resource ids, since they go straight into ColorStateList.valueOf and the binding
 * colour setters.
 */
class ReservationListAdapter(
    listReservations: ArrayList<Pair<String, ArrayList<Schedule>>>,
    listener: MyReservationsFragment,
    backgroundColor: Int,
    textColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Points at whichever holder was bound most recently; every onBindViewHolder overwrites it, so
     * it need not be the holder on screen or the one a click came from.
     */
    var currentHolder: PlaceSelectorViewHolder? = null
    /**
     * Ids of schedules whose cards are expanded. Binding checks membership by schedule id, not by
     * position, so the expanded state follows the schedule even if its day moves to another
     * position.
     */
    private val selectedActivityIds = ArrayList<Int>()
    private val backgroundColor: Int
    private val textColor: Int

    private val listener: ScheduleActionListener
    private val reservations: ArrayList<Pair<String, ArrayList<Schedule>>>
    /**
     * Chooses between an 800 ms fade-in with arrow rotation and a zero-length rotation when an
     * expanded card is bound.
     */
    private var animateExpand = false

    /**
     * One item per day, not per schedule: a day holding five schedules still counts as one item.
     */
    override fun getItemCount() = reservations.size


    /**
     * Each call rebuilds the whole day. Every card, row, panel and switch is inflated anew, so the
     * only state a recycled holder carries over is holder.binding itself, whose container is
     * emptied first.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder returns a PlaceSelectorViewHolder for every viewType.
        val holder = viewHolder as PlaceSelectorViewHolder
        currentHolder = holder
        val it = reservations[position]
        // Local copies of the fields; selectedActivityIds is the same list instance, so anything
        // done to it through the local also changes the field.
        val selectedActivityIds = selectedActivityIds
        val animateExpand = animateExpand
        val listener = listener
        // The day in the centre's date pattern and time zone
        holder.binding.dateText.text = (listener as MyReservationsFragment).viewModel.settingsRepository.let { settings ->
            DateFormatter.formatDate(it.first, settings.getRegionalConfiguration().date, settings.getTimeZoneData().timeZoneByIana)
        }

        with(holder.binding.contentLayout) {
            // Without this, a recycled holder would still show the previous day's cards above the
            // new ones.
            removeAllViews()
            // One params object is shared by every separator in the day: full width, with the
            // height taken from distance_item_booking_separator in pixels and truncated, so 1.5 px
            // becomes 1.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                holder.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)
                    .toInt()
            )
            val backgroundColor = holder.backgroundColor
            val textColor = holder.textColor

            it.second.forEach {

                // Inflated without attaching. The card is appended to the day's layout only at the
                // end, after its rows, action panel and favourite switch are in place.
                val binding = ItemBookingDetailBaseBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false
                )
                holder.binding.setTextColor(backgroundColor)
                // INVISIBLE rather than GONE, so the icons keep their space and cards line up
                // whether or not a schedule streams or needs payment.
                binding.streamingIcon.visibility =
                    if (it.bookingInfo.isStreaming) View.VISIBLE else View.INVISIBLE
                binding.premiumIcon.visibility =
                    if (it.bookingInfo.isPayment) View.VISIBLE else View.INVISIBLE

                // Expanded cards are opened before their rows exist. With animateExpand false, the
                // rotation runs with zero duration so the card looks expanded at once.
                if (selectedActivityIds.contains(it.id)) {

                    if (animateExpand) {
                        AnimationUtils.loadAnimation(
                            binding.contentLayout.context,
                            R.anim.anim_fade_in
                        ).apply {
                            duration = 800L
                            binding.contentLayout.startAnimation(this)
                            binding.contentLayout.visibility = View.VISIBLE
                        }
                        AnimationUtils.loadAnimation(
                            binding.arrowIcon.context,
                            R.anim.anim_rotate_right
                        ).apply {
                            duration = 800L
                            binding.arrowIcon.startAnimation(this)
                        }
                    } else {
                        AnimationUtils.loadAnimation(
                            binding.arrowIcon.context,
                            R.anim.anim_rotate_right
                        ).apply {
                            duration = 0L
                            binding.arrowIcon.startAnimation(this)
                        }
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                }

                // The click listener gets the adapter's own selectedActivityIds list, not a copy,
                // so any change it makes to that list decides the expanded state on later binds.
                binding.root.setOnClickListener(
                    BookingExpandListener(binding, selectedActivityIds, it, holder, listener, position)
                )
                binding.nameText.text = it.activity.name
                binding.hourText.text = it.timeStart
                // Colour rules, for example: "#1A2B3C" is parsed as given, "1A2B3C" gets a "#"
                // prefix, and a null value, an 8-digit "#FF1A2B3C" or any other length falls back
                // to white.
                try {
                    it.activity.colorScheduler?.let { color ->
                        (
                                if (color.startsWith("#") &&
                                    color.removePrefix("#").length == 6
                                ) {
                                    Color.parseColor(color)
                                } else if (!color.startsWith("#") && color.length == 6) Color.parseColor(
                                    "#$color"
                                )
                                else Color.parseColor("#FFFFFF")
                                )
                    } ?: Color.parseColor("#FFFFFF")
                } catch (e: Exception) {
                    Color.parseColor("#FFFFFF")
                }.let {
                    binding.colorLayout.setBackgroundColor(
                        it
                    )
                }
                // Taken from the card binding as locals so the state branches, which run with the
                // action-panel binding as receiver, reach the card's own label and icon.
                val actionText = binding.actionText
                val statusIcon = binding.statusIcon
                // Place, duration and level rows are always present. The level row has empty info
                // when scaleDifficulty or its name is null, and a duration of 45 shows as "45min".
                val finalList = arrayListOf(
                    BookingInfo2(
                        info = it.room.room,
                        type = BookingInfoType.BOOKING_INFO_PLACE
                    ),
                    BookingInfo2(
                        info = "${it.duration}min",
                        type = BookingInfoType.BOOKING_INFO_DURATION
                    ),
                    it.scaleDifficulty?.name?.let { name ->
                        BookingInfo2(
                            info = name,
                            type = BookingInfoType.BOOKING_INFO_LEVEL
                        )
                    } ?: BookingInfo2(info = "", type = BookingInfoType.BOOKING_INFO_LEVEL)
                )
                // The credits row appears only for paid schedules with a positive amount; a paid
                // schedule with 0 credits keeps the premium icon but gets no row.
                if (it.bookingInfo.isPayment && it.bookingInfo.amountCredits > 0) {
                    finalList.add(
                        BookingInfo2(
                            info = holder.itemView.context.getString(
                                R.string.txt_num_credits,
                                it.bookingInfo.amountCredits.toString()
                            ), type = BookingInfoType.BOOKING_INFO_PREMIUM
                        )
                    )
                }

                // With both name and last name null the result is " ", which trims to empty, so no
                // staff row is added. With only a name, the shown text keeps a trailing space.
                val technicalStaff = String.format(
                    "%s %s",
                    it.staff?.name ?: "",
                    it.staff?.lastName ?: ""
                )

                // Inserted at index 0 so the staff row comes first, ahead of place, duration,
                // level and credits.
                if (technicalStaff.trim().isNotEmpty())
                    finalList.add(
                        0,
                        BookingInfo2(
                            info = technicalStaff,
                            type = BookingInfoType.BOOKING_INFO_TECHNICAL
                        )
                    )

                // Each row is preceded by its own separator, so n info rows add 2n views to the
                // card's contentLayout.
                for (info in finalList) {

                    binding.contentLayout.addView(
                        holder.inflater.inflate(
                            R.layout.item_separator,
                            null,
                            false
                        ),
                        params
                    )

                    // Inflated with no parent, so the layout's root attributes are dropped and
                    // addView without params gives the row the container's default LayoutParams.
                    holder.inflater.inflate(R.layout.item_booking_detail_data, null, false).apply {
                        findViewById<TextView>(R.id.tv_booking_detail_data_title).text =
                            context.getString(info.type.resourceString)
                        findViewById<TextView>(R.id.tv_booking_detail_data_info).text = info.info
                        findViewById<ImageView>(R.id.iv_booking_detail_data_icon).setImageResource(info.type.resourceImage)
                        binding.contentLayout.addView(this)
                    }
                }

                // Once all detail rows are added, an expanded card's content is made visible again
                // and its arrow rotation is started again with zero duration.
                if (selectedActivityIds.contains(it.id)) {
                    AnimationUtils.loadAnimation(
                        binding.arrowIcon.context,
                        R.anim.anim_rotate_right
                    ).apply {
                        duration = 0L
                        binding.arrowIcon.startAnimation(this)
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                }

                // A fresh action panel is inflated for every schedule, and its binding colour
                // setters take the holder's background and text colours.
                ItemBookingDetailButtonBinding.inflate(holder.inflater).apply {
                    setTextColor(holder.backgroundColor)
                    setSelectedPlace(holder.textColor)

                    val button = actionButton
                    val cancelText = titleText
                    // The cancel-text link is shown only when the activity has a description and
                    // calls onScheduleSelected.
                    if (!it.activity.description.isNullOrEmpty()) {
                        cancelText.setOnClickListener(
                            { _ -> listener.onScheduleSelected(it) }
                        )
                        cancelText.visibility = View.VISIBLE
                    } else {
                        cancelText.visibility = View.GONE
                    }
                    // Any state that has no branch below, for example 1 or 5, keeps a visible
                    // button whose text, colour and click handling are left as the layout defines
                    // them.
                    if (it.bookingState != 0) button.visibility = View.VISIBLE
                    when (it.bookingState) {
                        0 -> {
                            button.visibility = View.GONE
                        }

                        // State 3 shows a green check, an optional seat grid or map, and a
                        // cancel-coloured button that calls onCancelBookingClicked.
                        3 -> {

                            statusIcon.setImageResource(
                                R.drawable.ic_check_circle
                            )
                            DrawableCompat.setTint(
                                statusIcon.drawable,
                                ContextCompat.getColor(
                                    statusIcon.context,
                                    R.color.status_green
                                )
                            )

                            // A non-blank orderBookingWaitText always overrides the state's
                            // default label; the same rule is repeated in every branch that sets
                            // actionText.
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                actionText.context.getString(R.string.txt_reserved)
                            } else {
                                it.orderBookingWaitText
                            }
                            // The places list takes priority over bookingPlaceMap: a schedule with
                            // both shows the disabled, read-only grid and never the map, and one
                            // with neither hides the whole seat section.
                            it.places?.let { places ->
                                PlaceSelectorViewHolder.setGridColumns(gridView, it.bookingInfo.seatByRow)
                                gridView.adapter =
                                    PlacesAdapter(places, backgroundColor, textColor)
                                gridView.isEnabled = false
                            } ?: run {
                                it.bookingPlaceMap?.let { booking ->
                                    placeLabel.visibility = View.GONE
                                    gridScrollView.visibility = View.GONE
                                    // Emptied before setContent so the view holds only this
                                    // schedule's map composition.
                                    mapContentView.removeAllViews()
                                    mapHeadView.visibility = View.GONE
                                    mapContentView.setContent {
                                        PlaceSelectorContent(holder = holder, placeMap = booking)
                                    }
                                    mapContentView.visibility = View.VISIBLE
                                } ?: run {
                                    // No hay asiento seleccionado
                                    placeSelectorLayout.visibility = View.GONE
                                }
                            }

                            button.text = it.bookingStateText
                            button.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    button.context,
                                    R.color.background_booking_button_cancel
                                )
                            )
                            // position is the day's adapter position, not the schedule's index
                            // within the day, so every card of one day passes the same value.
                            button.setOnClickListener(
                                { _ -> listener.onCancelBookingClicked(it, position) }
                            )
                        }

                        // Only the red cross and the label are set here. The button stays visible
                        // with no handler attached, and the seat section is left as inflated.
                        4 -> {
                            statusIcon.setImageResource(
                                R.drawable.ic_status_cross
                            )
                            DrawableCompat.setTint(
                                statusIcon.drawable,
                                ContextCompat.getColor(
                                    statusIcon.context,
                                    R.color.status_red
                                )
                            )
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                actionText.context.getString(R.string.txt_canceled)
                            } else {
                                it.orderBookingWaitText
                            }
                        }

                        // Button greyed out, disabled and labelled with bookingStateText.
                        // actionText is not set in this state, so it keeps the card layout's
                        // default.
                        8 -> {
                            statusIcon.setImageDrawable(null)
                            placeSelectorLayout.visibility = View.GONE
                            button.text = it.bookingStateText
                            button.isEnabled = false
                            button.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    button.context,
                                    R.color.lightGrayButton
                                )
                            )
                        }

                        // In state 12 the action button is coloured with the holder's background and
                        // text colours and fires onValidateAccess.
                        12 -> {

                            // With no wait text, the label and the button both show
                            // bookingStateText.
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                it.bookingStateText
                            } else {
                                it.orderBookingWaitText
                            }

                            placeSelectorLayout.visibility = View.GONE
                            button.text = it.bookingStateText
                            button.backgroundTintList = ColorStateList.valueOf(
                                backgroundColor
                            )
                            button.setTextColor(ColorStateList.valueOf(textColor))
                            button.setOnClickListener(
                                { _ -> listener.onValidateAccess(it) }
                            )
                        }

                        13 -> {
                            statusIcon.setImageDrawable(null)
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                it.bookingStateText
                            } else {
                                it.orderBookingWaitText
                            }

                            placeSelectorLayout.visibility = View.GONE

                            // The broadcast line appears only for streaming schedules and uses
                            // timeStart, the same value as the card's hour text.
                            if (it.bookingInfo.isStreaming) {
                                this.streamingText.text = root.context.getString(
                                    R.string.txt_hour_broadcast,
                                    it.timeStart
                                )
                                this.streamingText.visibility = View.VISIBLE
                            }

                            // The button text comes from a fixed resource here, not from
                            // bookingStateText, and the button is disabled.
                            button.text = button.context.getString(R.string.txt_wait_to_access)
                            button.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    button.context,
                                    R.color.lightGrayButton
                                )
                            )
                            button.isEnabled = false
                        }

                        // Uses the same read-only seat display as state 3, but the map path here
                        // leaves mapHeadView's visibility untouched. No handler is attached, and
                        // the button is grey and disabled.
                        6 -> {
                            statusIcon.setImageDrawable(null)
                            it.places?.let { places ->
                                PlaceSelectorViewHolder.setGridColumns(gridView, it.bookingInfo.seatByRow)
                                gridView.adapter =
                                    PlacesAdapter(places, backgroundColor, textColor)
                                gridView.isEnabled = false
                            } ?: run {
                                it.bookingPlaceMap?.let { placeMap ->
                                    placeLabel.visibility = View.GONE
                                    gridScrollView.visibility = View.GONE
                                    mapContentView.removeAllViews()
                                    mapContentView.setContent {
                                        PlaceSelectorContent(holder = holder, placeMap = placeMap)
                                    }
                                    mapContentView.visibility = View.VISIBLE
                                } ?: run {
                                    // No hay asiento seleccionado
                                    placeSelectorLayout.visibility = View.GONE
                                }
                            }
                            button.text = it.bookingStateText
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                it.bookingStateText
                            } else {
                                it.orderBookingWaitText
                            }
                            button.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    button.context,
                                    R.color.lightGrayButton
                                )
                            )
                            button.isEnabled = false
                        }

                        // State 16 is the only one whose fallback text comes from getText, so any
                        // styling in the resource is kept. Its button calls onValidateAccess.
                        16 -> {
                            actionText.text = if (it.orderBookingWaitText.isNullOrBlank()) {
                                holder.itemView.context.getText(R.string.txt_workout)
                            } else {
                                it.orderBookingWaitText
                            }
                            it.places?.let { places ->
                                PlaceSelectorViewHolder.setGridColumns(gridView, it.bookingInfo.seatByRow)
                                gridView.adapter =
                                    PlacesAdapter(places, backgroundColor, textColor)
                                gridView.isEnabled = false
                            } ?: run {
                                it.bookingPlaceMap?.let { placeMap ->
                                    placeLabel.visibility = View.GONE
                                    gridScrollView.visibility = View.GONE
                                    mapContentView.removeAllViews()
                                    mapHeadView.visibility = View.GONE
                                    mapContentView.setContent {
                                        PlaceSelectorContent(holder = holder, placeMap = placeMap)
                                    }
                                    mapContentView.visibility = View.VISIBLE
                                } ?: run {
                                    // No hay asiento seleccionado
                                    placeSelectorLayout.visibility = View.GONE
                                }
                            }
                            // The button is tinted with the adapter's colour ints, as in state 12,
                            // instead of a colour resource.
                            button.text = it.bookingStateText
                            button.backgroundTintList = ColorStateList.valueOf(
                                backgroundColor
                            )
                            button.setTextColor(
                                ColorStateList.valueOf(
                                    textColor
                                )
                            )
                            button.setOnClickListener(
                                { _ -> listener.onValidateAccess(it) }
                            )
                        }

                        // State 15 is a pending wait-queue state; its map path also empties
                        // mapHeadView, and the button calls onWaitingListAction.
                        15 -> {
                            // The yellow check is not tinted, unlike the green check and red cross
                            // in states 3 and 4.
                            statusIcon.setImageResource(
                                R.drawable.ic_check_circle_yellow
                            )

                            actionText.text =
                                if (it.orderBookingWaitText.isNullOrBlank()) {
                                    actionText.context.getString(R.string.txt_wait_queue_pending)
                                } else {
                                    it.orderBookingWaitText
                                }

                            it.places?.let { places ->
                                PlaceSelectorViewHolder.setGridColumns(gridView, it.bookingInfo.seatByRow)
                                gridView.adapter =
                                    PlacesAdapter(places, backgroundColor, textColor)
                                gridView.isEnabled = false
                            } ?: run {
                                it.bookingPlaceMap?.let { placeMap ->
                                    placeLabel.visibility = View.GONE
                                    gridScrollView.visibility = View.GONE
                                    // Here mapHeadView is both emptied and hidden, and
                                    // mapContentView is made visible before its content is set.
                                    mapHeadView.removeAllViews()
                                    mapHeadView.visibility = View.GONE
                                    mapContentView.removeAllViews()
                                    mapContentView.visibility = View.VISIBLE
                                    mapContentView.setContent {
                                        PlaceSelectorContent(holder = holder, placeMap = placeMap)
                                    }
                                } ?: run {
                                    // No hay asiento seleccionado
                                    placeSelectorLayout.visibility = View.GONE
                                }
                            }
                            button.text = it.bookingStateText
                            button.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    button.context,
                                    R.color.background_booking_button_cancel
                                )
                            )
                            // For this state the button always sends CANCEL_TO_WAITING_LIST,
                            // together with the tapped schedule.
                            button.setOnClickListener(
                                { _ -> listener.onWaitingListAction(it, WaitingListAction.CANCEL_TO_WAITING_LIST) }
                            )
                        }
                    }
                    // A separator followed by the panel, so the panel comes after the last detail
                    // row.
                    binding.contentLayout.addView(
                        holder.inflater.inflate(
                            R.layout.item_separator,
                            null,
                            false
                        ),
                        params
                    )
                    binding.contentLayout.addView(this.root)
                }

                ItemBookingDetailFavoritesBinding.inflate(holder.inflater).apply {
                    // The switch's binding state is coloured with the holder's background colour
                    // captured at the top of the loop.
                    this.setState(backgroundColor)
                    val switchButton = this.switchView
                    // Only the favourite case is set. A non-favourite card relies on the defaults
                    // of the freshly inflated switch and favourite icon.
                    if (it.favorite) {
                        switchButton.isChecked = it.favorite
                        binding.favoriteIcon.visibility = View.VISIBLE
                    }
                    // Attached after isChecked is set, so the handler is not yet in place when the
                    // stored favourite value is applied. position is again the day's position.
                    switchButton.onCheckedChangeListener = SwitchToggleHandler(listener, it, switchButton, position)
                    binding.contentLayout.addView(
                        holder.inflater.inflate(
                            R.layout.item_separator,
                            null,
                            false
                        ),
                        params
                    )
                    binding.contentLayout.addView(this.root)
                }
                // this@with is the day's contentLayout. Each card is appended only once complete,
                // so cards appear in the order of the day's schedule list.
                this@with.addView(binding.root)
            }
        }
    }

    /**
     * viewType is ignored: every item uses the same date layout and the same holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The header colour and the holder's background and text colours come from backgroundColor
        // and textColor, which are fixed for the adapter's whole life.
        with(ItemDateMyReservationBinding.inflate(inflater, parent, false)) {
            setTextColor(backgroundColor)
            // textColor is qualified so the adapter's field is used even inside the binding's
            // receiver scope.
            return PlaceSelectorViewHolder(
                inflater,
                this,
                backgroundColor,
                this@ReservationListAdapter.textColor
            )
        }
    }

    /**
     * Fills the vals declared without initialisers. reservations keeps the caller's list instance,
     * so changes the caller makes to it show up in getItemCount and later binds.
     */
    init {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.reservations = listReservations
        this.listener = listener
    }
}
