/*
 * A single click listener class that serves two schedule actions, chosen by kind. Kind 0 selects
 * the schedule through onScheduleSelected. Any other kind requests access validation through
 * onValidateAccess. Both branches null-check the listener and schedule before calling it.
 */
package app.reservation.ui;

import android.view.View;

import app.booking.listener.BookingActionListener;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.common.entities.api.booking.Schedule;

public final class ScheduleActionListener implements View.OnClickListener {

    /**
     * 0 selects the schedule; every other value validates access, so both 1 and 2 call
     * onValidateAccess.
     */
    public final int kind;

    public final BookingActionListener listener;

    public final Schedule details;

    public ScheduleActionListener(BookingActionListener bookingActionListener, Schedule schedule, int kind) {
        this.kind = kind;
        this.listener = bookingActionListener;
        this.details = schedule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Schedule schedule = details;
        BookingActionListener bookingActionListener = listener;

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
                Intrinsics.checkNotNullParameter(schedule, "$details");
                bookingActionListener.onScheduleSelected(schedule);
                return;
            // default covers every non-zero kind; no other value has a case of its own.
            default:
                Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
                Intrinsics.checkNotNullParameter(schedule, "$details");
                // Only the schedule is passed here; no row position is involved in either action.
                bookingActionListener.onValidateAccess(schedule);
        }
    }
}
