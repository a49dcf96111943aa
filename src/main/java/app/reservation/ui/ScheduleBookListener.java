/*
 * Captures the listener, schedule and row position when the row is bound, and uses only those
 * captured values when clicked.
 */
package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Forwards a cancel-booking click with the schedule and its row position.
 */
public final class ScheduleBookListener implements View.OnClickListener {

    public final BookingActionListener listener;

    /**
     * Fixed at construction, so a click reports the position the row had when this listener was
     * created.
     */
    public final int position;
    public final Schedule details;

    public ScheduleBookListener(BookingActionListener bookingActionListener, Schedule schedule, int position) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = this.listener;
        // The null checks throw before the call, so onCancelBookingClicked never receives a null
        // listener or schedule.
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = this.details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        bookingActionListener.onCancelBookingClicked(schedule, this.position);
    }
}
