/*
 * Holds the views of one layout with a ConstraintLayout root: two nested button bindings, a nested
 * multi-text binding and a content LinearLayout, all passed in ready-made and kept as final
 * fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding2.ButtonWithIconBinding;
import app.databinding2.MultiTextBinding;

public final class ConstraintBinding implements ViewBinding {
    public final ButtonWithIconBinding first;
    public final LinearLayout layoutContent;
    public final MultiTextBinding pollDetail;
    public final ConstraintLayout root;
    public final ButtonWithIconBinding second;

    /**
     * The arguments come in a different order from the fields, with both button bindings before
     * the detail binding.
     */
    public ConstraintBinding(ConstraintLayout root, ButtonWithIconBinding first, ButtonWithIconBinding second, MultiTextBinding pollDetail, LinearLayout layoutContent) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.pollDetail = pollDetail;
        this.layoutContent = layoutContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
