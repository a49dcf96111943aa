/*
 * Click handler whose onClick only reads the static defaultIndex of SessionsTrainingFragment and
 * changes no view or state.
 */
package app.navigation5;

import android.view.View;

import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;

public final class SessionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = SessionsTrainingFragment.defaultIndex;
    }
}
