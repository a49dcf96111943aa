/*
 * Holds a ConstraintLayout root with a content container, a RecyclerView, a header button binding
 * and an exercise-list binding, all passed in and kept as final fields; getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding2.ButtonWithIconBinding;

public final class RecyclerBinding implements ViewBinding {
    public final LinearLayout layoutContent;
    public final ExerciseListBinding pollFace;
    public final RecyclerView recyclerList;
    public final ButtonWithIconBinding header;
    public final ConstraintLayout root;

    /**
     * The content container comes first and the root second, which is not the order of the fields.
     */
    public RecyclerBinding(LinearLayout layoutContent, ConstraintLayout root, RecyclerView recyclerList, ButtonWithIconBinding header, ExerciseListBinding pollFace) {
        this.root = root;
        this.header = header;
        this.pollFace = pollFace;
        this.layoutContent = layoutContent;
        this.recyclerList = recyclerList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
