/*
 * Wraps a layout root as a ViewBinding. Kind 1 reports the root as a FrameLayout and every other
 * kind as a ConstraintLayout, and both cast the same stored root.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DietMenuBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup root;

    public DietMenuBinding(int kind, View view, ViewGroup root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return asConstraintLayout();
            case 1:
                return (FrameLayout) this.root;
            default:
                return asConstraintLayout();
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        // Both branches cast identically, and a root of another class throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
