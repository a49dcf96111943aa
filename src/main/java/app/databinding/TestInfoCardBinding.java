/*
 * View binding for a test info card that holds subtitle, title and value texts under a root chosen
 * by kind. inflate always builds kind 0 with a FrameLayout root, and getRoot casts the stored root
 * to the type that kind implies.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TestInfoCardBinding implements ViewBinding {

    public final ViewGroup rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    public final int kind;

    /**
     * Casts the root to FrameLayout for every kind. getRoot calls this only for kinds 0 and 1.
     */
    public final FrameLayout getFrameRoot() {
        int kind = this.kind;
        ViewGroup rootView = this.rootView;
        switch (kind) {
            case 0: return (FrameLayout) rootView;
            default: return (FrameLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // layouts 0 and 1 share a FrameLayout root, the others a ConstraintLayout
        switch (kind) {
            case 0: return getFrameRoot();
            case 1: return getFrameRoot();
            default: return (ConstraintLayout) rootView;
        }
    }

    /**
     * kind must match the root type: 0 or 1 for a FrameLayout, and any other value for a
     * ConstraintLayout, or getRoot throws ClassCastException.
     */
    public TestInfoCardBinding(ViewGroup  rootView, TextView  subtitleText, TextView  titleText, TextView  valueText,int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /** Inflates the test's information card (item_test_info_card), a FrameLayout root. */
    public static TestInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false takes layout params from the parent,
        // and the explicit addView then attaches the root. This means parent must be non-null when
        // attachToParent is true. A view whose id is absent leaves its field null.
        View root = inflater.inflate(R.layout.item_test_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TestInfoCardBinding((FrameLayout) root,
                root.findViewById(R.id.tv_test_info_subtitle),
                root.findViewById(R.id.tv_test_info_title),
                root.findViewById(R.id.tv_test_info_value), 0);
    }
}
