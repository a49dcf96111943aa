/*
 * Captures a listener, schedule and row position when the row is bound, and checks the listener
 * and schedule for null before forwarding them on click.
 */
package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Reserves a schedule with no chosen place.
 */
public final class ScheduleDetailsListener implements View.OnClickListener {

    public final Schedule details;

    public final BookingActionListener listener;

    /**
     * The position fixed at construction, passed unchanged to onReserve.
     */
    public final int position;

    public ScheduleDetailsListener(BookingActionListener bookingActionListener, Schedule schedule, int position) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = listener;
        // Either check throws when its value is null, so onReserve is called only with non-null
        // listener and schedule.
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        // A null place number tells the listener no place was chosen.
        bookingActionListener.onReserve(schedule, position, null);
    }
}
