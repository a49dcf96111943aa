/*
 * Wraps an inflated layout's root ViewGroup and one child view as a ViewBinding, with kind
 * choosing which layout class getRoot reports the root as. inflate is the factory for the one
 * layout handled here. It inflates that layout, looks up its required text view and builds a kind
 * 2 binding whose root is a ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewLookup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

public final class CustomPollBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup root;
    /**
     * Held as given; inflate passes the TextView it looked up.
     */
    public final View textView;

    public CustomPollBinding(int kind, View view, ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.textView = view;
    }

    @Override
    public View getRoot() {
        // Kinds 0 and 1 give a CoordinatorLayout, 2 and 5 a ConstraintLayout, 4 a RecyclerView,
        // and 3 or any other value a FrameLayout. The root must really be that class, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return asCoordinatorLayout();
            case 1:
                return asCoordinatorLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return asFrameLayout();
            case 4:
                return (RecyclerView) this.root;
            case 5:
                return asConstraintLayout();
            default:
                return asFrameLayout();
        }
    }

    public final CoordinatorLayout asCoordinatorLayout() {
        int i = this.kind;
        ViewGroup viewGroup = this.root;
        // Every branch performs the same cast, here and in the two methods below, so the result
        // does not depend on kind.
        switch (i) {
            case 0:
                return (CoordinatorLayout) viewGroup;
            default:
                return (CoordinatorLayout) viewGroup;
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        int i = this.kind;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 2:
                return (ConstraintLayout) viewGroup;
            case 3:
            default:
                return (ConstraintLayout) viewGroup;
            case 5:
                return (ConstraintLayout) viewGroup;
        }
    }

    public final FrameLayout asFrameLayout() {
        int i = this.kind;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 3:
                return (FrameLayout) viewGroup;
            default:
                return (FrameLayout) viewGroup;
        }
    }

    public static CustomPollBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a container.
        View viewInflate = layoutInflater.inflate(R.layout.item_intake_menu_diet_nutritional_value, (ViewGroup) null, false);
        int i = R.id.tv_diet_intake_menu_nutritional_value;
        TextView textView = (TextView) ViewLookup.findChildViewById(i, viewInflate);
        // The text view is required. If the layout lacks it, the NullPointerException message
        // names the missing resource ID.
        if (textView != null) {
            return new CustomPollBinding(2, textView, (ConstraintLayout) viewInflate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
