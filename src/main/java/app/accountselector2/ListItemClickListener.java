/*
 * Turns a click on a list row into a selection on one of six adapters, chosen by kind: 0 center
 * selector, 1 places, 2 training sports, 3 templates, 4 activities, and any other value workout
 * exercises. Each listener is built with a row position and an adapter as target. onClick casts
 * target to the type that kind names and reads the item at position, or at position - 1 for kind 2
 * and the default case. It then hands that item to the adapter's callback. Kinds 0 and 1 also
 * change selection state on the adapter and ask it to redraw rows.
 */
package app.accountselector2;

import android.view.View;

import app.calendar2.TrainingElementsAdapter;
import app.reservation.ui.PlacesAdapter;
import app.sessions.ui.SportsAndActivitiesAdapter;
import app.sessions.ui.WorkoutExercisesAdapter;
import app.training.adapters.ObsaLinTemplateAdapter;

import com.zalnerix.common.entities.api.booking.PlaceReservationInfo;
import com.zalnerix.common.entities.api.booking.PlaceReservationState;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.Sport;

import java.util.ArrayList;

import checks.NullChecks;

public final class ListItemClickListener implements View.OnClickListener{

    // selects which adapter type the target is
    public final int kind;

    /**
     * Adapter position of the row this listener was bound to. It is fixed at construction, so if
     * the row's position later changes this value does not follow.
     */
    public final int position;

    /**
     * Must be an instance of the adapter class that kind selects, otherwise the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;



    /**
     * Arguments come in the order position, kind, target, while SelectionClickListener takes the
     * same values in the order target, position, kind.
     */
    public ListItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CenterSelectorAdapter this$0 = (CenterSelectorAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // centers is read from the adapter at click time, so the item at position is
                // looked up in the adapter's current list.
                ArrayList<CentersToRegisterItem> centers = this$0.centers;
                this$0.selectedCenterId = centers.get(position).getId();
                this$0.listener.onCenterSelected(centers.get(position));
                this$0.notifyItemChanged(position);
                // previousCenterId holds a row position, not a center id: it is passed to
                // notifyItemChanged and set to position below, and -1 means no earlier click. For
                // example, clicking row 2 and then row 5 redraws row 5, then row 2, and stores 5.
                if (this$0.previousCenterId != -1) {
                    this$0.notifyItemChanged(this$0.previousCenterId);
                }
                this$0.previousCenterId = position;
                return;
            }
            case 1:
            {
                PlacesAdapter this$0 = (PlacesAdapter) target;
                int position = this.position;
                NullChecks.checkParameter(this$0, "this$0");

                // When the adapter is disabled, or the clicked place is occupied, a click changes
                // no state and the listener is not called.
                if (this$0.enabled && this$0.places.get(position).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                    ArrayList<PlaceReservationInfo> places = this$0.places;
                    int n = places.size();
                    // Only places that are not occupied change. Every other such place is reset to
                    // FREE_PLACE and the clicked one becomes YOUR_PLACE, so exactly one place is
                    // YOUR_PLACE afterwards. Example: states [YOUR, OCCUPIED, FREE] with a click
                    // on index 2 become [FREE, OCCUPIED, YOUR].
                    for (int i = 0; i < n; i++) {
                        if (i != position && places.get(i).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            places.get(i).setState(PlaceReservationState.FREE_PLACE);
                        } else if (i == position && places.get(i).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            places.get(i).setState(PlaceReservationState.YOUR_PLACE);
                        }
                    }

                    // Unlike the other kinds, the callback is optional here; the state is still
                    // updated and redrawn when it is null.
                    if (this$0.listener != null) {
                        (this$0.listener).onPlaceClick(places.get(position).getNumberPlace());
                    }

                    // The whole list is redrawn because the loop may have changed the state of any
                    // row.
                    this$0.notifyDataSetChanged();
                }
                return;
            }
            case 2:{
                TrainingElementsAdapter this$0 = (TrainingElementsAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Sports start at adapter position 1, so position n selects sports index n - 1;
                // for example, position 3 picks sports.get(2).
                Sport sport = this$0.elements.getActivitiesAndSports().getSports().get(position - 1);
                NullChecks.checkExpressionValue(sport, "elementsToAddOrReplace.a\u2026orts.sports[position - 1]");
                this$0.selectionListener.onSportSelected(sport);
                return;
            }
            case 3: {
                ObsaLinTemplateAdapter this$0 = (ObsaLinTemplateAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Templates map one to one onto positions, with no offset.
                Template selectedTemplate = this$0.templates.items.get(position);
                this$0.delegate.onTemplateSelected(selectedTemplate);
                return;
            }
            case 4:
            {
                SportsAndActivitiesAdapter this$0 = (SportsAndActivitiesAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Activities here map one to one onto positions, while the training elements
                // adapter in SelectionClickListener uses position - 1 instead.
                Activity selectedActivity = this$0.activitiesAndSportsCenter.getActivities().get(position);
                NullChecks.checkExpressionValue(selectedActivity, "getActivitiesAndSportsCenter.activities[position]");
                this$0.delegate.onActivitySelected(selectedActivity);

                return;
            }

            // Reached for every kind other than 0 to 4.
            default: {
                WorkoutExercisesAdapter this$0 = (WorkoutExercisesAdapter) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Exercises start at adapter position 1, so position n selects exercises index n -
                // 1.
                Exercise selectedExercise =  this$0.exercises.get(position - 1);
                NullChecks.checkExpressionValue(selectedExercise, "listWorkout[position - 1]");
                this$0.actions.onExerciseSelected(selectedExercise);
                return;
            }
        }
    }
}
