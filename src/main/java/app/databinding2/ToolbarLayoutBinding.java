/*
 * Holds the views of several toolbar layouts in loosely typed slots, with viewType deciding which
 * cast getRoot applies to the root. The six-argument constructor sets viewType 2 for a
 * LinearLayout root that holds a form section binding, a view model object, a toolbar and two
 * texts.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final ViewGroup rootLayout;
    public final Object firstView;
    public final Object thirdView;
    public final View fifthView;
    public final Object secondView;
    public final View fourthView;
    public final int viewType;

    /**
     * viewType 0 expects a ConstraintLayout root, and any other value a
     * LinearLayout root.
     */
    public ToolbarLayoutBinding(ViewGroup rootLayout, View firstView, View secondView, Object thirdView, View fourthView, View fifthView, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Arguments do not land in parameter order: the toolbar goes to fifthView, the first text to
     * thirdView and the second text to fourthView.
     */
    public ToolbarLayoutBinding(LinearLayout linearLayout, FormSectionBinding formSectionBinding, Object createNewWorkoutViewModel, ToolbarComponent toolbarComponent, TextView textView, TextView textView2) {
        this.viewType = 2;
        this.rootLayout = linearLayout;
        this.firstView = formSectionBinding;
        this.secondView = createNewWorkoutViewModel;
        this.fifthView = toolbarComponent;
        this.thirdView = textView;
        this.fourthView = textView2;
    }

    public final LinearLayout getLinearLayout() {
        // Every case casts rootLayout to LinearLayout, so the caller needs a LinearLayout root, as
        // the viewType 2 binding has.
        switch (this.viewType) {
            case 0:
            default:
                return (LinearLayout) this.rootLayout;
            case 1:
                return (LinearLayout) this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // For the viewType 2 binding this falls to default and returns the LinearLayout passed to
        // the six-argument constructor.
        switch (this.viewType) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            case 1:
                return (LinearLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }
}
