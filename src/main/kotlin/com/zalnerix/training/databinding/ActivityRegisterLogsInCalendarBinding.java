/*
 * Wraps the root FrameLayout of the layout where logs are registered in the calendar; no child
 * views are bound, so inflate and getRoot are the binding's whole use.
 */
package com.zalnerix.training.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_register_logs_in_calendar: the host of the graph of registering an activity or sport in the training calendar.
 */
public final class ActivityRegisterLogsInCalendarBinding implements ViewBinding {
    public final FrameLayout rootView;

    private ActivityRegisterLogsInCalendarBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityRegisterLogsInCalendarBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the root comes back detached; the cast throws if
        // the layout's root is ever not a FrameLayout.
        return new ActivityRegisterLogsInCalendarBinding((FrameLayout) inflater.inflate(R.layout.activity_register_logs_in_calendar, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
