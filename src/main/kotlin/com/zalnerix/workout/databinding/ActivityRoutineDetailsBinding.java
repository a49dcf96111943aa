/*
 * Wraps the routine details layout's root FrameLayout; only the root is bound, and getRoot returns
 * the same view that inflate created.
 */
package com.zalnerix.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_routine_details: the host of a routine's graph.
 */
public final class ActivityRoutineDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;

    private ActivityRoutineDetailsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityRoutineDetailsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated detached, with a null parent; the cast needs the layout's root to
        // stay a FrameLayout.
        return new ActivityRoutineDetailsBinding((FrameLayout) inflater.inflate(R.layout.activity_routine_details, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
