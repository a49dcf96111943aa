/*
 * Holds a screen made of a CoordinatorLayout with a list and a toolbar. inflate builds it,
 * optionally adds it to the parent and looks up both children by id. Neither lookup is checked, so
 * an id missing from the layout leaves that field null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class RecyclerToolbarBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final RecyclerView list;

  public final ToolbarComponent toolbarComponent;

  public RecyclerToolbarBinding(CoordinatorLayout rootView, RecyclerView list,
      ToolbarComponent toolbarComponent) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarComponent = toolbarComponent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and then added with addView when attachToParent is true,
   * which needs a non-null parent; the root must be a CoordinatorLayout.
   */
  public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RecyclerToolbarBinding((CoordinatorLayout) root, (RecyclerView) root.findViewById(R.id.list),
        (ToolbarComponent) root.findViewById(R.id.toolbar_component));
  }
}
