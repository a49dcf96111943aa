/*
 * Routes one button click to one of six actions, chosen by the int type fixed at construction and
 * applied to the Object target. Type 0 hides the progress snackbar of a SessionsTrainingFragment
 * with a slide-down animation. Type 1 reports the chosen percent from a PercentLoadPickerDialog
 * and then calls x1 on it. Types 2, 3, 4 and every other value forward the click to a single
 * callback on a listener. Each case casts target to its own class, so the creator must pair each
 * type with a matching target or the cast fails.
 */
package app.navigation5;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.training.adapter.ExerciseDetailViewHolder;
import app.training.adapter.SerieViewHolder;
import app.training.adapter2.ExerciseCardHolder;
import app.training.adapter2.BasicViewHolder;
import app.training.listener.ExerciseDetailListener;
import app.training.listener.ExerciseListener;
import app.training.listener.SerieDetailListener;
import app.training.listener.SerieEditListener;
import app.ui.binding2.SessionListBaseBinding;

import calendar.ui.PercentLoadPickerDialog;
import calendar.ui.PercentPickerAdapter;
import calendar.ui.PercentPickerListener;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; onClick casts it to the class that the chosen type expects.
     */
    public final Object target;
    public final int type;

    /**
     * Type comes first, then the target it acts on; neither can change afterwards.
     */
    public ActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) this.target;
                int i4 = SessionsTrainingFragment.defaultIndex;
                aw.k_2.f(sessionsTrainingFragment, "this$0");
                SessionListBaseBinding sessionListBaseBinding = sessionsTrainingFragment.binding;
                // The binding has to exist for the view to be hidden; when it is null the branch
                // ends in throw null, which raises a NullPointerException.
                if (sessionListBaseBinding != null) {
                    View linearLayout = sessionListBaseBinding.snackbarBinding.O;
                    aw.k_2.e(linearLayout, "binding.snackbarTrainingProgress.root");
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_bottom_down));
                    // GONE follows the start of the animation at once, so the layout stops
                    // reserving the bar's space.
                    linearLayout.setVisibility(8);
                    return;
                }
                aw.k_2.l("binding");
                throw null;
            case 1:
                PercentLoadPickerDialog percentLoadPickerDialog = (PercentLoadPickerDialog) this.target;
                int i5 = PercentLoadPickerDialog.NO_VALUE;
                aw.k_2.f(percentLoadPickerDialog, "this$0");
                PercentPickerListener listener = percentLoadPickerDialog.listener;
                if (listener != null) {
                    PercentPickerAdapter adapter = percentLoadPickerDialog.adapter;
                    // With no adapter the starting value is reported: a dialog whose adapter is
                    // null and whose initialPercent is 60 passes 60.
                    listener.onPercentPicked(adapter != null ? adapter.selectedPercent : percentLoadPickerDialog.initialPercent);
                }
                // Reached whether or not a listener is set.
                percentLoadPickerDialog.x1(false, false);
                return;
            case 2:
                SerieEditListener serieEditListener = (SerieEditListener) this.target;
                int i6 = SerieViewHolder.VIEW_TYPE;
                aw.k_2.f(serieEditListener, "$actions");
                serieEditListener.onSerieAdded();
                return;
            case 3:
                SerieDetailListener serieDetailListener = (SerieDetailListener) this.target;
                int i7 = ExerciseDetailViewHolder.VIEW_TYPE;
                aw.k_2.f(serieDetailListener, "$actions");
                serieDetailListener.onSerieAddConfirmed();
                return;
            case 4:
                ExerciseListener exerciseListener = (ExerciseListener) this.target;
                int i8 = BasicViewHolder.ZERO;
                aw.k_2.f(exerciseListener, "$actions");
                exerciseListener.onExerciseAdded();
                return;
            default:
                // Any type other than 0 to 4 lands here, so an unexpected value still calls
                // onExerciseAdded, on an ExerciseDetailListener.
                ExerciseListener exerciseListener2 = (ExerciseDetailListener) this.target;
                int i10 = ExerciseCardHolder.ZERO;
                aw.k_2.f(exerciseListener2, "$actions");
                exerciseListener2.onExerciseAdded();
                return;
        }
    }
}
