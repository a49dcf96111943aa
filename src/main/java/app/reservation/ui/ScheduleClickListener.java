package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Reports a booking result for one schedule, passing along the activity selected when the row was
 * bound.
 */
public final class ScheduleClickListener implements View.OnClickListener {

    public final BookingActionListener listener;
    public final Schedule details;
    public final int position;
    public final int idActivitySelected;

    public ScheduleClickListener(BookingActionListener bookingActionListener, Schedule schedule, int i, int idActivitySelected) {
        this.listener = bookingActionListener;
        this.details = schedule;
        this.position = i;
        this.idActivitySelected = idActivitySelected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookingActionListener bookingActionListener = this.listener;
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        Schedule schedule = this.details;
        Intrinsics.checkNotNullParameter(schedule, "$details");
        // The int is boxed because onBookingResult takes a nullable Integer; other callers pass
        // null.
        Integer idActivitySelected = this.idActivitySelected;
        bookingActionListener.onBookingResult(schedule, this.position, idActivitySelected);
    }
}
