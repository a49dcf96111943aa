/*
 * View binding reused for several row and list layouts, each with a root and two child views.
 * layoutType tells getRoot which class the root is. bind produces type 0 with a CardView root.
 * inflate with a parent produces type 4 with a ConstraintLayout root, and inflate without one
 * produces type 3 with a LinearLayout root. The factories that check their children track the id
 * being looked up, so a failure names the first missing view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of the root view.
    public final int layoutType;

    public final ViewGroup rootView;

    public final View firstView;

    public final View secondView;

    /**
     * The caller must pass a layoutType that matches the class of rootView, since getRoot casts by
     * it.
     */
    public RowBinding(ViewGroup rootView, View firstView, View secondView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public RowBinding(ConstraintLayout rootView, RecyclerView secondView, TextView firstView) {
        // Type 4 falls to the default branch of getRoot, which returns the root through
        // getConstraintRoot.
        this.layoutType = 4;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        // Types 2, 4 and any unlisted value go through getConstraintRoot; type 1 is reachable only
        // through the four-argument constructor.
        switch (layoutType) {
            case 0:
                return (CardView) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            case 2:
                return getConstraintRoot();
            case 3:
                return (LinearLayout) rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Casts rootView to ConstraintLayout for every type, so it throws ClassCastException for a
     * CardView root (type 0) or a LinearLayout root (type 3). Call it only when the root is a
     * ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        switch (layoutType) {
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public static RowBinding bind(View rootView) {
        // id holds the view being looked up and moves on only once the text view is found.
        // Example: with the text present and the image missing, id stays at
        // card_satisfaction_image, so the exception names the image.
        int id = R.id.card_satifaction_text;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_satifaction_text);
        if (message != null) {
            id = R.id.card_satisfaction_image;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.card_satisfaction_image);
            if (imageView != null) {
                // The text becomes firstView and the image secondView; rootView must be a
                // CardView.
                return new RowBinding((CardView) rootView, message, imageView, 0);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates item_title_list: a title over a list. */
    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast needs; attaching is then done by hand. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // These two lookups are not null-checked, so a missing view leaves its field null rather
        // than throwing.
        return new RowBinding((ConstraintLayout) root,
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_content),
                (TextView) ViewBindings.findChildViewById(root, R.id.text_title));
    }

    public static RowBinding inflate(LayoutInflater inflater) {
        // With no parent the view is created detached, and the caller attaches it where it is
        // needed.
        View root = inflater.inflate(R.layout.item_row_double_header, null, false);
        int id = R.id.tv_column_header_1;
        TextView firstHeader = (TextView) ViewBindings.findChildViewById(root, R.id.tv_column_header_1);
        if (firstHeader != null) {
            id = R.id.tv_column_header_2;
            TextView secondHeader = (TextView) ViewBindings.findChildViewById(root, R.id.tv_column_header_2);
            if (secondHeader != null) {
                // The first header becomes firstView and the second becomes secondView, with type
                // 3.
                return new RowBinding((LinearLayout) root, firstHeader, secondHeader, 3);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
