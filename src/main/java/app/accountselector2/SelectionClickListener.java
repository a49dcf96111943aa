/*
 * Dispatches a row click the same way ListItemClickListener does, but for three adapters: kind 0
 * country codes, 1 training activities, and any other value workout exercises. onClick casts
 * target to the adapter that kind names and reads the item at position, or at position - 1 for
 * kind 1 and the default case. It then passes that item to the adapter's callback. Kind 0 also
 * records the selection and redraws the old and new rows.
 */
package app.accountselector2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.TrainingElementsAdapter;
import app.sessions.ui.WorkoutExercisesAdapter;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;

import java.util.ArrayList;

import checks.NullChecks;

public final class SelectionClickListener extends Object implements View.OnClickListener{

    // selects which adapter type the target is
    public final int kind;

    public final int position;

    /**
     * Must be the adapter class that kind selects; a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final RecyclerView.Adapter target;

    public SelectionClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CountryCodeAdapter this$0 = (CountryCodeAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                ArrayList<CountryPhoneCode> listCountryCode = this$0.countryCodes;
                // The selected code is stored before the listener runs, so it is already set when
                // onCountryCodeSelected is called.
                this$0.selectedCountryCode = listCountryCode.get(position).getCountryCode();
                CountryPhoneCode itemSelected = listCountryCode.get(position);
                NullChecks.checkExpressionValue(itemSelected, "listCountryCode[position]");
                this$0.listener.onCountryCodeSelected(itemSelected);

                // Rows are redrawn in this order: the clicked row first, then the previously
                // selected row if there is one (-1 means none). After that, selectedPosition moves
                // to the clicked row. Clicking the row that is already selected redraws it twice.
                this$0.notifyItemChanged(position);
                int n = this$0.selectedPosition;
                if (n != -1) {
                    this$0.notifyItemChanged(n);
                }
                this$0.selectedPosition = position;
                return;
            }
            case 1:
            {
                TrainingElementsAdapter this$0 = (TrainingElementsAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Activities start at adapter position 1, so position n selects activities index n
                // - 1; for example, position 1 picks the first activity.
                Activity activity = this$0.elements.getActivitiesAndSports().getActivities().get(position - 1);
                NullChecks.checkExpressionValue(activity, "elementsToAddOrReplace.a\u2026.activities[position - 1]");
                this$0.selectionListener.onActivitySelected(activity);
                return;
            }

            // Every kind other than 0 and 1 lands here and does the same exercise lookup as the
            // default case of ListItemClickListener.
            default: {
                WorkoutExercisesAdapter this$0 = (WorkoutExercisesAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                Exercise selectedExercise =  this$0.exercises.get(position - 1);
                NullChecks.checkExpressionValue(selectedExercise, "listWorkout[position - 1]");
                this$0.actions.onExerciseSelected(selectedExercise);
                return;
            }
        }
    }
}
