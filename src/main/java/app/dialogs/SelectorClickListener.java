/*
 * Handles three kinds of selection taps: a radio-button choice whose follow-up is posted to the
 * main thread with a delay, a cancel-booking tap that forwards the schedule with its position, and
 * a template pick from a filtered list. position is stored beside the captured objects because
 * every handler reads it.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.listener.ScheduleActionListener;
import app.reservation.ui.PlaceSelectorViewHolder;
import runnables.DelayedClickRunnable;
import app.training.adapters.ObsaLinAdapter;
import app.training.adapters.ObsaLinFilterCallback;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.obsalin.Template;

// One listener class for several click handlers; kind selects the handler,
// first/second hold the captured values and position the item index.
public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int position;

    public SelectorClickListener(int position, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    /**
     * Fixes kind to 2, the template-pick branch, so callers of this form cannot choose another
     * handler.
     */
    public SelectorClickListener(ObsaLinAdapter adapter, int position, RecyclerView.b0_2 holder) {
        this.kind = 2;
        this.first = adapter;
        this.position = position;
        this.second = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RadioButton rbSingleSelector = (RadioButton) first;
                SingleSelectorDialog.OnItemSelectedListener listener = (SingleSelectorDialog.OnItemSelectedListener) second;
                aw.k_2.f(rbSingleSelector, "$rbSingleSelector");
                rbSingleSelector.setChecked(true);
                // The button is checked at once, and a DelayedClickRunnable carrying position, 1
                // and the listener is posted to the main looper to run 400 ms later, not during
                // this click.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickRunnable(position, 1, listener), 400);
                return;
            case 1:
                ScheduleActionListener listener2 = (ScheduleActionListener) first;
                Schedule details = (Schedule) second;

                int VIEW_TYPE = PlaceSelectorViewHolder.VIEW_TYPE;
                aw.k_2.f(listener2, "$listener");
                aw.k_2.f(details, "$details");
                listener2.onCancelBookingClicked(details, position);
                return;
            default:
                ObsaLinAdapter adapter = (ObsaLinAdapter) first;
                RecyclerView.b0_2 holder = (RecyclerView.b0_2) second;

                aw.k_2.f(adapter, "this$0");
                ObsaLinFilterCallback delegate = adapter.delegate;
                aw.k_2.f(holder, "$holder");
                try {
                    // filterList is read at position - 1, so position 1 selects index 0; a
                    // position of 0 or one past the list throws IndexOutOfBoundsException.
                    delegate.onTemplateSelected((Template) adapter.filterList.get(position - 1).w);
                } catch (IndexOutOfBoundsException e) {
                    // Out-of-range positions show the generic error toast and then call
                    // onFilterReset instead of selecting anything.
                    Toast.makeText(holder.a.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    delegate.onFilterReset();
                }
                return;
        }
    }
}
