package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Opens the booking result for a schedule with no selected activity.
 */
public final class ScheduleDetailsListener implements View.OnClickListener {

    public final Schedule details;

    public final BookingActionListener listener;

    public final int position;

    public ScheduleDetailsListener(BookingActionListener bookingActionListener, Schedule schedule, int i) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = listener;
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        // A null activity id tells the listener no activity was chosen.
        bookingActionListener.onBookingResult(schedule, position, null);
    }
}
