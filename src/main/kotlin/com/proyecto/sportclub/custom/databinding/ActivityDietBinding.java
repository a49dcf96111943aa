/*
 * inflate creates the layout detached and keeps its FragmentContainerView root, which getRoot
 * returns as the container of the diet graph.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_diet: the host of the diet graph.
 */
public final class ActivityDietBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    private ActivityDietBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityDietBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FragmentContainerView, or ClassCastException
        // is thrown here.
        return new ActivityDietBinding((FragmentContainerView) inflater.inflate(R.layout.activity_diet, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
