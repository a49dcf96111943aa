/*
 * Relays two kinds of events back into a TimetableBookingFragment: an activity result that may
 * carry the filter the user picked, and a string resource id to show in the fragment's loading
 * dialog. On RESULT_OK the chosen FilterTypeSelected is stored on the fragment's view model, and
 * the activities are then re-filtered through that view model. The fragment's skip-next-resume
 * flag is raised for every result, whether or not it was RESULT_OK. Message updates are dropped
 * when the fragment has no active dialog.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.IntentCompat;
import app.dialogs.LoadingMessageDialog;

import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.FilterTypeSelected;

import reservations.TimetableBookingViewModel;

public final class FilterResultObserver implements ActivityResultCallback<ActivityResult>, Observer<Integer> {

    public final TimetableBookingFragment owner;

    public FilterResultObserver(TimetableBookingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TimetableBookingFragment timetableBookingFragment = this.owner;
        Intrinsics.checkNotNullParameter(timetableBookingFragment, "this$0");
        // Raised before the result code is checked, so a cancelled result sets the flag too.
        timetableBookingFragment.getSkipNextResume().set(true);
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = result.getData();
            FilterTypeSelected filterTypeSelected = new FilterTypeSelected();
            // A null intent yields the fresh default, and a missing extra yields null, which the
            // next check replaces with that same default; either way an empty FilterTypeSelected
            // is applied rather than nothing.
            FilterTypeSelected selectedExtra = intent != null ? IntentCompat.getParcelableExtra(intent, "IDS_SELECTED_KEY", FilterTypeSelected.class) : filterTypeSelected;
            if (selectedExtra != null) {
                filterTypeSelected = selectedExtra;
            }
            TimetableBookingViewModel viewModel = timetableBookingFragment.getViewModel();
            // The selection is stored first and filterActivities is called afterwards, with no
            // arguments, on the same view model.
            viewModel.setSelectedFilter(filterTypeSelected);
            viewModel.filterActivities();
        }
    }

    @Override
    public final void onChanged(Integer resource) {
        TimetableBookingFragment timetableBookingFragment = this.owner;
        Intrinsics.checkNotNullParameter(timetableBookingFragment, "this$0");
        LoadingMessageDialog.Listener listener = timetableBookingFragment.getActiveDialog();
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(resource, "resource");
            // The emitted Integer is used as a string resource id; an id that does not resolve
            // makes getString throw Resources.NotFoundException.
            String message = timetableBookingFragment.getString(resource.intValue());
            Intrinsics.checkNotNullExpressionValue(message, "getString(resource)");
            listener.onMessageChanged(message);
        }
    }
}
