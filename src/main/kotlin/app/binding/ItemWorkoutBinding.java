/*
 * Wraps an item row that is already inflated. bind is the only way to build one, since the
 * constructor is private.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** View binding of item_workout (a reorder screen's item row): the row and its Compose content. */
public final class ItemWorkoutBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View composeView;

    private ItemWorkoutBinding(@NonNull View rootLayout, @NonNull View composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWorkoutBinding bind(@NonNull View view) {
        // findViewById searches the row and its descendants for compose_view, and the row itself
        // is stored as the root.
        return new ItemWorkoutBinding(view, view.findViewById(R.id.compose_view));
    }
}
