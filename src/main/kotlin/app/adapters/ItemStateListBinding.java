/*
 * Binds a task list row: bind finds the status icon, title, subtitle and two connector-line views
 * by id once and keeps them in final fields, so an adapter can reuse them without searching again;
 * getRoot returns the view it was bound to.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * Binding of item_state_list (OnBoardingTaskAdapter): a task's state icon between the connector
 * lines to the rows above and below, its name and its date.
 */
public final class ItemStateListBinding implements ViewBinding {
    private final View rootView;

    public final ImageView ivStatusIconList;

    public final TextView tvItemListTitle;

    public final TextView tvItemListSubtitle;

    public final View viewLineListGoneTop;

    public final View viewLineListGoneBottom;

    private ItemStateListBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is missing from rootView, so such a field stays
        // null rather than failing here.
        this.ivStatusIconList = rootView.findViewById(R.id.iv_status_icon_list);
        this.tvItemListTitle = rootView.findViewById(R.id.tv_item_list_title);
        this.tvItemListSubtitle = rootView.findViewById(R.id.tv_item_list_subtitle);
        this.viewLineListGoneTop = rootView.findViewById(R.id.view_line_list_gone_top);
        this.viewLineListGoneBottom = rootView.findViewById(R.id.view_line_list_gone_bottom);
    }

    public static ItemStateListBinding bind(View rootView) {
        return new ItemStateListBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
