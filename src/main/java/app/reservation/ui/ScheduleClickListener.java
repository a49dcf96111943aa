package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Reserves one schedule, passing along the place number chosen when the row was
 * bound.
 */
public final class ScheduleClickListener implements View.OnClickListener {

    public final BookingActionListener listener;
    public final Schedule details;
    public final int position;
    public final int placeNumber;

    public ScheduleClickListener(BookingActionListener bookingActionListener, Schedule schedule, int position, int placeNumber) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = position;
        this.placeNumber = placeNumber;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = this.listener;
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = this.details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        // The int is boxed because onReserve takes a nullable Integer; other callers pass
        // null.
        Integer placeNumber = this.placeNumber;
        bookingActionListener.onReserve(schedule, this.position, placeNumber);
    }
}
