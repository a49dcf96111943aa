/*
 * inflate builds the layout with no parent and casts its root to FragmentContainerView. getRoot
 * returns that same view, which is the only view the binding exposes.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_add_or_replace_exercise: the host of the add-or-replace graph.
 */
public final class ActivityAddOrReplaceExerciseBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    private ActivityAddOrReplaceExerciseBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityAddOrReplaceExerciseBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes yield no LayoutParams until it is added
        // somewhere. A root of any other type makes the cast throw ClassCastException.
        return new ActivityAddOrReplaceExerciseBinding((FragmentContainerView) inflater.inflate(R.layout.activity_add_or_replace_exercise, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
