/*
 * Gives typed access to the root of activity_settings; the private constructor leaves inflate as
 * the only way to build it, and getRoot hands back that same view.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_settings: the host of the settings graph.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    private ActivitySettingsBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Inflated detached, with no parent; the cast throws if the layout's root stops being a
        // FragmentContainerView.
        return new ActivitySettingsBinding((FragmentContainerView) inflater.inflate(R.layout.activity_settings, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
