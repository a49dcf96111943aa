/*
 * Wraps a header row that is already inflated. bind takes the row as the root, looks up its
 * compose_view child once, and keeps both as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** View binding of item_header_reorderable (the reorder screens' header row): the row and its Compose content. */
public final class ItemHeaderReorderableBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View composeView;

    private ItemHeaderReorderableBinding(@NonNull View rootLayout, @NonNull View composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHeaderReorderableBinding bind(@NonNull View view) {
        // The view passed in must contain R.id.compose_view. The row itself becomes the root, and
        // nothing is inflated here.
        return new ItemHeaderReorderableBinding(view, view.findViewById(R.id.compose_view));
    }
}
