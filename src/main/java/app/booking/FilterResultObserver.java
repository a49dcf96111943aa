package app.booking;

import android.content.Intent;

import androidx.lifecycle.v_2;

import app.config.IntentExtras;
import app.dialogs.LoadingMessageDialog;

import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.FilterTypeSelected;

import reservations.TimetableBookingViewModel;

/**
 * Serves as both the filter screen result callback and the LiveData observer for loading message
 * updates.
 */
public final class FilterResultObserver implements androidx.activity.result.b_2, v_2 {

    public final TimetableBookingFragment owner;

    public FilterResultObserver(TimetableBookingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void b(Object value) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
        int initialIndex = TimetableBookingFragment.INITIAL_INDEX;
        TimetableBookingFragment timetableBookingFragment = this.owner;
        aw.k_2.f(timetableBookingFragment, "this$0");
        // Set before the result code is checked, so cancelling the filter screen also skips the
        // next resume refresh.
        timetableBookingFragment.skipNextResume.set(true);
        int resultCode = result.w;
        if (resultCode == -1) {
            Intent intent = result.x;
            FilterTypeSelected filterTypeSelected = new FilterTypeSelected(null, null, 3, null);
            // With no intent or no extra the filter falls back to an empty selection, so an OK
            // result without data clears the active filters.
            FilterTypeSelected selectedExtra = intent != null ? (FilterTypeSelected) IntentExtras.getExtra(intent, "IDS_SELECTED_KEY", FilterTypeSelected.class) : filterTypeSelected;
            if (selectedExtra != null) {
                filterTypeSelected = selectedExtra;
            }
            TimetableBookingViewModel viewModel = timetableBookingFragment.getViewModel();
            viewModel.getClass();
            viewModel.selectedFilter = filterTypeSelected;
            viewModel.filterActivities();
        }
    }

    @Override
    public final void h(Object value) {
        Integer resource = (Integer) value;
        int initialIndex = TimetableBookingFragment.INITIAL_INDEX;
        TimetableBookingFragment timetableBookingFragment = this.owner;
        aw.k_2.f(timetableBookingFragment, "this$0");
        LoadingMessageDialog.Listener listener = timetableBookingFragment.activeDialog;
        // Message updates are dropped while no loading dialog is showing.
        if (listener != null) {
            aw.k_2.e(resource, "resource");
            String message = timetableBookingFragment.K0(resource.intValue());
            aw.k_2.e(message, "getString(resource)");
            listener.onMessageChanged(message);
        }
    }
}
