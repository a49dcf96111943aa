/*
 * Holds the inflated item_form_page layout, whose root is itself the RecyclerView, so the one view
 * is exposed both as the field and as the root.
 */
package pagebinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_form_page: one page of a form, the list of its questions (FormPageAdapter).
 */
public final class ItemFormPageBinding implements ViewBinding {
    public final RecyclerView recyclerViewForm;

    private ItemFormPageBinding(RecyclerView recyclerViewForm) {
        this.recyclerViewForm = recyclerViewForm;
    }

    public static ItemFormPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which is what the cast needs;
        // attaching is then done by hand, and that step needs a non-null parent.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.item_form_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFormPageBinding(root);
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerViewForm;
    }
}
