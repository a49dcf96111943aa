/*
 * Inflates the seat layout and keeps typed references to its FrameLayout root and to the TextView
 * that holds the seat's number.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of view_place: one numbered seat of a class (galvetia.placeview.PlaceView).
 */
public final class ViewPlaceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvUnitPlacePosition;

    private ViewPlaceBinding(FrameLayout rootView, TextView tvUnitPlacePosition) {
        this.rootView = rootView;
        this.tvUnitPlacePosition = tvUnitPlacePosition;
    }

    public static ViewPlaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the parent build layout params
        // from the root's XML attributes. The view joins the parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new ViewPlaceBinding((FrameLayout) root, root.findViewById(R.id.tv_unit_place_position));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
