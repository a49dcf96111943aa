/*
 * Wraps the calendar-log details layout's root FrameLayout; no child views are bound, so the
 * binding only inflates the layout and returns its root.
 */
package com.zalnerix.training.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_calendar_details: the host of the graph of the details of a training calendar's log.
 */
public final class ActivityCalendarDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;

    private ActivityCalendarDetailsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityCalendarDetailsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and is not attached, so the root has no parent
        // layout params; the cast throws ClassCastException if the layout's root is not a
        // FrameLayout.
        return new ActivityCalendarDetailsBinding((FrameLayout) inflater.inflate(R.layout.activity_calendar_details, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
