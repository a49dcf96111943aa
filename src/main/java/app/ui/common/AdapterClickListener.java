/*
 * One click listener that serves several adapter kinds, choosing its action from the type given at
 * construction and casting holder to the adapter that type expects. Type 1 turns the onboarding
 * task at the bound position into a BookingAction and opens the booking detail screen. Any type
 * above 1 passes the exercise for that row to the exercise adapter's actions. The position is
 * fixed when the listener is built, so each click acts on the row it was built for.
 */
package app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OnBoardingTaskAdapter;
import induction.ActionShowBookingDetailDirections;
import app.training.adapters.ExerciseListAdapter;

import app.reflect.k_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantActionType;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;

import e4.o;
import e4.w_2;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; holder must be an instance of the adapter that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;

    public final RecyclerView.e_2 holder;
    /**
     * Adapter position, fixed when the listener is built.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.e_2 holder, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        RecyclerView.e_2 holder = this.holder;
        switch (type) {
            case 0:
                IntrinsicMeasureKt.requireNull(holder);
                k_2.f(null, "this$0");
                throw null;
            case 1:
                OnBoardingTaskAdapter onBoardingTaskAdapter = (OnBoardingTaskAdapter) holder;
                k_2.f(onBoardingTaskAdapter, "this$0");
                OnBoardingTask[] tasks = onBoardingTaskAdapter.tasks;
                int idTask = tasks[position].getIdTask();
                int idMemberGroupTask = tasks[position].getIdMemberGroupTask();
                String name = tasks[position].getName();
                String description = tasks[position].getDescription();
                int duration = tasks[position].getDuration();
                // A task still pending becomes a booking request; every other state becomes a
                // cancellation.
                BookingActionType bookingActionType = tasks[position].getState() == InductionAssistantActionType.ACTION_PENDING.getId() ? BookingActionType.BOOK_APPOINTMENT : BookingActionType.CANCEL_APPOINTMENT;
                String color = tasks[position].getColor();
                BookingAction bookingAction = new BookingAction(null, null, Integer.valueOf(idTask), Integer.valueOf(idMemberGroupTask), null, name, description, bookingActionType, null, null, duration, color, null, null, null, DiaryActivityActions.INDUCTION_TASK.getId(), 29459, null);
                ActionShowBookingDetailDirections actionShowBookingDetailDirections = new ActionShowBookingDetailDirections(bookingAction);
                o navController = onBoardingTaskAdapter.listener;
                k_2.f(navController, "<this>");
                w_2 destination = navController.e();
                // The directions are handed over only when the lookup of
                // action_show_booking_detail on the current destination returns non-null;
                // otherwise the click does nothing.
                if (destination != null && destination.h(R.id.action_show_booking_detail) != null) {
                    navController.k(actionShowBookingDetailDirections);
                    return;
                }
                return;
            default:
                ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter) holder;
                k_2.f(exerciseListAdapter, "this$0");
                // The list is offset by one: position 1 selects the first exercise, position 2 the
                // second.
                Object item = exerciseListAdapter.listExercise.get(position - 1);
                k_2.e(item, "listExercise[position - 1]");
                Exercise exercise = (Exercise) item;
                exerciseListAdapter.actions.onExerciseClick(exercise);
                return;
        }
    }
}
