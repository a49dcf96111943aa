/*
 * Wraps a root view group as a ViewBinding whose getRoot casts the root according to rootType: 1
 * returns it as a FrameLayout, and any other value goes through getConstraintRoot and a
 * ConstraintLayout cast.
 */
package chat.databinding;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootHolder implements ViewBinding {
    // selects which layout type the root is cast to in getRoot()
    public final int rootType;
    public final android.view.ViewGroup rootView;

    public ConstraintRootHolder(
        int rootType,
        android.view.View view,
        @androidx.annotation.NonNull android.view.ViewGroup rootView
    ) {
        this.rootType = rootType;
        this.rootView = rootView;
    }

    /**
     * Every branch performs the same cast, so a rootView that is not a ConstraintLayout throws
     * ClassCastException whatever rootType holds.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getConstraintRoot() {
        switch (this.rootType) {
            case 0:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
            case 2:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
            default:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
        }
    }

    @androidx.annotation.NonNull
    @Override
    public android.view.View getRoot() {
        // rootType 1 is the only value that skips the ConstraintLayout cast.
        switch (this.rootType) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (android.widget.FrameLayout) this.rootView;
            case 2:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }
}
