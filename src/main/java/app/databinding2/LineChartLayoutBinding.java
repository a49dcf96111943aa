/*
 * View binding shared by several layouts. layoutType records which layout it wraps, and getRoot
 * uses it to choose and cast the root. One constructor takes the type from the caller. The other
 * fixes the type at 1 for a layout with a header, a chart and three text views, and there the root
 * returned is rootGroup rather than rootView.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import viewbinding.ViewBinding;

public final class LineChartLayoutBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of the root view.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View firstView;
    public final LinearLayout rootGroup;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;

    /**
     * The caller's layoutType must match the real class of rootView, because getRoot casts
     * rootView according to it.
     */
    public LineChartLayoutBinding(ViewGroup rootView, ImageView firstView, LinearLayout rootGroup, TextView secondView,
            TextView thirdView, View fourthView, View fifthView, View sixthView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.rootGroup = rootGroup;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    public LineChartLayoutBinding(LinearLayout rootGroup, LinearLayout rootView, HeaderAssistant firstView,
            LineChartExt secondView, LinearLayout thirdView, TextView fourthView, TextView fifthView,
            TextView sixthView) {
        // Type 1 makes getRoot return rootGroup, the first argument, while rootView holds the
        // second LinearLayout.
        this.layoutType = 1;
        this.rootGroup = rootGroup;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        // Example: type 0 returns rootView as a ConstraintLayout and 1 returns rootGroup. Type 2
        // or any other value casts rootView to CoordinatorLayout, which throws ClassCastException
        // for any other kind of group.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return rootGroup;
            default:
                return (CoordinatorLayout) rootView;
        }
    }
}
