/*
 * bind wraps an already inflated header view and finds its name label by id; getRoot returns the
 * view bind was given.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** Binding of session_history_header: the exercise's name over its past sessions. */
public final class SessionHistoryHeaderBinding implements ViewBinding {
    public final View rootView;
    public final TextView exerciseName;

    private SessionHistoryHeaderBinding(View rootView, TextView exerciseName) {
        this.rootView = rootView;
        this.exerciseName = exerciseName;
    }

    public static SessionHistoryHeaderBinding bind(View view) {
        // A view lacking tv_exercise_name leaves exerciseName null rather than failing here.
        return new SessionHistoryHeaderBinding(view, view.findViewById(R.id.tv_exercise_name));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
