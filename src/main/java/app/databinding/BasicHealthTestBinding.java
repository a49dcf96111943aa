/*
 * Binds the content_basic_health_test layout, a LinearLayout holding a header, a title text and a
 * no-data text, for use as a RecyclerView item. inflate builds the view tree without attaching it
 * and looks up each required child in turn. It returns a holder only when all three children are
 * found; otherwise it throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class BasicHealthTestBinding implements ViewBinding {
    public final HeaderAssistant assistant;
    public final TextView noDataText;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public BasicHealthTestBinding(LinearLayout rootLayout, HeaderAssistant assistant, TextView noDataText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.assistant = assistant;
        this.noDataText = noDataText;
        this.titleText = titleText;
    }

    public static BasicHealthTestBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false, so the parent only supplies layout params, and the RecyclerView
        // adds the item view itself.
        View root = inflater.inflate(R.layout.content_basic_health_test, parent, false);
        LinearLayout rootLayout = (LinearLayout) root;
        // id always holds the id of the lookup in progress, so after a failed nested check it
        // names the missing view. For example, if the header is found but the no-data text is not,
        // id ends as tv_health_test_not_data and the exception message carries that view's full
        // resource name.
        int id = R.id.header_assistant;
        HeaderAssistant assistant = (HeaderAssistant) ViewBindings.findChildViewById(root, R.id.header_assistant);
        if (assistant != null) {
            id = R.id.tv_health_test_not_data;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_health_test_not_data);
            if (noDataText != null) {
                id = R.id.tv_health_test_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_health_test_title);
                if (titleText != null) {
                    return new BasicHealthTestBinding(rootLayout, assistant, noDataText, titleText);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
