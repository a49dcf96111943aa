/*
 * Inflates a blank fragment layout whose root must be a FrameLayout, and keeps that root as the
 * binding's only view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.proyecto.sportclub.custom.R;

public final class FragmentBlankBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public FragmentBlankBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBlankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is not attached to the parent, which only supplies layout parameters; the cast
        // below throws ClassCastException if the root is not a FrameLayout.
        View inflated = layoutInflater.inflate(R.layout.fragment_blank, viewGroup, false);
        if (inflated == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentBlankBinding((FrameLayout) inflated);
    }
}
