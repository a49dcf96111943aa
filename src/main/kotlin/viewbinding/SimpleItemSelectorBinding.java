/*
 * Binds a single-row item view to its one TextView, giving typed access to the row's text and
 * root.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** View binding of simple_item_selector (one row of text, as the load picker lists its percentages). */
public final class SimpleItemSelectorBinding implements ViewBinding {
    /**
     * The view that bind received, which getRoot returns.
     */
    private final View rootView;
    public final TextView textView;

    private SimpleItemSelectorBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind wraps a row that is already inflated: the given view becomes the root, and the TextView
     * is looked up inside it.
     */
    public static SimpleItemSelectorBinding bind(View view) {
        // text_view is searched only inside the given view, so bind must receive the row itself.
        return new SimpleItemSelectorBinding(view, view.findViewById(R.id.text_view));
    }
}
