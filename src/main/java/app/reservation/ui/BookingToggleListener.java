/*
 * Expands or collapses the detail panel of a BookingDetailViewHolder row, and keeps expanded
 * schedule ids in a shared list. Each click first requests focus on the clicked view. Collapsing
 * removes the id and fades the panel out, with a BookingDetailClearCallback run through
 * AnimationEndListener, then rotates the arrow left. Expanding first rebinds the schedule into the
 * holder with the separator params, then opens the panel. Numbered-seat schedules whose places are
 * not loaded instead show a progress bar and ask the listener to load them.
 */
package app.reservation.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.booking.listener.BookingActionListener;
import app.databinding3.BookingDetailBaseBinding;
import app.view.animation.AnimationEndListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;

import java.util.ArrayList;

public final class BookingToggleListener implements View.OnClickListener {

    /**
     * Shared list of expanded schedule ids, stored as Integer values.
     */
    public final ArrayList idSelected;

    public final Schedule details;

    public final BookingActionListener listener;

    /**
     * Layout params for separators, passed to bindSchedule each time the panel expands.
     */
    public final LinearLayout.LayoutParams paramsSeparator;

    public final int position;
    public final BookingDetailViewHolder viewHolder;

    public BookingToggleListener(BookingDetailViewHolder bookingDetailViewHolder, ArrayList arrayList, Schedule schedule, LinearLayout.LayoutParams layoutParams, BookingActionListener bookingActionListener, int position) {
        this.viewHolder = bookingDetailViewHolder;
        this.idSelected = arrayList;
        this.details = schedule;
        this.paramsSeparator = layoutParams;
        this.listener = bookingActionListener;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BookingDetailViewHolder bookingDetailViewHolder = this.viewHolder;
        ArrayList arrayList = this.idSelected;
        Schedule schedule = this.details;
        LinearLayout.LayoutParams layoutParams = this.paramsSeparator;
        BookingActionListener bookingActionListener = this.listener;
        Intrinsics.checkNotNullParameter(bookingDetailViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$_idSelected");
        Intrinsics.checkNotNullParameter(schedule, "$details");
        Intrinsics.checkNotNullParameter(layoutParams, "$paramsSeparator");
        Intrinsics.checkNotNullParameter(bookingActionListener, "$listener");
        // Focus moves to the clicked view before any visibility change.
        view.requestFocus();
        // The binding is fetched from the holder at click time, not captured when the listener was
        // built.
        BookingDetailBaseBinding binding = bookingDetailViewHolder.getBinding();
        LinearLayout linearLayout = binding.contentLayout;
        View imageView = binding.arrowIcon;
        if (linearLayout.getVisibility() == View.VISIBLE) {
            // Integer.valueOf selects remove(Object), so the id is removed by value rather than as
            // an index.
            arrayList.remove(Integer.valueOf(schedule.getId()));
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
            // The callback wraps this holder and is handed to the end listener of the fade-out
            // animation.
            BookingDetailClearCallback bookingDetailClearCallback = new BookingDetailClearCallback(bookingDetailViewHolder);
            Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_out);
            loadAnimation.setAnimationListener(new AnimationEndListener(linearLayout, bookingDetailClearCallback));
            linearLayout.startAnimation(loadAnimation);
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBookingDetailArrow");
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
            return;
        }
        // The schedule is bound before the id is recorded and before the panel decision, so the
        // content is refreshed on every expand, even when only the progress bar appears.
        bookingDetailViewHolder.bindSchedule(schedule, layoutParams, bookingActionListener);
        arrayList.add(Integer.valueOf(schedule.getId()));
        // Schedules without numbered seats open immediately; numbered ones go on to the places
        // check.
        if (!schedule.getBookingInfo().isNumberedSeat()) {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
            linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
            linearLayout.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBookingDetailArrow");
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
            return;
        }
        Unit unit = null;
        // Places are already available, so the panel can open; unit records that it did.
        if (schedule.getPlaces() != null) {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
            linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
            linearLayout.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBookingDetailArrow");
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
            unit = Unit.INSTANCE;
        }
        // Places are still null: the panel stays hidden, and the progress bar plus the row
        // position go to the listener so the data can be loaded.
        if (unit == null) {
            ProgressBar progressBar = binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            bookingActionListener.showBookingProgress(schedule, this.position, progressBar);
        }
    }
}
