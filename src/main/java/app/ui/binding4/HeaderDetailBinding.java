/*
 * Holds the views of a layout with a ConstraintLayout root, pairing a header button binding and an
 * exercise-list binding with a content container, a RecyclerView and a title label.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding2.ButtonWithIconBinding;

public final class HeaderDetailBinding implements ViewBinding {
    public final ButtonWithIconBinding header;
    public final LinearLayout layoutContent;
    public final ExerciseListBinding pollFace;
    public final RecyclerView recyclerList;
    public final ConstraintLayout root;
    public final TextView textTitle;

    /**
     * The root is the third argument, after the content container and the title, so callers must
     * match this order exactly.
     */
    public HeaderDetailBinding(LinearLayout layoutContent, TextView textTitle, ConstraintLayout root, RecyclerView recyclerList, ButtonWithIconBinding header, ExerciseListBinding pollFace) {
        this.root = root;
        this.pollFace = pollFace;
        this.header = header;
        this.layoutContent = layoutContent;
        this.recyclerList = recyclerList;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
