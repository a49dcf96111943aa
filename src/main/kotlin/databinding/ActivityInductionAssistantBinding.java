/*
 * Inflates a layout whose root is a FragmentContainerView and returns that view as the root; no
 * child views are bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** Binding of activity_induction_assistant (InductionAssistantActivity): the assistant's navigation host. */
public final class ActivityInductionAssistantBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private ActivityInductionAssistantBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityInductionAssistantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new view, not parent, which is then added by
        // hand; parent still supplies layout params, and attachToParent needs it non-null.
        FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.activity_induction_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityInductionAssistantBinding(root);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
