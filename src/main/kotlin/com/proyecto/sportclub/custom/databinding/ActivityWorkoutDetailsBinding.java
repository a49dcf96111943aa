/*
 * Unlike the other hosts here, activity_workout_details has a FrameLayout root; inflate builds the
 * wrapper and getRoot returns that layout.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_workout_details: the host of the graph of an exercise's series.
 */
public final class ActivityWorkoutDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;

    private ActivityWorkoutDetailsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityWorkoutDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned layout is not attached until the caller adds
        // it; a root of another type fails the cast.
        return new ActivityWorkoutDetailsBinding((FrameLayout) inflater.inflate(R.layout.activity_workout_details, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
