/*
 * Expands or collapses the detail panel of one schedule row in PlaceSelectorViewHolder, and
 * records expanded schedule ids in a shared list. Collapsing removes the id, fades the panel out
 * and rotates the arrow left. Expanding adds the id. If the schedule has no numbered seats, or its
 * places are already loaded, the panel fades in and the arrow rotates right. For numbered seats
 * with no places yet, a progress bar appears and the listener is asked to load the booking
 * progress.
 */
package app.reservation.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.booking.listener.ScheduleActionListener;
import app.databinding3.BookingDetailBaseBinding;
import app.view.animation.AnimationEndListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;

import java.util.ArrayList;

public final class BookingExpandListener implements View.OnClickListener {

    /**
     * Shared list of expanded schedule ids, stored as Integer values.
     */
    public final ArrayList idActivitySelected;

    public final BookingDetailBaseBinding bindingBookingView;

    public final Schedule details;

    public final ScheduleActionListener listener;

    public final int position;
    /**
     * Checked for null on each click but not otherwise used by onClick.
     */
    public final PlaceSelectorViewHolder viewHolder;

    public BookingExpandListener(BookingDetailBaseBinding bookingDetailBaseBinding, ArrayList arrayList, Schedule schedule, PlaceSelectorViewHolder placeSelectorViewHolder, ScheduleActionListener bookingProgressListener, int position) {
        this.bindingBookingView = bookingDetailBaseBinding;
        this.idActivitySelected = arrayList;
        this.details = schedule;
        this.viewHolder = placeSelectorViewHolder;
        this.listener = bookingProgressListener;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Unit unit = null;
        BookingDetailBaseBinding bookingDetailBaseBinding = this.bindingBookingView;
        ArrayList arrayList = this.idActivitySelected;
        Schedule schedule = this.details;
        ScheduleActionListener bookingProgressListener = this.listener;
        Intrinsics.checkNotNullParameter(bookingDetailBaseBinding, "$bindingBookingView");
        Intrinsics.checkNotNullParameter(arrayList, "$_idActivitySelected");
        Intrinsics.checkNotNullParameter(schedule, "$details");
        Intrinsics.checkNotNullParameter(this.viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bookingProgressListener, "$listener");
        LinearLayout linearLayout = bookingDetailBaseBinding.contentLayout;
        // Visibility of the content layout is the only state consulted: a visible panel collapses
        // and any other state expands.
        View imageView = bookingDetailBaseBinding.arrowIcon;
        // A shown detail collapses and a hidden one expands.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            // Integer.valueOf makes this the remove(Object) overload, so the id is removed by
            // value; a plain int would remove by index.
            arrayList.remove(Integer.valueOf(schedule.getId()));
            Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_out);
            // No end callback is passed here, unlike BookingToggleListener, which passes a clear
            // callback.
            loadAnimation.setAnimationListener(new AnimationEndListener(linearLayout, null));
            linearLayout.startAnimation(loadAnimation);
            Intrinsics.checkNotNullExpressionValue(imageView, "bindingBookingView.ivBookingDetailArrow");
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
            return;
        } else {
            // The id is recorded as expanded before the panel is known to open, including when it
            // waits on the progress path.
            arrayList.add(Integer.valueOf(schedule.getId()));
            // Numbered-seat schedules can only open once their places list exists.
            if (schedule.getBookingInfo().isNumberedSeat()) {
                if (schedule.getPlaces() != null) {
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                    linearLayout.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNullExpressionValue(imageView, "bindingBookingView.ivBookingDetailArrow");
                    imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
                    // unit marks that the panel was shown, so the progress path below is skipped.
                    unit = Unit.INSTANCE;
                }
                // Places are still null: the panel stays hidden, the row's progress bar is shown,
                // and the listener receives the schedule, row position and bar.
                if (unit == null) {
                    ProgressBar progressBar = bookingDetailBaseBinding.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    bookingProgressListener.showBookingProgress(schedule, this.position, progressBar);
                    return;
                }
                return;
            }
            // Schedules without numbered seats open at once, with no places check.
            linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
            linearLayout.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(imageView, "bindingBookingView.ivBookingDetailArrow");
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
        }
    }
}
