/*
 * Shows each booking as a card with a header and a body. The header holds the staff, hour, a
 * status color strip and an action label. The body is rebuilt on every bind from the booking's
 * info entries plus one action button. A single BookingAction covers the whole list, so its type
 * picks the header label and the button's text and colors for every row. Tapping the button hands
 * the bound booking to BookingSelectionListener, and tapping the card shows or hides the body.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.api.booking.BookingActionType
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import timetable.booking.BookingSelectionListener

/**
 * bookingList is only read by position here. bookTintColor and bookTextColor are resolved color
 * ints, not resource ids, and only reach the button when the action type is BOOK_APPOINTMENT.
 */
class BookingDetailAdapter(
    private val bookingList: ArrayList<BookingData>,
    private val bookingAction: BookingAction,
    private val listener: BookingSelectionListener,
    private val bookTintColor: Int,
    private val bookTextColor: Int
) : RecyclerView.Adapter<BookingDetailViewHolder>() {
    override fun getItemCount() = bookingList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingDetailViewHolder {
        return BookingDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_booking_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BookingDetailViewHolder, position: Int) {
        val booking = bookingList[position]
        val action = bookingAction.type
        // Starts as the list-wide color and is replaced by the booking's own colorStatus when that
        // is non-empty, so a per-booking status wins.
        var color: String? = bookingAction.color
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_booking_detail_name).text = booking.staff
            findViewById<TextView>(R.id.tv_booking_detail_hour).text = booking.hour
            findViewById<View>(R.id.ly_booking_detail_color).setBackgroundColor(
                try {
                    if (booking.colorStatus != null && booking.colorStatus!!.isNotEmpty())
                        color = booking.colorStatus
                    // Six hex digits are accepted with or without '#': "1A2B3C" becomes "#1A2B3C",
                    // and "#1A2B3C" is parsed as is. Any other length, such as "#FFF", gives
                    // white. Six characters that are not hex make parseColor throw, and the catch
                    // also turns that into white.
                    when {
                        color == null -> Color.parseColor("#FFFFFF")
                        color.startsWith("#") && color.removePrefix("#").length == 6 -> Color.parseColor(
                            color
                        )

                        !color.startsWith("#") && color.length == 6 -> Color.parseColor("#$color")
                        else -> Color.parseColor("#FFFFFF")
                    }
                } catch (ex: Exception) {
                    Color.parseColor("#FFFFFF")
                }
            )
            // Only CANCEL_APPOINTMENT gets the check icon tinted status green and the reserved
            // label; every other type gets the book label.
            if (action == BookingActionType.CANCEL_APPOINTMENT) {
                findViewById<ImageView>(R.id.iv_booking_detail_status).apply {
                    setImageResource(R.drawable.ic_check_circle)
                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(holder.itemView.context, R.color.status_green)
                    )
                }
                findViewById<TextView>(R.id.tv_booking_detail_action).apply {
                    text = holder.itemView.context.getString(R.string.txt_reserved)
                }
            } else findViewById<TextView>(R.id.tv_booking_detail_action).apply {
                text = holder.itemView.context.getString(R.string.txt_book_appointment)
            }
        }
        val contentLy = holder.itemView.findViewById<LinearLayout>(R.id.ly_booking_detail_content)
        // Separators span the full width and are as tall as the distance_item_booking_separator
        // dimension, truncated to whole pixels. One params object serves every separator.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            holder.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)
                .toInt()
        )
        // Each info entry gets a separator above it, then a title/value/icon row. The content is
        // emptied first, so a rebound holder keeps no rows or buttons from an earlier binding.
        contentLy.removeAllViews()
        booking.info.forEach {
            contentLy.addView(
                holder.inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            val layout = holder.inflater.inflate(R.layout.item_booking_detail_data, null, false)
                .apply {
                    // The entry's type supplies both the title string and the icon; only the value
                    // text comes from the entry itself.
                    findViewById<TextView>(R.id.tv_booking_detail_data_title).text =
                        context.getString(it.type.resourceString)
                    findViewById<TextView>(R.id.tv_booking_detail_data_info).text = it.info
                    findViewById<ImageView>(R.id.iv_booking_detail_data_icon).apply {
                        setImageResource(it.type.resourceImage)
                    }
                }
            contentLy.addView(layout)
        }
        // The place selector is always hidden. BOOK_APPOINTMENT gets the book text with
        // bookTintColor and bookTextColor; any other type gets the cancel text in white on the
        // cancel background.
        val buttonLayout = holder.inflater.inflate(R.layout.item_booking_detail_button, null, false)
            .apply {
                findViewById<View>(R.id.ly_booking_detail_place_selector).apply {
                    visibility = View.GONE
                }
                findViewById<Button>(R.id.btn_booking_detail_action).apply {
                    text = if (action == BookingActionType.BOOK_APPOINTMENT) {
                        holder.itemView.context.getString(R.string.txt_book_appointment)
                    } else holder.itemView.context.getString(R.string.txt_cancel_appointment)
                    backgroundTintList = ColorStateList.valueOf(
                        if (action == BookingActionType.BOOK_APPOINTMENT)
                            bookTintColor
                        else
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.background_booking_button_cancel
                            )
                    )
                    setTextColor(
                        if (action == BookingActionType.BOOK_APPOINTMENT)
                            bookTextColor
                        else
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.white
                            )
                    )
                    visibility = View.VISIBLE
                    // Passes the booking captured at bind time, so the listener receives the data
                    // object rather than a position.
                    setOnClickListener {
                        listener.onBookingSelected(booking)
                    }
                }
            }
        // A final separator goes between the info rows and the button, so the button always ends
        // the body.
        contentLy.addView(holder.inflater.inflate(R.layout.item_separator, null, false), layoutParams)
        contentLy.addView(buttonLayout)
        // Cancel lists open with the body expanded; for other types this bind leaves the body's
        // visibility as it is.
        if (action == BookingActionType.CANCEL_APPOINTMENT) contentLy.visibility =
            View.VISIBLE
        // Expands or collapses the booking details
        holder.itemView.setOnClickListener {
            // The body is looked up on each tap and flipped between VISIBLE and GONE, so when
            // collapsed it takes no space and the card shrinks to its header.
            val content = holder.itemView.findViewById<LinearLayout>(R.id.ly_booking_detail_content)
            content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
