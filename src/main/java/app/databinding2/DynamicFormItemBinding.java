/*
 * Inflates a form item layout for a RecyclerView and keeps its root, its title text view and its
 * inner linear layout. inflate checks each required child in turn and throws a
 * NullPointerException naming the first one that is missing. getRoot and getConstraintLayout both
 * return the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportclub.custom.R;

public final class DynamicFormItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Object titleView;
    public final View listView;
    public final int viewType;

    public DynamicFormItemBinding(ConstraintLayout rootLayout, Object titleView, View listView, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.listView = listView;
    }

    public static DynamicFormItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false: the RecyclerView only supplies layout parameters, and the view is
        // not added to it here.
        View rootView = layoutInflater.inflate(R.layout.component_form_dinamyc, recyclerView, false);
        // missingId moves to each id just before that id is looked up, so the exception names the
        // first view not found; for example, item_form_title is named when the title is absent.
        int missingId = R.id.item_form_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.item_form_title);
        if (appCompatTextView != null) {
            missingId = R.id.layout_dynamic_form;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_dynamic_form);
            if (linearLayout != null) {
                return new DynamicFormItemBinding((ConstraintLayout) rootView, appCompatTextView, linearLayout, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public final ConstraintLayout getConstraintLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        // Every viewType falls to default, so the root is returned whatever value was passed in.
        switch (this.viewType) {
            default:
                return this.rootLayout;
        }
    }
}
