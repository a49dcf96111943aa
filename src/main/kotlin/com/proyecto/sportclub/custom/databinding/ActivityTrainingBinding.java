/*
 * Wraps the inflated activity_training root, so callers get it typed as a FragmentContainerView
 * through the public field and as a View through getRoot.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_training: the host of the legacy training graph.
 */
public final class ActivityTrainingBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    private ActivityTrainingBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityTrainingBinding inflate(LayoutInflater inflater) {
        // Built only here; the cast fails with a ClassCastException if the layout's root is
        // another view type.
        return new ActivityTrainingBinding((FragmentContainerView) inflater.inflate(R.layout.activity_training, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
