/*
 * View binding for a two-column row that can wrap either of two layouts, told apart by kind. The
 * static inflate builds only the LinearLayout form (kind 0): it looks up the separator and both
 * column texts by id and throws if one is missing. The second constructor wraps a ConstraintLayout
 * form (kind 1), whose separator is a Guideline and whose second column is a RecyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class ItemRowDoubleBinding implements ViewBinding {

    public final ViewGroup rootLayout;

    public final View separatorLine;

    public final TextView column1Text;

    /**
     * Typed as View because kind 1 stores a RecyclerView here, while kind 0 stores a TextView.
     */
    public final View column2Text;

    public final int kind;

    public static ItemRowDoubleBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_row_double, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.line_separator;
        LinearLayout separatorLine = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_separator);
        if (separatorLine != null) {
            id = R.id.tv_column_1;
            TextView column1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_1);
            if (column1Text != null) {
                id = R.id.tv_column_2;
                TextView column2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_2);
                if (column2Text != null) {
                    return new ItemRowDoubleBinding((LinearLayout) view, separatorLine, column1Text, column2Text);
                }
            }
        }
        // Reached when any lookup returns null. id still holds the last id tried, so the message
        // names the first missing view. For example, it names tv_column_1 when the separator was
        // found but that text was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Kind 0 roots are LinearLayouts and kind 1 roots are ConstraintLayouts, matching the two
        // constructors.
        switch (kind) {
            case 0: return (LinearLayout) rootLayout;
            default: return (ConstraintLayout) rootLayout;
        }
    }

    public ItemRowDoubleBinding(LinearLayout  rootLayout, LinearLayout  separatorLine, TextView  column1Text, TextView  column2Text) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.separatorLine = separatorLine;
        this.column1Text = column1Text;
        this.column2Text = column2Text;
    }

    public ItemRowDoubleBinding(ConstraintLayout  rootLayout, Guideline  separatorLine, RecyclerView  column2Text, TextView  column1Text) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.separatorLine = separatorLine;
        this.column2Text = column2Text;
        this.column1Text = column1Text;
    }
}
