/*
 * View binding for one row of a test info table, inflated into a RecyclerView. inflate checks
 * seven views by id in a fixed chain and builds the binding only when all of them exist.
 * guideline2 and layout_header must be present but are not kept, while the arrow, content layout
 * and three texts become fields. The first missing view aborts inflate with a NullPointerException
 * that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class ItemTableTestInfoBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final ImageView arrowIcon;

    public final LinearLayout contentLayout;

    public final TextView auxText;

    public final TextView dateText;

    public final TextView valueText;

    public static ItemTableTestInfoBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing the RecyclerView as parent with attachToParent false gives the row the parent's
        // layout params without adding it, because RecyclerView adds item views itself.
        View view = inflater.inflate(R.layout.item_table_test_info, parent, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.guideline2;
        // The guideline is only checked for existence. No reference to it is kept.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
            id = R.id.iv_table_test_info_arrow;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_table_test_info_arrow);
            if (arrowIcon != null) {
                id = R.id.layout_content_table;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_content_table);
                if (contentLayout != null) {
                    id = R.id.layout_header;
                    // The header layout is handled the same way: it is required but not stored.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_header) != null) {
                        id = R.id.tv_table_test_info_data_aux;
                        TextView auxText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_table_test_info_data_aux);
                        if (auxText != null) {
                            id = R.id.tv_table_test_info_date;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_table_test_info_date);
                            if (dateText != null) {
                                id = R.id.tv_table_test_info_value;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_table_test_info_value);
                                if (valueText != null) {
                                    return new ItemTableTestInfoBinding((RelativeLayout) view, arrowIcon, contentLayout, auxText, dateText, valueText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, if the date text is missing after the aux text
        // was found, the message names tv_table_test_info_date.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // inflate casts the inflated root to RelativeLayout, so the layout's top view must be one.
        return rootLayout;
    }

    public ItemTableTestInfoBinding(RelativeLayout  rootLayout, ImageView  arrowIcon, LinearLayout  contentLayout, TextView  auxText, TextView  dateText, TextView  valueText) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.auxText = auxText;
        this.dateText = dateText;
        this.valueText = valueText;
    }
}
