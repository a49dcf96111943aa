/*
 * A click listener for one place option. It holds the listener, schedule, row position and place
 * id captured at construction, and on click hands them to onReserveWithText.
 */
package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

public final class PlaceSelectListener implements View.OnClickListener {

    /**
     * Fixed when the listener is created; a null value throws at click time before anything is
     * forwarded.
     */
    public final String placeId;

    public final Schedule details;

    public final BookingActionListener listener;

    /**
     * The row position as it was at construction; it is not read from the view on click.
     */
    public final int position;

    public PlaceSelectListener(BookingActionListener bookingActionListener, Schedule schedule, int position, String placeId) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = position;
        this.placeId = placeId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = this.listener;
        // Each Intrinsics check throws if its value is null, so the reservation call is reached
        // only when listener, schedule and placeId are all non-null.
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = this.details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        String str = this.placeId;
        Intrinsics.checkNotNullParameter(str, "$placeId");
        // The chosen place goes through onReserveWithText together with the schedule and row
        // position.
        bookingActionListener.onReserveWithText(schedule, this.position, str);
    }
}
