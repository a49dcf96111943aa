/*
 * Holds the inflated activity_timetable_booking root; inflate builds it, and getRoot returns that
 * same FragmentContainerView, which the ViewBinding interface exposes as a plain View.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_timetable_booking: the host of the timetable graph.
 */
public final class ActivityTimetableBookingBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    private ActivityTimetableBookingBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityTimetableBookingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the view unattached, so it shows nowhere
        // until the caller adds it, for example as the activity's content.
        return new ActivityTimetableBookingBinding((FragmentContainerView) inflater.inflate(R.layout.activity_timetable_booking, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
