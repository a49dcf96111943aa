/*
 * View binding for the reorderable screen layout. The static inflate looks up each required child
 * by id in a fixed order, remembering the id being searched so that the first missing view can be
 * named in the thrown exception; when all are found it builds the binding with rootType 2. getRoot
 * casts the stored root group according to rootType.
 */
package chat.databinding;



import com.proyecto.sportclub.custom.R;

import androidx.viewbinding.ViewBinding;

public final class ReorderableBinding implements ViewBinding {
    // selects which layout type the root is cast to in getRoot()
    public final int rootType;
    @androidx.annotation.NonNull
    public final android.view.ViewGroup rootView;
    @androidx.annotation.NonNull
    public final android.view.ViewGroup bottomBarButtons;
    @androidx.annotation.NonNull
    public final android.view.View layoutButtonAssignRoutine;
    @androidx.annotation.NonNull
    public final android.view.View progressBarLoading;
    @androidx.annotation.NonNull
    public final android.view.View recyclerSuperserieItems;

    public ReorderableBinding(@androidx.annotation.NonNull android.view.ViewGroup rootView, @androidx.annotation.NonNull android.view.ViewGroup bottomBarButtons, android.view.View frameLoading, @androidx.annotation.NonNull android.view.View layoutButtonAssignRoutine, @androidx.annotation.NonNull android.view.View progressBarLoading, @androidx.annotation.NonNull android.view.View recyclerSuperserieItems, int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.bottomBarButtons = bottomBarButtons;
        this.layoutButtonAssignRoutine = layoutButtonAssignRoutine;
        this.progressBarLoading = progressBarLoading;
        this.recyclerSuperserieItems = recyclerSuperserieItems;
    }

    @androidx.annotation.NonNull
    public static ReorderableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflated without a parent, so the returned root is unattached and must be added to a
        // container by the caller.
        android.view.View rootView = inflater.inflate(R.layout.activity_reorderable, null, false);
        int id;
        // The labeled block is left by break as soon as one lookup returns null, skipping the
        // return and reaching the exception with id still holding the id that failed.
        missingId: {
            id = R.id.bottom_bar_buttons;
            // findChildViewById searches the root's descendants; the cast to ComposeView throws
            // ClassCastException if a different view type has that id.
            androidx.compose.ui.platform.ComposeView bottomBarButtons = (androidx.compose.ui.platform.ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom_bar_buttons);
            if (bottomBarButtons == null) {
                break missingId;
            }
            id = R.id.frame_loading;
            android.widget.FrameLayout frameLoading = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame_loading);
            if (frameLoading == null) {
                break missingId;
            }
            id = R.id.layout_button_assign_routine;
            android.widget.FrameLayout layoutButtonAssignRoutine = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_button_assign_routine);
            if (layoutButtonAssignRoutine == null) {
                break missingId;
            }
            id = R.id.progressBar_loading;
            android.widget.ProgressBar progressBarLoading = (android.widget.ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressBar_loading);
            if (progressBarLoading == null) {
                break missingId;
            }
            id = R.id.recycler_superserie_items;
            androidx.recyclerview.widget.RecyclerView recyclerSuperserieItems = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler_superserie_items);
            if (recyclerSuperserieItems == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout, which matches rootType
            // 2 so getRoot repeats the same cast.
            return new ReorderableBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, bottomBarButtons, frameLoading, layoutButtonAssignRoutine, progressBarLoading, recyclerSuperserieItems, 2);
        }
        // Example: if recycler_superserie_items is absent, id still holds that id when the block
        // exits, and the message ends with its full resource name in the form package:id/entry.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @androidx.annotation.NonNull
    @Override
    public android.view.View getRoot() {
        // rootType 0 casts the root to ConstraintLayout, 1 to FrameLayout and any other value to
        // CoordinatorLayout; a root of another type for the chosen case throws ClassCastException.
        switch (this.rootType) {
            case 0:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
            case 1:
                return (android.widget.FrameLayout) this.rootView;
            default:
                return (androidx.coordinatorlayout.widget.CoordinatorLayout) this.rootView;
        }
    }
}
